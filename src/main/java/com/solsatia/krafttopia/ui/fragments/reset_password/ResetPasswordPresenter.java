/*
 * Sends the reset-password request off the main thread and hands an accepted reply to the
 * fragment's callback.
 */
package com.solsatia.krafttopia.ui.fragments.reset_password;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ResetPasswordPresenter extends BasePresenter {
    /**
     * Set by the fragment in initObserves. It must be set before a reply arrives, as subscribe
     * calls it without a null check.
     */
    private AppMutableLiveData<BaseResponse> resetPasswordResponseMutableLiveData;

    public void setResetPasswordResponseMutableLiveData(AppMutableLiveData<BaseResponse> resetPasswordResponseMutableLiveData) {
        this.resetPasswordResponseMutableLiveData = resetPasswordResponseMutableLiveData;
    }

    /**
     * When offline, the whole chain is skipped. The loading shown in doOnNext is hidden by
     * doFinally on completion, error or disposal. Replies that fail NetworkUtil.check never reach
     * the callback, and errors go to onError.
     */
    public void requestResetPassword(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(response -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(response -> RetrofitModule.anInterface().requestResetPassword(body))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> resetPasswordResponseMutableLiveData.setValue(response)
                                , throwable -> onError(throwable)
                        )
        );
    }
}
