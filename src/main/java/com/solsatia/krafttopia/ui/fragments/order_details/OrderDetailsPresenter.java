/*
 * Runs three network calls for an order screen: loading its details, cancelling the whole order
 * and cancelling one item. Each result goes to a callback slot that the owning view fills through
 * the setters. Every request takes the same RxJava path: an inherited connectivity check, a
 * loading indicator, the Retrofit call on the io scheduler, then a switch back to the main thread,
 * where the loading is dismissed and the result is delivered. Subscriptions are collected in the
 * inherited compositeDisposable. A slot must be set before its request succeeds, because the
 * subscriber calls setValue on it without a null check.
 */
package com.solsatia.krafttopia.ui.fragments.order_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.OrderDetailsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class OrderDetailsPresenter extends BasePresenter {
    /**
     * Receives the parsed order details and stays null until the view assigns it.
     */
    private AppMutableLiveData<OrderDetailsResponse> orderDetailsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> cancelOrderResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> cancelOrderItemResponseMutableLiveData;

    public void setCancelOrderItemResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelOrderItemResponseMutableLiveData) {
        this.cancelOrderItemResponseMutableLiveData = cancelOrderItemResponseMutableLiveData;
    }

    public void setCancelOrderResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelOrderResponseMutableLiveData) {
        this.cancelOrderResponseMutableLiveData = cancelOrderResponseMutableLiveData;
    }

    public void setOrderDetailsResponseMutableLiveData(AppMutableLiveData<OrderDetailsResponse> orderDetailsResponseMutableLiveData) {
        this.orderDetailsResponseMutableLiveData = orderDetailsResponseMutableLiveData;
    }

    public AppMutableLiveData<OrderDetailsResponse> getOrderDetailsResponseMutableLiveData() {
        return orderDetailsResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getCancelOrderResponseMutableLiveData() {
        return cancelOrderResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getCancelOrderItemResponseMutableLiveData() {
        return cancelOrderItemResponseMutableLiveData;
    }

    /**
     * The map is sent unchanged as the request parameters.
     */
    public void requestOrderDetails(HashMap<String, String> map) {
        // When isInternetAvailable returns false, takeWhile completes the stream at once, so no
        // loading is shown and no call is made, though doFinally still runs dismissLoading. A
        // response for which NetworkUtil.check returns false also completes the stream, so the
        // callback is skipped and only the loading is dismissed.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestOrderDetails(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> orderDetailsResponseMutableLiveData.setValue(data), e -> {
                    // Failures from the call or any earlier step arrive on the main thread and go
                    // to the inherited onError, and the slot is not called.
                    onError(e);
                })
        );
    }

    public void requestCancelOrder(HashMap<String, String> map) {
        // Same path as the details request, except that no NetworkUtil.check filter follows the
        // call, so every response the server returns reaches the cancel-order slot.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestCancelOrder(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(data -> cancelOrderResponseMutableLiveData.setValue(data), e -> {
                    onError(e);
                })
        );
    }

    public void requestCancelOrderItem(HashMap<String, String> map) {
        // Same pipeline as the details request; only responses that pass NetworkUtil.check are
        // posted to the cancel-item slot.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestCancelOrderItem(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> cancelOrderItemResponseMutableLiveData.setValue(data), e -> {
                    onError(e);
                })
        );
    }
}
