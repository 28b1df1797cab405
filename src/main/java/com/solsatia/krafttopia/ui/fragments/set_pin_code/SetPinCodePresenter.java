/*
 * Sends four shop requests (add national ID, verify national ID, set PIN, send phone verification
 * code) as one-shot RxJava chains and hands each response to a callback the fragment stored
 * through the matching setter. Every chain does the same: it stops if there is no internet, shows
 * a loading indicator, calls the Retrofit interface on the IO scheduler, switches to the main
 * thread, and dismisses loading when it ends. It passes the response to its callback, or the
 * throwable to onError. The chains are added to compositeDisposable from BasePresenter, and each
 * callback must be set before its request is sent.
 */
package com.solsatia.krafttopia.ui.fragments.set_pin_code;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddNationalIdResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.NationalIdVerificationResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SetPinCodePresenter extends BasePresenter {

/**
 * Each field holds the fragment callback for one request; it is null until its setter runs, and
 * only its own request reads it.
 */
private AppMutableLiveData<AddNationalIdResponse> addNationalIdResponseMutableLiveData;
private AppMutableLiveData<NationalIdVerificationResponse> nationalIdVerificationResponseMutableLiveData;
 private AppMutableLiveData<VerificationCodeResponse> sendPhoneVerificationCodeResponseMutableLiveData;
private AppMutableLiveData<BaseResponse> setPinCodeResponseMutableLiveData;


    public void setAddNationalIdResponseMutableLiveData(AppMutableLiveData<AddNationalIdResponse> addNationalIdResponseMutableLiveData) {
        this.addNationalIdResponseMutableLiveData = addNationalIdResponseMutableLiveData;
    }

    public void setNationalIdVerificationResponseMutableLiveData(AppMutableLiveData<NationalIdVerificationResponse> nationalIdVerificationResponseMutableLiveData) {
        this.nationalIdVerificationResponseMutableLiveData = nationalIdVerificationResponseMutableLiveData;
    }

    public void setSendPhoneVerificationCodeResponseMutableLiveData(AppMutableLiveData<VerificationCodeResponse> sendPhoneVerificationCodeResponseMutableLiveData) {
        this.sendPhoneVerificationCodeResponseMutableLiveData = sendPhoneVerificationCodeResponseMutableLiveData;
    }

    public void setSetPinCodeResponseMutableLiveData(AppMutableLiveData<BaseResponse> setPinCodeResponseMutableLiveData) {
        this.setPinCodeResponseMutableLiveData = setPinCodeResponseMutableLiveData;
    }


    public void requestNationalIdVerification(HashMap<String, String> body) {


        // When isInternetAvailable is false, takeWhile completes the chain at once, so no loading
        // is shown and no request is made.
        compositeDisposable.add(Observable.just(body)
                   .takeWhile(this::isInternetAvailable)
                   .doOnNext(mapObservable -> showDismissibleLoading())
                   .observeOn(Schedulers.io())
                   .flatMap(mapObservable -> RetrofitModule.anInterface().requestNationalIdVerification(mapObservable))
                   .observeOn(AndroidSchedulers.mainThread())
                   .doFinally(this::dismissLoading)
                   .subscribe(response -> nationalIdVerificationResponseMutableLiveData.setValue(response), throwable -> onError(throwable)));
    }

    public void requestAddNationalId(HashMap<String, String> body) {


        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(mapObservable -> RetrofitModule.anInterface().requestAddNationalId(mapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addNationalIdResponseMutableLiveData.setValue(response), throwable -> onError(throwable)));
    }
    public void requestSetPinCode(HashMap<String, String> body) {


        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(mapObservable -> RetrofitModule.anInterface().requestSetPinCode(mapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> setPinCodeResponseMutableLiveData.setValue(response), throwable -> onError(throwable)));
    }

    /**
     * Unlike the other three requests, this one shows the loading indicator that cannot be
     * dismissed.
     */
    public void requestSendPhoneVerificationCode(HashMap<String, String> body) {


        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showUnDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(mapObservable -> RetrofitModule.anInterface().requestSendPhoneVerificationCode(mapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> sendPhoneVerificationCodeResponseMutableLiveData.setValue(response), throwable -> onError(throwable)));
    }
}
