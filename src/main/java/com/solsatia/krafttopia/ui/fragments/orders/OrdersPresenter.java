/*
 * Fetches order pages and account status from the remote API and forwards each reply to the
 * matching callback set by the fragment. Both setters must be called before the requests, since
 * the subscribers call the callbacks directly. The two requests share one pipeline shape and one
 * compositeDisposable, and neither depends on the other.
 */
package com.solsatia.krafttopia.ui.fragments.orders;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.OrdersResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class OrdersPresenter extends BasePresenter {

    private AppMutableLiveData<OrdersResponse> ordersResponseMutableLiveData;
    /**
     * Receives account status replies; it is kept apart from the orders callback so each reply
     * type goes to its own handler.
     */
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setOrdersResponseMutableLiveData(AppMutableLiveData<OrdersResponse> ordersResponseMutableLiveData) {
        this.ordersResponseMutableLiveData = ordersResponseMutableLiveData;
    }

    public void requestOrders(HashMap<String, String> body) {
        // Skips the call when isInternetAvailable rejects the body, since takeWhile then completes
        // without emitting. The API call runs on the io scheduler and the reply moves to the main
        // thread. Only replies that pass NetworkUtil.check reach the callback, and errors go to
        // onError.
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(params -> RetrofitModule.anInterface().requestOrders(params))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> ordersResponseMutableLiveData.setValue(response), this::onError)
        );
    }

    /**
     * Same pipeline as requestOrders, but the body carries only the shop id and the reply goes to
     * the account status callback.
     */
    public void requestAccountStatus(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(params -> RetrofitModule.anInterface().requestAccountStatus(params))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> accountStatusResponseMutableLiveData.setValue(response), this::onError)
        );
    }

}
