/*
 * Sends the two phone verification requests over Retrofit and passes each response to a callback
 * set by the fragment. Both methods follow one RxJava chain: skip when offline, show a loading
 * indicator, call the API on the io scheduler, switch back to the main thread to deliver the
 * response, and dismiss loading when the stream ends. The matching setter must be called before a
 * request, because the subscriber calls setValue on that field.
 */
package com.solsatia.krafttopia.ui.fragments.verify_phone;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class VerifyPhonePresenter extends BasePresenter {


    private AppMutableLiveData<BaseResponse> phoneVerificationResponseMutableLiveData;
    private AppMutableLiveData<VerificationCodeResponse> sendPhoneVerificationCodeResponseMutableLiveData;

    /*********Setters *******/
    public void setPhoneVerificationResponseMutableLiveData(final AppMutableLiveData<BaseResponse> phoneVerificationResponseMutableLiveData) {
        this.phoneVerificationResponseMutableLiveData = phoneVerificationResponseMutableLiveData;
    }

    public void setSendPhoneVerificationCodeResponseMutableLiveData(final AppMutableLiveData<VerificationCodeResponse> sendPhoneVerificationCodeResponseMutableLiveData) {
        this.sendPhoneVerificationCodeResponseMutableLiveData = sendPhoneVerificationCodeResponseMutableLiveData;
    }

    /**
     * Sends the entered verification code to verify the phone.
     * @param body request parameters
     */
    public void requestPhoneVerification(HashMap<String, String> body) {
        // If isInternetAvailable returns false, takeWhile completes the stream with no call and no
        // callback, though doFinally still runs dismissLoading. Errors go to onError instead of
        // the callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(hashMapObservable -> RetrofitModule.anInterface().requestPhoneVerification(hashMapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> phoneVerificationResponseMutableLiveData.setValue(response), this::onError));
    }


    /**
     * Requests a verification code to be sent to the phone.
     * @param body request parameters
     */
    public void requestSendPhoneVerificationCode(HashMap<String, String> body) {
        // Same chain as requestPhoneVerification, except that the loading indicator here cannot be
        // dismissed by the user.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showUnDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(hashMapObservable -> RetrofitModule.anInterface().requestSendPhoneVerificationCode(hashMapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> sendPhoneVerificationCodeResponseMutableLiveData.setValue(response), this::onError));
    }
}
