/*
 * Runs the network and local-database calls behind email verification. Each request is an RxJava
 * chain that checks connectivity, may show a loading indicator, performs the call on the io
 * scheduler, switches back to the main thread and hands the response to a callback set by the
 * fragment. Every chain is held in the inherited compositeDisposable. Verification-data and
 * send-code responses share one callback, so the fragment handles both in one place. Account
 * cancellation also removes the locally stored account before the server call.
 */
package com.solsatia.krafttopia.ui.fragments.verify_email;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.VerificationCodeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class VerifyEmailPresenter extends BasePresenter {
    /**
     * Each callback must be set before its request's response arrives, since the subscribers call
     * setValue on it directly.
     */
    private AppMutableLiveData<BaseResponse> emailVerificationResponseMutableLiveData;
    private AppMutableLiveData<VerificationCodeResponse> sendEmailVerificationCodeResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> cancelAccountCreateResponseMutableLiveData;

    public void setCancelAccountCreateResponseMutableLiveData(AppMutableLiveData<BaseResponse> cancelAccountCreateResponseMutableLiveData) {
        this.cancelAccountCreateResponseMutableLiveData = cancelAccountCreateResponseMutableLiveData;
    }

    public void setEmailVerificationResponseMutableLiveData(AppMutableLiveData<BaseResponse> emailVerificationResponseMutableLiveData) {
        this.emailVerificationResponseMutableLiveData = emailVerificationResponseMutableLiveData;
    }

    public void setSendEmailVerificationCodeResponseMutableLiveData(AppMutableLiveData<VerificationCodeResponse> sendEmailVerificationCodeResponseMutableLiveData) {
        this.sendEmailVerificationCodeResponseMutableLiveData = sendEmailVerificationCodeResponseMutableLiveData;
    }

    public void requestEmailVerification(HashMap<String, String> body) {
        // Only this chain passes a lambda that re-runs requestEmailVerification with the same body
        // to the connectivity check. It also uses the dismissible loading indicator, while the
        // send-code and data requests use the undismissible one.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(data -> isInternetAvailable(() -> requestEmailVerification(body)))
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEmailVerification(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> emailVerificationResponseMutableLiveData.setValue(response)
                        , e -> onError(e))
        );
    }

    public void requestSendEmailVerificationCode(HashMap<String, String> body) {
        // If the connectivity check fails, takeWhile completes the chain before doOnNext, so no
        // loading is shown and no request is sent; doFinally still calls dismissLoading on that
        // completion, as on success, error or disposal.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showUnDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSendEmailVerificationCode(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> sendEmailVerificationCodeResponseMutableLiveData.setValue(response)
                        , e -> onError(e))
        );
    }

    public void requestEmailVerificationData(HashMap<String, String> body) {
        // The response is typed as VerificationCodeResponse and goes to the same callback as the
        // send-code request.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showUnDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEmailVerificationData(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> sendEmailVerificationCodeResponseMutableLiveData.setValue(response)
                        , e -> onError(e))
        );
    }

    public void requestCancelAccountCreate() {
        // just("") emits one placeholder item so the chain runs once; the value is only passed to
        // the connectivity check.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> {
                    // Runs synchronously on the io thread inside flatMap, so the local account row
                    // is deleted before the cancel request is built; if it throws, the chain goes
                    // to onError and no request is sent.
                    RoomModule.instance().accountsDaoDao().deleteAccount(PreferencesHelper.getUserId());
                    return RetrofitModule.anInterface().requestCancelAccountCreate();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> cancelAccountCreateResponseMutableLiveData.setValue(response)
                        , e -> onError(e))
        );
    }

    public void requestDeleteAccount(String accountId) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(data -> Observable.fromCallable(() -> RoomModule.instance().accountsDaoDao().deleteAccount(accountId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, e -> onError(e))
        );
    }
}
