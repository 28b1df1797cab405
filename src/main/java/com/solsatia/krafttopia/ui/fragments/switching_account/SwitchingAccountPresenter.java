/*
 * Sends the three account-switch requests and hands each server reply to a callback the fragment
 * registers beforehand. Each request method wraps the body in a one-item stream and drops it when
 * isInternetAvailable is false. Otherwise it makes the call on an IO thread, then returns to the
 * main thread to deliver the response or pass the error to onError. Every subscription goes into
 * the compositeDisposable inherited from BasePresenter.
 */
package com.solsatia.krafttopia.ui.fragments.switching_account;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SwitchingAccountPresenter extends BasePresenter {
    /**
     * Each callback must be set through its setter before the matching request, because the
     * success path calls setValue on it directly.
     */
    private AppMutableLiveData<BaseResponse> switchUserToShopResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> switchShopToUserResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> switchShopToShopResponseMutableLiveData;

    public void setSwitchShopToShopResponseMutableLiveData(AppMutableLiveData<BaseResponse> switchShopToShopResponseMutableLiveData) {
        this.switchShopToShopResponseMutableLiveData = switchShopToShopResponseMutableLiveData;
    }

    public void setSwitchShopToUserResponseMutableLiveData(AppMutableLiveData<BaseResponse> switchShopToUserResponseMutableLiveData) {
        this.switchShopToUserResponseMutableLiveData = switchShopToUserResponseMutableLiveData;
    }

    public void setSwitchUserToShopResponseMutableLiveData(AppMutableLiveData<BaseResponse> switchUserToShopResponseMutableLiveData) {
        this.switchUserToShopResponseMutableLiveData = switchUserToShopResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getSwitchUserToShopResponseMutableLiveData() {
        return switchUserToShopResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getSwitchShopToUserResponseMutableLiveData() {
        return switchShopToUserResponseMutableLiveData;
    }

    public AppMutableLiveData<BaseResponse> getSwitchShopToShopResponseMutableLiveData() {
        return switchShopToShopResponseMutableLiveData;
    }

    public void requestSwitchUserToShop(HashMap<String, String> body) {
        // If no internet is available, takeWhile completes the stream before any request is made,
        // so neither the callback nor onError fires.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSwitchUserToShop(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs on the main thread because of the preceding observeOn, so the
                    // fragment's handler may touch views and start a Handler.
                    switchUserToShopResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestSwitchShopToUser(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSwitchShopToUser(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The fragment's body for this call holds only the stored "shop_id".
                    switchShopToUserResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestSwitchShopToShop(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSwitchShopToShop(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The fragment's body for this call carries both "current_shop_id" and
                    // "new_shop_id".
                    switchShopToShopResponseMutableLiveData.setValue(response);
                }, this::onError));
    }
}
