/*
 * Fetches the user's needed-data description and passes the reply to the callback set by
 * NeededDataProcessorFragment, using the same connectivity check, loading indicator and thread
 * switching as MyShopsPresenter.
 */
package com.solsatia.krafttopia.ui.fragments.needed_data_processor;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.NeededDataResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NeededDataProcessorPresenter extends BasePresenter {
    private AppMutableLiveData<NeededDataResponse> neededDataResponseMutableLiveData;

    public void setNeededDataResponseMutableLiveData(AppMutableLiveData<NeededDataResponse> neededDataResponseMutableLiveData) {
        this.neededDataResponseMutableLiveData = neededDataResponseMutableLiveData;
    }

    public void requestNeededData() {
        // No NetworkUtil.check filter follows the call, so every reply, failed or not, reaches the
        // fragment, which sorts it with isSuccess and isNeedData; with no connection takeWhile
        // ends the chain and the callback is never called.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(it -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule.anInterface().requestNeededData())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> neededDataResponseMutableLiveData.setValue(response), this::onError));
    }
}
