/*
 * Runs the device-list and sign-out requests against the Retrofit API and hands each accepted
 * response to a handler set by the view. All three requests share one pipeline: one item passes
 * only with internet, a dismissible loading indicator shows, the call runs on the io scheduler,
 * the result returns to the main thread, loading is dismissed, and NetworkUtil.check decides
 * whether the response is delivered. Each subscription is added to compositeDisposable. A
 * request's setter must be called before the request, since the result goes to the field without a
 * null check.
 */
package com.solsatia.krafttopia.ui.fragments.devices;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.DevicesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class DevicesPresenter extends BasePresenter {

    private AppMutableLiveData<DevicesResponse> devicesResponseMutableLiveData;

    public void setDeviceSignOutResponseMutableLiveData(AppMutableLiveData<BaseResponse> deviceSignOutResponseMutableLiveData) {
        this.deviceSignOutResponseMutableLiveData = deviceSignOutResponseMutableLiveData;
    }

    private AppMutableLiveData<BaseResponse> deviceSignOutResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> otherDevicesSignOutResponseMutableLiveData;

    public void setDevicesResponseMutableLiveData(AppMutableLiveData<DevicesResponse> devicesResponseMutableLiveData) {
        this.devicesResponseMutableLiveData = devicesResponseMutableLiveData;
    }

    public void setOtherDevicesSignOutResponseMutableLiveData(AppMutableLiveData<BaseResponse> otherDevicesSignOutResponseMutableLiveData) {
        this.otherDevicesSignOutResponseMutableLiveData = otherDevicesSignOutResponseMutableLiveData;
    }

    public void requestDevices() {
        // The empty string only seeds one emission. When isInternetAvailable is false, takeWhile
        // completes before doOnNext, so no loading shows and no call is made. doFinally dismisses
        // loading on completion, error or disposal. When NetworkUtil.check rejects the response,
        // the stream completes without calling the handler, and errors go to onError.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestDevices())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> devicesResponseMutableLiveData.setValue(data),
                        throwable -> onError(throwable)));
    }

    public void requestDeviceSignOut(HashMap<String, String> body) {
        // Same pipeline as requestDevices, with the body map carried as the item into the API
        // call.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestDeviceSignOut(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> deviceSignOutResponseMutableLiveData.setValue(data),
                        throwable -> onError(throwable)));
    }

    public void requestOtherDevicesSignOut() {
        // Same pipeline as requestDevices with no request body; it is reached from the confirm
        // dialog only.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.anInterface().requestOtherDevicesSignOut())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(data -> otherDevicesSignOutResponseMutableLiveData.setValue(data),
                        throwable -> onError(throwable)));
    }
}
