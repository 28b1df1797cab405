/*
 * Fetches wallet data over the network and publishes the response to a live-data holder;
 * requestWallet needs setWalletResponseMutableLiveData to have been called first, since the
 * success callback writes to that holder.
 */
package com.solsatia.krafttopia.ui.fragments.wallet_qr;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class WalletQRPresenter extends BasePresenter {
    private AppMutableLiveData<WalletResponse> walletResponseMutableLiveData;

    public void setWalletResponseMutableLiveData(AppMutableLiveData<WalletResponse> walletResponseMutableLiveData) {
        this.walletResponseMutableLiveData = walletResponseMutableLiveData;
    }

    public void requestWallet(HashMap<String, String> map) {
        // If isInternetAvailable returns false, takeWhile completes the stream empty, so no
        // loading is shown and no request is sent, while doFinally still dismisses loading;
        // otherwise loading shows on the calling thread, the request runs on the io scheduler and
        // the result arrives on the main thread.
        compositeDisposable.add(
                Observable.just(map)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(hashMap -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(hashMap -> RetrofitModule.anInterface().requestWallet(hashMap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .subscribe(walletResponse -> walletResponseMutableLiveData.setValue(walletResponse), this::onError)
        );
    }
}
