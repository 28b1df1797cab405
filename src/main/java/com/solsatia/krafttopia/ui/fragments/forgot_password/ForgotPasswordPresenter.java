/*
 * Runs the forgot-password code request as a single-item Rx chain and hands the response to a
 * callback that the fragment sets. The setter must be called before requestForgetPasswordCode,
 * because the success path calls setValue on that field.
 */
package com.solsatia.krafttopia.ui.fragments.forgot_password;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.HeaderMap;

public class ForgotPasswordPresenter extends BasePresenter {
    private AppMutableLiveData<VerificationCodeResponse> forgetPasswordCodeResponseMutableLiveData;

    public void setForgetPasswordCodeResponseMutableLiveData(AppMutableLiveData<VerificationCodeResponse> forgetPasswordCodeResponseMutableLiveData) {
        this.forgetPasswordCodeResponseMutableLiveData = forgetPasswordCodeResponseMutableLiveData;
    }

    /**
     * The map also carries the username body field. If isInternetAvailable is false, takeWhile
     * drops the only item, so no loading is shown and no call is made. Otherwise the call runs on
     * the io scheduler and the result comes back on the main thread. doFinally dismisses loading
     * on completion, error or disposal, and adding the disposable to compositeDisposable lets
     * clear() stop it.
     */
    public void requestForgetPasswordCode(@HeaderMap HashMap<String, String> headers){
        compositeDisposable.add(
                Observable.just(headers)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(headersMap -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(headersMap -> RetrofitModule.anInterface().requestForgetPasswordCode(headersMap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .subscribe(
                                httpResponse -> forgetPasswordCodeResponseMutableLiveData.setValue(httpResponse),
                                this::onError
                        )
        );
    }
}
