/*
 * Sends three address requests (add address, quick check and places lookup) and passes each result
 * to its own callback set by the screen. Each request follows the same chain. An internet check
 * can end it before any call, showDismissibleLoading runs on the calling thread, the network call
 * runs on the io scheduler, and delivery happens on the main thread. dismissLoading sits in
 * doFinally, so it runs whether the stream completes, fails or is disposed. Each callback must be
 * set before its request's response arrives.
 */
package com.solsatia.krafttopia.ui.fragments.add_address;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PlacesResponse;
import com.solsatia.krafttopia.domain.models.responses.QuickCheckAddressResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class AddAddressPresenter extends BasePresenter {
    private AppMutableLiveData<BaseResponse> addAddressResponseMutableLiveData;
    private AppMutableLiveData<PlacesResponse> placesResponseMutableLiveData;
    private AppMutableLiveData<QuickCheckAddressResponse> quickCheckMutableLiveData;

    /**
     * Screens register callbacks through these setters, and each call replaces any earlier
     * callback.
     */
    public void setAddAddressResponseMutableLiveData(AppMutableLiveData<BaseResponse> addAddressResponseMutableLiveData) {
        this.addAddressResponseMutableLiveData = addAddressResponseMutableLiveData;
    }

    public void setPlacesResponseMutableLiveData(AppMutableLiveData<PlacesResponse> placesResponseMutableLiveData) {
        this.placesResponseMutableLiveData = placesResponseMutableLiveData;
    }

    public void setQuickCheckMutableLiveData(AppMutableLiveData<QuickCheckAddressResponse> quickCheckMutableLiveData) {
        this.quickCheckMutableLiveData = quickCheckMutableLiveData;
    }

    /**
     * The body map goes to the add-address call as given. A response that NetworkUtil.check
     * rejects ends the stream, so the callback is not called for it.
     */
    public void requestAddAddress(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.
                        anInterface().requestAddAddress(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribeWith(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse addAddressResponse) {
                        // This runs on the main thread because of the observeOn before it, so the
                        // callback can touch views directly.
                        addAddressResponseMutableLiveData.setValue(addAddressResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the shared BasePresenter handler and never reach the
                        // callback.
                        AddAddressPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Same chain as requestAddAddress, but it delivers a QuickCheckAddressResponse to
     * quickCheckMutableLiveData.
     */
    public void requestQuickCheck(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.
                        anInterface().requestQuickCheck(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribeWith(new DisposableObserver<QuickCheckAddressResponse>() {
                    @Override
                    public void onNext(QuickCheckAddressResponse quickCheckResponse) {
                        quickCheckMutableLiveData.setValue(quickCheckResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AddAddressPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Takes no body: the seed item only starts the chain, and flatMap does not pass it to the
     * places call.
     */
    public void requestPlaces() {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.
                        anInterface().requestPlaces())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribeWith(new DisposableObserver<PlacesResponse>() {
                    @Override
                    public void onNext(PlacesResponse placesResponse) {
                        placesResponseMutableLiveData.setValue(placesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AddAddressPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
