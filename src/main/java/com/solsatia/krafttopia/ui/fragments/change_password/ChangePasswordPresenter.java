/*
 * Sends the change-password map through an RxJava chain and delivers the resulting BaseResponse to
 * a callback the caller registers beforehand. The chain checks connectivity, shows a loader, calls
 * the Retrofit service on the io scheduler, then returns to the main thread to hide the loader and
 * hand over the result.
 */
package com.solsatia.krafttopia.ui.fragments.change_password;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ChangePasswordPresenter extends BasePresenter {

    /**
     * Null until the setter runs, so the setter must be called before requestChangePassword.
     */
    private AppMutableLiveData<BaseResponse> changePasswordResponseMutableLiveData;


    public void setChangePasswordResponseMutableLiveData(AppMutableLiveData<BaseResponse> changePasswordResponseMutableLiveData) {
        this.changePasswordResponseMutableLiveData = changePasswordResponseMutableLiveData;
    }


    public void requestChangePassword(HashMap<String, String> body) {

        // If isInternetAvailable is false, the body is dropped and the stream completes with no
        // loader and no call. doOnNext runs on the calling thread, before the first observeOn.
        // doFinally hides the loader on completion, error or disposal. The second takeWhile drops
        // any response failing NetworkUtil.check, and errors go to onError.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(hashMap -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(hashMap -> RetrofitModule.anInterface().requestChangePassword(hashMap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(model -> changePasswordResponseMutableLiveData.setValue(model), this::onError)
        );

    }


}
