/*
 * Fetches the colour list for the filter screen. The call runs on the IO scheduler only when the
 * internet is available, and the result comes back on the main thread. Only responses that pass
 * NetworkUtil.check reach the callback, while errors go to onError. The callback must be set
 * before requestColors, which keeps its subscription in the shared disposable set.
 */
package com.solsatia.krafttopia.ui.fragments.filter;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ColorsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FilterPresenter extends BasePresenter {
    private AppMutableLiveData<ColorsResponse> colorsResponseMutableLiveData;

    public void setColorsResponseMutableLiveData(AppMutableLiveData<ColorsResponse> colorsResponseMutableLiveData) {
        this.colorsResponseMutableLiveData = colorsResponseMutableLiveData;
    }
    public void requestColors() {
        // The empty string only starts the chain; the request itself takes no arguments.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestColors())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> colorsResponseMutableLiveData.setValue(response), this::onError));
    }
}
