/*
 * Sends category requests for the see-more screen and returns each reply through one of two
 * callbacks that the caller sets. Each request is a one-item stream: a connectivity check, the
 * call on the io scheduler, then delivery on the main thread, with errors going to onError. The
 * subscription is added to compositeDisposable. requestSeeMoreCategories drops replies that fail
 * NetworkUtil.check, while requestAllCategories delivers every reply it receives.
 */
package com.solsatia.krafttopia.ui.fragments.see_more_categories;

import android.util.Log;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SeeMoreCategoriesPresenter extends BasePresenter {

    /**
     * Used only by requestSeeMoreCategories. It must be set before that method is called, because
     * the subscriber calls it directly.
     */
    private AppMutableLiveData<CategoriesResponse> categoriesResponseMutableLiveData;
    private AppMutableLiveData<AllCategoriesResponse> catResponseMutableLiveData;

    public void setCatResponseMutableLiveData(AppMutableLiveData<AllCategoriesResponse> catResponseMutableLiveData) {
        this.catResponseMutableLiveData = catResponseMutableLiveData;
    }

    public void setCategoriesResponseMutableLiveData(final AppMutableLiveData<CategoriesResponse> categoriesResponseMutableLiveData) {
        this.categoriesResponseMutableLiveData = categoriesResponseMutableLiveData;
    }

    public void requestSeeMoreCategories(String url, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(model -> RetrofitModule.anInterface().requestSeeMoreCategories(url, body))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        searchResponse -> {
                            categoriesResponseMutableLiveData.setValue(searchResponse);
                        }
                        , this::onError)
        );
    }
    /**
     * When offline, no request is sent and the no-connection dialog's retry sends it again. The
     * request runs on the io scheduler, and every reply is delivered on the main thread, a failed
     * one too, because the fragment ends its loading on it. Errors go to onError. The callback
     * comes from setCatResponseMutableLiveData.
     */
    public void requestAllCategories(HashMap<String, String> body) {
        // The offline retry resubmits the same body map, so it resends whatever page and search
        // the map holds at that time.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(model -> isInternetAvailable(() -> requestAllCategories(body)))
                .observeOn(Schedulers.io())
                .flatMap(model -> RetrofitModule.anInterface().requestMainCategories(body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        searchResponse -> {
                            // Logs each reply at debug level before it is handed to the callback
                            // from setCatResponseMutableLiveData.
                            Log.d("TAG", "requestAllCategories: Dorvik ");
                            catResponseMutableLiveData.setValue(searchResponse);
                        }
                        , this::onError)
        );
    }


}
