/*
 * Runs three address-related server calls (submitting an edited address, fetching places and
 * fetching address details), each as an RxJava chain held in the inherited compositeDisposable.
 * Every chain first checks connectivity and shows a dismissible loader. It then makes the Retrofit
 * call on the io scheduler and switches back to the main thread. After hiding the loader, it
 * passes the response to the live-data holder set through the matching setter, but only if
 * NetworkUtil.check accepts it. A request's holder must be set before that request's response
 * arrives, because the subscriber writes straight into the field.
 */
package com.solsatia.krafttopia.ui.fragments.edit_address;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddressDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PlacesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class EditAddressPresenter extends BasePresenter {
    /**
     * Receives the result of requestEditAddress; it stays null until
     * setEditAddressDataResponseMutableLiveData is called.
     */
    private AppMutableLiveData<BaseResponse> editAddressDataResponseMutableLiveData;
    private AppMutableLiveData<PlacesResponse> placesResponseMutableLiveData;
    private AppMutableLiveData<AddressDetailsResponse> addressDetailsResponseMutableLiveData;


    public void setAddressDetailsResponseMutableLiveData(AppMutableLiveData<AddressDetailsResponse> addressDetailsResponseMutableLiveData) {
        this.addressDetailsResponseMutableLiveData = addressDetailsResponseMutableLiveData;
    }

    public void setEditAddressDataResponseMutableLiveData(AppMutableLiveData<BaseResponse> baseResponseMutableLiveData) {
        this.editAddressDataResponseMutableLiveData = baseResponseMutableLiveData;
    }
    public void setPlacesResponseMutableLiveData(AppMutableLiveData<PlacesResponse> placesResponseMutableLiveData) {
        this.placesResponseMutableLiveData = placesResponseMutableLiveData;
    }

    /**
     * The params map is emitted unchanged and becomes the request body. If isInternetAvailable
     * returns false, the chain completes without showing the loader or calling the server.
     */
    public void requestEditAddress(HashMap<String, String> params) {
        // dismissLoading runs on completion, error or disposal, including the case where the
        // connectivity check stopped the chain early. A response rejected by NetworkUtil.check
        // ends the chain without reaching the live data, and thrown errors go to onError instead.
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(o -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule.anInterface().requestEditAddress(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> editAddressDataResponseMutableLiveData.setValue(response), this::onError)
        );
    }

    /**
     * The empty string only triggers the chain, because the places call takes no arguments;
     * otherwise the flow matches requestEditAddress.
     */
    public void requestPlaces() {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(o -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(o -> RetrofitModule.anInterface().requestPlaces())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> placesResponseMutableLiveData.setValue(response), this::onError)
        );
    }
    /**
     * Uses the same pipeline as requestEditAddress, sending params to the address-details call and
     * delivering into addressDetailsResponseMutableLiveData.
     */
    public void requestAddressDetails(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(o -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(requestBody -> RetrofitModule.anInterface().requestAddressDetails(requestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addressDetailsResponseMutableLiveData.setValue(response), this::onError)
        );
    }
}
