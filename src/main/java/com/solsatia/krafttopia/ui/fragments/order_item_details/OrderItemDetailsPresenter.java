/*
 * Runs two network calls for the order-item screen, loading an item's details and cancelling the
 * item, and delivers each result to a callback slot set by the view. Both follow one RxJava path:
 * an inherited connectivity check, a loading indicator, the Retrofit call on the io scheduler, a
 * switch back to the main thread that dismisses the loading, and a NetworkUtil.check filter before
 * the callback. The slots must be set before a request succeeds, because the subscriber calls
 * setValue on them without a null check.
 */
package com.solsatia.krafttopia.ui.fragments.order_item_details;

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

public class OrderItemDetailsPresenter extends BasePresenter {
    private AppMutableLiveData<OrderDetailsResponse> orderItemDetailsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> cancelOrderItemResponseMutableLiveData;

    public void setCancelOrderItemResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelOrderItemResponseMutableLiveData) {
        this.cancelOrderItemResponseMutableLiveData = cancelOrderItemResponseMutableLiveData;
    }

    public void setOrderItemDetailsResponseMutableLiveData(AppMutableLiveData<OrderDetailsResponse> orderItemDetailsResponseMutableLiveData) {
        this.orderItemDetailsResponseMutableLiveData = orderItemDetailsResponseMutableLiveData;
    }

    public AppMutableLiveData<OrderDetailsResponse> getOrderItemDetailsResponseMutableLiveData() {
        return orderItemDetailsResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getCancelOrderItemResponseMutableLiveData() {
        return cancelOrderItemResponseMutableLiveData;
    }

    public void requestCancelOrderItem(HashMap<String, String> map) {
        // Uses the requestCancelOrder2 endpoint. Without connectivity the stream completes before
        // any loading or call. A response that fails NetworkUtil.check completes the stream
        // without reaching the slot, and the loading is dismissed in both cases.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestCancelOrder2(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> cancelOrderItemResponseMutableLiveData.setValue(data), e -> {
                    // Errors arrive on the main thread and go to the inherited onError, and the
                    // slot is not called.
                    onError(e);
                })
        );
    }

    public void requestOrderItemDetails(HashMap<String, String> map) {
        // The response is delivered on the main thread, so the callback can update views directly.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestOrderItemDetails(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> orderItemDetailsResponseMutableLiveData.setValue(data), e -> {
                    onError(e);
                })
        );
    }
}
