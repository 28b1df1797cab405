/*
 * Runs the two address form requests for AddressesFragment and hands each response to a callback
 * the fragment sets beforehand. Each call wraps the body in a one-item Observable, drops it when
 * there is no connection, performs the Retrofit call on the io scheduler, switches back to the
 * main thread and passes on only responses NetworkUtil.check accepts. Errors go to onError, and
 * each subscription is added to compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.addresses;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddressesResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class AddressesPresenter extends BasePresenter {
    /**
     * Receivers must be set before the matching request, or a response would reach a null field.
     */
    private AppMutableLiveData<AddressesResponse> addressDataResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> makeAddressPrimaryResponseMutableLiveData;



    public void setAddressDataResponseMutableLiveData(AppMutableLiveData<AddressesResponse> addressDataResponseMutableLiveData) {
        this.addressDataResponseMutableLiveData = addressDataResponseMutableLiveData;
    }
    public void setMakeAddressPrimaryResponseMutableLiveData(AppMutableLiveData<BaseResponse> makeAddressPrimaryResponseMutableLiveData) {
        this.makeAddressPrimaryResponseMutableLiveData = makeAddressPrimaryResponseMutableLiveData;
    }
    /**
     * When there is no connection, takeWhile completes the stream without emitting, so no request
     * is made and the callback never runs.
     */
    public void requestAddresses(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestAddresses(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> addressDataResponseMutableLiveData.setValue(response),
                                this::onError)
        );
    }
    /**
     * Same pipeline as requestAddresses, with the response routed to the make-primary callback.
     */
    public void requestMakeAddressPrimary(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestMakeAddressPrimary(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> makeAddressPrimaryResponseMutableLiveData.setValue(response),
                                this::onError)
        );
    }
}
