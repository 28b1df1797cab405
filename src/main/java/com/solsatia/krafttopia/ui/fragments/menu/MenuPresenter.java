/*
 * Runs the menu screen's three API calls as RxJava chains and hands each result to a callback the
 * fragment registered. Each chain starts from a single value and ends early without emitting when
 * there is no internet. Otherwise it calls the Retrofit interface on the io scheduler and delivers
 * on the main thread, sending errors to onError. Every subscription is added to
 * compositeDisposable, and the setters must be called before a request, because subscribe
 * dereferences these fields.
 */
package com.solsatia.krafttopia.ui.fragments.menu;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class MenuPresenter extends BasePresenter {

    /**
     * Each field stays null until its setter runs, and only setValue is called on it.
     */
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> logoutResponseMutableLiveData;
    private AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setLogoutResponseMutableLiveData(AppMutableLiveData<BaseResponse> logoutResponseMutableLiveData) {
        this.logoutResponseMutableLiveData = logoutResponseMutableLiveData;
    }

    public void setMyShopsResponseMutableLiveData(AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData) {
        this.myShopsResponseMutableLiveData = myShopsResponseMutableLiveData;
    }

    public void requestLogout(final HashMap<String, String> body) {
        // Loading shows on the caller's thread before the switch to io. doFinally dismisses it on
        // success, error or an early stop when offline, even if it was never shown.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(stringHashMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(stringHashMap -> RetrofitModule.anInterface().requestLogout(stringHashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> logoutResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestMyShops() {
        // The empty string only starts the chain. The NetworkUtil.check step stops it after the
        // response, so a response failing that check never reaches the callback.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(s -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestMyShops())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> myShopsResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestAccountStatus(final HashMap<String, String> body) {
        // Unlike the other two calls, this one shows no loading indicator, because it runs on
        // every resume of the menu.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringHashMap -> RetrofitModule.anInterface().requestAccountStatus(stringHashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> accountStatusResponseMutableLiveData.setValue(response), this::onError));
    }
}
