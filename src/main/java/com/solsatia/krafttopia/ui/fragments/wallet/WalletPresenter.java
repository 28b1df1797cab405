/*
 * Fetches the wallet over Retrofit and passes the response to a callback set by WalletFragment.
 * The RxJava chain skips the call when offline, shows a dismissible loading indicator, runs the
 * API call on the io scheduler, delivers the response on the main thread and dismisses loading
 * when the stream ends. setWalletResponseMutableLiveData must be called before requestWallet.
 */
package com.solsatia.krafttopia.ui.fragments.wallet;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class WalletPresenter extends BasePresenter {


    private AppMutableLiveData<WalletResponse> walletResponseMutableLiveData;

    /*********Setters *******/
    public void setWalletResponseMutableLiveData(final AppMutableLiveData<WalletResponse> walletResponseMutableLiveData) {
        this.walletResponseMutableLiveData = walletResponseMutableLiveData;
    }

    /**
     * Request for wallet.
     * @param body request parameters
     */
    public void requestWallet(HashMap<String, String> body) {
        // When offline, takeWhile ends the stream with no request and no callback, while doFinally
        // still runs. Errors go to onError, and the callback is not called.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(mapObservable -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(hashMapObservable -> RetrofitModule.anInterface().requestWallet(hashMapObservable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> walletResponseMutableLiveData.setValue(response), this::onError));
    }
}
