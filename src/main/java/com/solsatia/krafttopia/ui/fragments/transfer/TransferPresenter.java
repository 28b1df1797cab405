/*
 * Runs the two wallet requests for the transfer screen and hands each response to the callback
 * that the fragment set. Each request starts as a one-item stream holding the request map. It
 * shows a loading state, makes the call off the main thread, returns to the main thread and
 * dismisses the loading on finish. Both setters must be called before a request completes, because
 * the subscribers call the fields directly.
 */
package com.solsatia.krafttopia.ui.fragments.transfer;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.WalletResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class TransferPresenter extends BasePresenter {
    private AppMutableLiveData<WalletResponse> findWalletResponseMutableLiveData;
    private AppMutableLiveData<WalletResponse> transferResponseMutableLiveData;

    public void setFindWalletResponseMutableLiveData(AppMutableLiveData<WalletResponse> findWalletResponseMutableLiveData) {
        this.findWalletResponseMutableLiveData = findWalletResponseMutableLiveData;
    }

    public void setTransferResponseMutableLiveData(AppMutableLiveData<WalletResponse> transferResponseMutableLiveData) {
        this.transferResponseMutableLiveData = transferResponseMutableLiveData;
    }

    public void requestFindWallet(final HashMap<String, String> map) {
        // If isInternetAvailable rejects the map, the stream completes without a request and only
        // dismissLoading runs. The observeOn before flatMap makes the call on an io thread, and
        // the later observeOn delivers the result on the main thread. Errors go to onError.
        compositeDisposable.add(Observable.just(map).takeWhile(this::isInternetAvailable)
                .doOnNext(hashMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(hashMap -> RetrofitModule.anInterface().requestFindWallet(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(walletResponse -> findWalletResponseMutableLiveData.setValue(walletResponse), throwable -> onError(throwable)));
    }

    public void requestTransfer(final HashMap<String, String> map) {
        // Unlike the find request, the response must also pass NetworkUtil.check. A rejected
        // response completes the stream quietly, so the transfer callback is not called, and the
        // screen stays open.
        compositeDisposable.add(Observable.just(map).takeWhile(this::isInternetAvailable)
                .doOnNext(hashMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(hashMap -> RetrofitModule.anInterface().requestTransfer(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(walletResponse -> transferResponseMutableLiveData.setValue(walletResponse), throwable -> onError(throwable)));
    }
}
