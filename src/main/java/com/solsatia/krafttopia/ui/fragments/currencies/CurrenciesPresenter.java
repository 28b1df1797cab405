/*
 * Fetches the currency list on a background thread and hands each accepted response to the
 * callback the fragment registers. That callback must be set before requestCurrencies is called.
 */
package com.solsatia.krafttopia.ui.fragments.currencies;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.CurrenciesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class CurrenciesPresenter extends BasePresenter {
    private AppMutableLiveData<CurrenciesResponse> currenciesResponseMutableLiveData;

    public void setCurrenciesResponseMutableLiveData(AppMutableLiveData<CurrenciesResponse> currenciesResponseMutableLiveData) {
        this.currenciesResponseMutableLiveData = currenciesResponseMutableLiveData;
    }

    public void requestCurrencies() {
        // The single dummy item only drives the chain. When there is no internet, takeWhile
        // completes at once, so no loading appears and no call is made. The Retrofit call runs on
        // io and results come back to main. doFinally hides the loading on completion, error or
        // disposal. A response that NetworkUtil.check rejects ends the stream without reaching the
        // callback, and errors go to onError.
        compositeDisposable.add(Observable.just("").takeWhile(this::isInternetAvailable)
                .doOnNext(v -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(v -> RetrofitModule.anInterface().requestCurrencies())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> currenciesResponseMutableLiveData.setValue(response), this::onError));
    }

}
