/*
 * Runs the shop list and pin requests for MyShopsFragment and hands each reply to the callback the
 * fragment registered. Both methods follow the same Rx chain: check connectivity, show a loading
 * indicator, call the API on an IO thread, switch back to the main thread, hide the loading,
 * filter the reply, then deliver it. Each subscription is added to compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.my_shops;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class MyShopsPresenter extends BasePresenter {
    private AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData;
    private AppMutableLiveData <BaseResponse> pinShopResponseMutableLiveData;

    /**
     * Must be set before requestMyShops runs, because subscribe calls its setValue when the reply
     * comes.
     */
    public void setMyShopsResponseMutableLiveData(AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData) {
        this.myShopsResponseMutableLiveData = myShopsResponseMutableLiveData;
    }

    public void setPinShopResponseMutableLiveData(AppMutableLiveData<BaseResponse> pinShopResponseMutableLiveData) {
        this.pinShopResponseMutableLiveData = pinShopResponseMutableLiveData;
    }

    public void requestMyShops() {
        // If isInternetAvailable returns false, takeWhile completes the chain without an item, so
        // neither the loading nor the API call happens; the starting item's value is not used.
        // doFinally hides the loading on completion, error or disposal, and a reply for which
        // NetworkUtil.check returns false ends the chain without reaching the handler.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule.anInterface().requestMyShops())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> myShopsResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestPinShop(HashMap <String, String> options) {
        // Same chain as requestMyShops, but the options map itself is emitted and passed to
        // requestPinShop.
        compositeDisposable.add(Observable.just(options)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(its -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(its -> RetrofitModule.anInterface().requestPinShop(its))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> pinShopResponseMutableLiveData.setValue(response), this::onError));
    }
}
