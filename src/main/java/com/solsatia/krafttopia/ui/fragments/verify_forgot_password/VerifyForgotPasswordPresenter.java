/*
 * Runs the two network calls of the forgot-password code step on RxJava and hands each result to a
 * callback that the fragment sets. Both pipelines check connectivity first, show a loading
 * indicator, make the call on the io scheduler, then switch to the main thread to deliver the
 * response and hide the indicator. Both callbacks must be set before a request is made, because
 * each result is passed straight to setValue on them.
 */
package com.solsatia.krafttopia.ui.fragments.verify_forgot_password;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ForgotPasswordVerificationResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class VerifyForgotPasswordPresenter extends BasePresenter {
    private AppMutableLiveData<ForgotPasswordVerificationResponse> forgotPasswordVerificationResponseMutableLiveData;
    private AppMutableLiveData<VerificationCodeResponse> sendForgotPasswordVerificationCodeResponseMutableLiveData;

    public void setForgotPasswordVerificationResponseMutableLiveData(AppMutableLiveData<ForgotPasswordVerificationResponse> forgotPasswordVerificationResponseMutableLiveData) {
        this.forgotPasswordVerificationResponseMutableLiveData = forgotPasswordVerificationResponseMutableLiveData;
    }

    public void setSendForgotPasswordVerificationCodeResponseMutableLiveData(AppMutableLiveData<VerificationCodeResponse> sendForgotPasswordVerificationCodeResponseMutableLiveData) {
        this.sendForgotPasswordVerificationCodeResponseMutableLiveData = sendForgotPasswordVerificationCodeResponseMutableLiveData;
    }

    public void requestForgotPasswordVerification(HashMap<String, String> body) {
        // When isInternetAvailable returns false, takeWhile ends the stream without emitting, so
        // no indicator appears and no call is made. The lambda it receives re-issues this same
        // request with the same body. doFinally hides the indicator on completion, error or
        // disposal. An error only calls dismissLoading again and reaches no callback.
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestForgotPasswordVerification(body)))
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestForgotPasswordVerification(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> forgotPasswordVerificationResponseMutableLiveData.setValue(response), e -> {
                    dismissLoading();
                }));

    }

    public void requestSendForgotPasswordVerificationCode(HashMap<String, String> body) {
        // Same flow as above, except that it uses showUnDismissibleLoading and passes errors to
        // onError from the base presenter.
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showUnDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSendForgotPasswordVerificationCode(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(resp -> sendForgotPasswordVerificationCodeResponseMutableLiveData.setValue(resp), this::onError));

    }
}
