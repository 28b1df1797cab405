/*
 * Runs the three server calls of the pending-order screen (payment key, cancel order and continue
 * order), each as a one-shot RxJava chain added to the shared compositeDisposable. Every chain
 * skips the request when isInternetAvailable is false, shows a dismissible loading indicator,
 * calls the API on the io scheduler, switches back to the main thread and hides the indicator in
 * doFinally. Results go to callbacks that the fragment sets through the setters, and those setters
 * must be called before a request is made.
 */
package com.solsatia.krafttopia.ui.fragments.pending_order;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PendingOrderPresenter extends BasePresenter {

    /**
     * Receives every cancel response, including failures, because requestCancelOrder does not
     * filter with NetworkUtil.check.
     */
    private AppMutableLiveData<BaseResponse> cancelOrderResponseMutableLiveData;
    /**
     * Receives only the continue responses that pass NetworkUtil.check.
     */
    private AppMutableLiveData<BaseResponse> continueOrderResponseMutableLiveData;
    private AppMutableLiveData<PaymentKeyResponse> paymentKeyResponseMutableLiveData;

    public void setCancelOrderResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelOrderResponseMutableLiveData) {
        this.cancelOrderResponseMutableLiveData = cancelOrderResponseMutableLiveData;
    }

    public void setContinueOrderResponseMutableLiveData(AppMutableLiveData<BaseResponse> continueOrderResponseMutableLiveData) {
        this.continueOrderResponseMutableLiveData = continueOrderResponseMutableLiveData;
    }

    public void setPaymentKeyResponseMutableLiveData(AppMutableLiveData<PaymentKeyResponse> paymentKeyResponseMutableLiveData) {
        this.paymentKeyResponseMutableLiveData = paymentKeyResponseMutableLiveData;
    }

    /**
     * Each getter returns whatever callback was last set, or null before any setter call.
     */
    public AppMutableLiveData<PaymentKeyResponse> getPaymentKeyResponseMutableLiveData() {
        return paymentKeyResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getCancelOrderResponseMutableLiveData() {
        return cancelOrderResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getContinueOrderResponseMutableLiveData() {
        return continueOrderResponseMutableLiveData;
    }

    /**
     * NetworkUtil.check runs on the main thread after the response arrives. A rejected response
     * ends the chain through takeWhile, so the callback is not called, while doFinally still
     * dismisses the loading indicator.
     */
    public void requestPaymentKey(HashMap<String, String> map) {
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(result -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestPaymentKey(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .doFinally(this::dismissLoading)
                .subscribe(result -> paymentKeyResponseMutableLiveData.setValue(result),
                        this::onError));
    }

    /**
     * Unlike the other two requests, no NetworkUtil.check filter is applied here, which leaves
     * status handling such as the 302 case to the fragment.
     */
    public void requestCancelOrder(HashMap<String, String> hashMap) {
        compositeDisposable.add(Observable.just(hashMap)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(result -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestCancelOrder(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(result -> cancelOrderResponseMutableLiveData.setValue(result),
                        this::onError));
    }

    /**
     * Uses the same filtering as requestPaymentKey, so the fragment's continue callback sees only
     * accepted responses and can navigate without checking.
     */
    public void requestContinueOrder(HashMap<String, String> hashMap) {
        compositeDisposable.add(Observable.just(hashMap)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(result -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestContinueOrder(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .doFinally(this::dismissLoading)
                .subscribe(result -> continueOrderResponseMutableLiveData.setValue(result),
                        this::onError));
    }
}
