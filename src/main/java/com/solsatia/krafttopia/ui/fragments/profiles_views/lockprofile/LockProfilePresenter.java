/*
 * Sends the lock-profile toggle request and hands the reply to a callback set by the owner. The
 * stream starts from an empty map only as a trigger, and if there is no connection it ends without
 * calling the server. Otherwise a dismissible loader is shown, the call runs on the IO scheduler
 * and the reply returns to the main thread. The loader is hidden however the stream ends, and
 * replies that fail NetworkUtil.check are dropped before the callback. Errors go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.lockprofile;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class LockProfilePresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> requestLockProfileResponseMutableLiveData;

    /**
     * Must be set before requestLockProfile, because a delivered reply is written straight into
     * this field.
     */
    public void setRequestLockProfileResponseMutableLiveData(AppMutableLiveData<BaseResponse> requestLockProfileResponseMutableLiveData) {
        this.requestLockProfileResponseMutableLiveData = requestLockProfileResponseMutableLiveData;
    }

    public void requestLockProfile() {
        compositeDisposable.add(
                Observable.just(new HashMap<>())
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(hashMap -> this.showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(hashMap -> RetrofitModule.anInterface().requestLockProfile())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                baseResponse -> requestLockProfileResponseMutableLiveData.setValue(baseResponse),
                                this::onError
                        )
        );
    }
}
