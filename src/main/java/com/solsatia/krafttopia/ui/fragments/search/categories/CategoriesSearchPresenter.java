/*
 * Sends a category search request and passes the parsed response to a callback that the fragment
 * registers. The request is skipped when there is no internet. The network call runs on the IO
 * scheduler, and the result is delivered on the main thread.
 */
package com.solsatia.krafttopia.ui.fragments.search.categories;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class CategoriesSearchPresenter extends BasePresenter {


    private AppMutableLiveData<CategoriesResponse> categoriesSearchResponseMutableLiveData;


    public void setCategoriesSearchResponseMutableLiveData(AppMutableLiveData<CategoriesResponse> categoriesSearchResponseMutableLiveData) {
        this.categoriesSearchResponseMutableLiveData = categoriesSearchResponseMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false, takeWhile completes the stream and no call is made. If
     * NetworkUtil.check rejects the response, it is dropped and the callback is not called. Errors
     * go to onError. Adding the subscription to compositeDisposable ties it to the presenter's
     * shared disposable set. The callback setter must be called first, or the setValue call has no
     * target.
     */
    public void requestCategoriesSearch(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body_ -> RetrofitModule.anInterface().requestCategoriesSearch(body_))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> categoriesSearchResponseMutableLiveData.setValue(response), this::onError)
        );
    }
}
