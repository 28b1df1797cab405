/*
 * Sends the three PIN-reset requests through the Retrofit interface and hands each response to the
 * callback the fragment registered for its current step. Each request builds the same stream: an
 * internet check, a loading indicator, the call on the IO scheduler, then a switch back to the
 * main thread for delivery. Each subscription is added to compositeDisposable, and errors go to
 * onError. Only requestForgetNationalId filters responses before delivery; the other two pass
 * every response to the fragment, which tests success itself.
 */
package com.solsatia.krafttopia.ui.fragments.forget_pin_code;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ForgetPinCodePresenter extends BasePresenter {
    /**
     * Set by the fragment in initObserves, only the one that matches the fragment's step; the
     * others stay null.
     */
    private AppMutableLiveData<BaseResponse> forgetPinCodeResponseMutableLiveData;
    private AppMutableLiveData<AddNationalIdResponse> forgetNationalIdResponseMutableLiveData;
    private AppMutableLiveData<NationalIdVerificationResponse> forgetNationalIdVerificationResponseMutableLiveData;

    public void setForgetNationalIdResponseMutableLiveData(AppMutableLiveData<AddNationalIdResponse> forgetNationalIdResponseMutableLiveData) {
        this.forgetNationalIdResponseMutableLiveData = forgetNationalIdResponseMutableLiveData;
    }

    public void setForgetNationalIdVerificationResponseMutableLiveData
            (AppMutableLiveData<NationalIdVerificationResponse> forgetNationalIdVerificationResponseMutableLiveData) {
        this.forgetNationalIdVerificationResponseMutableLiveData = forgetNationalIdVerificationResponseMutableLiveData;
    }

    public void setForgetPinCodeResponseMutableLiveData(AppMutableLiveData<BaseResponse> forgetPinCodeResponseMutableLiveData) {
        this.forgetPinCodeResponseMutableLiveData = forgetPinCodeResponseMutableLiveData;
    }

    public void requestForgetNationalIdVerification(HashMap<String, String> registerRequest) {
        // takeWhile ends the stream without a network call when isInternetAvailable is false. The
        // loading indicator is shown before the switch to the IO scheduler, and doFinally
        // dismisses it on completion, error or disposal.
        compositeDisposable.add(Observable.just(registerRequest)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(request -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(request -> RetrofitModule.anInterface().requestForgetNationalIdVerification(request))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> forgetNationalIdVerificationResponseMutableLiveData.setValue(response)
                        , this::onError));
    }

    public void requestForgetNationalId(HashMap<String, String> registerRequest) {
        compositeDisposable.add(Observable.just(registerRequest)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(request -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(request -> RetrofitModule.anInterface().requestForgetNationalId(request))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> forgetNationalIdResponseMutableLiveData.setValue(response)
                        , this::onError));
    }

    /**
     * The response is delivered unfiltered; onForgetPinCodeResponse chooses between popping the
     * flow and clearing the PIN fields.
     */
    public void requestForgetPinCode(HashMap<String, String> registerRequest) {
        compositeDisposable.add(Observable.just(registerRequest)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(request -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(request -> RetrofitModule.anInterface().requestForgetPinCode(request))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> forgetPinCodeResponseMutableLiveData.setValue(response)
                        , this::onError));
    }
}
