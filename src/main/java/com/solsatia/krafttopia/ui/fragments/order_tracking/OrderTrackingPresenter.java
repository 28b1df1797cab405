/*
 * Fetches one page of order tracking from the remote API and hands the reply to the callback the
 * fragment registers. The callback must be set before requestOrderTracking is called, since the
 * subscriber calls it directly.
 */
package com.solsatia.krafttopia.ui.fragments.order_tracking;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.OrderTrackingResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class OrderTrackingPresenter extends BasePresenter {

    private AppMutableLiveData<OrderTrackingResponse> orderTrackingResponseMutableLiveData;

    public void setOrderTrackingResponseMutableLiveData(AppMutableLiveData<OrderTrackingResponse> orderTrackingResponseMutableLiveData) {
        this.orderTrackingResponseMutableLiveData = orderTrackingResponseMutableLiveData;
    }

    public void requestOrderTracking(HashMap<String, String> body) {
        // The request runs only if isInternetAvailable passes for the body; otherwise takeWhile
        // completes the stream and nothing is delivered. The network call runs on the io scheduler
        // and the result comes back to the main thread. There, a reply that passes
        // NetworkUtil.check reaches the callback, and errors go to onError. The subscription is
        // added to compositeDisposable.
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(params -> RetrofitModule.anInterface().requestOrderTracking(params))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> orderTrackingResponseMutableLiveData.setValue(response), this::onError)
        );
    }


}
