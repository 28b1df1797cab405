/*
 * Requests a payment key or a payment token from the server and passes an accepted reply to a
 * callback the fragment registers beforehand. Both methods skip the call when isInternetAvailable
 * is false and otherwise run it on an IO thread. They then switch back to the main thread and stop
 * at any reply that NetworkUtil.check rejects, so such a reply reaches no callback. Errors go to
 * the inherited onError, and the disposables are added to the inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.switching_online_payment;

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

public class SwitchingOnlinePaymentPresenter extends BasePresenter {
    /**
     * Set by the fragment before requestPaymentKey, because an accepted reply calls setValue on it
     * directly.
     */
    private AppMutableLiveData<PaymentKeyResponse> paymentKeyResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> continueOrderResponseMutableLiveData;
    private AppMutableLiveData<PaymentKeyResponse> paymentTokenResponseMutableLiveData;

    public void setContinueOrderResponseMutableLiveData(AppMutableLiveData<BaseResponse> continueOrderResponseMutableLiveData) {
        this.continueOrderResponseMutableLiveData = continueOrderResponseMutableLiveData;
    }

    public void setPaymentKeyResponseMutableLiveData(AppMutableLiveData<PaymentKeyResponse> paymentKeyResponseMutableLiveData) {
        this.paymentKeyResponseMutableLiveData = paymentKeyResponseMutableLiveData;
    }

    public void setPaymentTokenResponseMutableLiveData(AppMutableLiveData<PaymentKeyResponse> paymentTokenResponseMutableLiveData) {
        this.paymentTokenResponseMutableLiveData = paymentTokenResponseMutableLiveData;
    }

    public AppMutableLiveData<PaymentKeyResponse> getPaymentKeyResponseMutableLiveData() {
        return paymentKeyResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getContinueOrderResponseMutableLiveData() {
        return continueOrderResponseMutableLiveData;
    }

    public AppMutableLiveData<PaymentKeyResponse> getPaymentTokenResponseMutableLiveData() {
        return paymentTokenResponseMutableLiveData;
    }

    public void requestPaymentKey(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPaymentKey(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> paymentKeyResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestPaymentToken(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPaymentToken(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .doFinally(this::dismissLoading)
                .subscribe(response -> paymentTokenResponseMutableLiveData.setValue(response), this::onError));
    }
}
