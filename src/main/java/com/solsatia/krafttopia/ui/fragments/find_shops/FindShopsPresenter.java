/*
 * Runs the three network calls of the shop search screen and hands each result to a callback the
 * fragment sets beforehand. Each chain first checks for the internet, calls the API on the IO
 * scheduler and returns on the main thread. Errors go to onError, and subscriptions are kept in
 * the shared disposable set. Shop results are passed on whatever their status, so the fragment can
 * react to codes such as 302. Category results pass only when NetworkUtil.check accepts them.
 */
package com.solsatia.krafttopia.ui.fragments.find_shops;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesFilterResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class FindShopsPresenter extends BasePresenter {
    /**
     * Each callback must be set before its request runs, since subscribe calls it directly.
     */
    private AppMutableLiveData<ShopsResponse> shopsResponseMutableLiveData;
    private AppMutableLiveData<CategoriesFilterResponse> categoriesResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    public void setCategoriesResponseMutableLiveData(AppMutableLiveData<CategoriesFilterResponse> categoriesResponseMutableLiveData) {
        this.categoriesResponseMutableLiveData = categoriesResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setShopsResponseMutableLiveData(AppMutableLiveData<ShopsResponse> shopsResponseMutableLiveData) {
        this.shopsResponseMutableLiveData = shopsResponseMutableLiveData;
    }

    public void requestFindShops(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFindShops(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> shopsResponseMutableLiveData.setValue(response), this::onError));

    }

    public void requestCategories(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFindCategories(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> categoriesResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestFollow(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestFollow(selectedPostIndex, body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The index is stored on the response so the fragment knows which row the
                    // result belongs to.
                    response.setIndex(selectedPostIndex);
                    followResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

}
