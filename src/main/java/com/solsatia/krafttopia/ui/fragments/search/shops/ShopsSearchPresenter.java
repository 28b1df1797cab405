/*
 * Keeps the callback for shop search results and sends follow requests for shops. A follow call
 * skips the network when offline, runs the Retrofit request on the io scheduler and returns to the
 * main thread. Only errors are handled there, through onError. The subscription is held in
 * compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.search.shops;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ShopsSearchResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopsSearchPresenter extends BasePresenter {

    private AppMutableLiveData<ShopsSearchResponse> shopsSearchResponseMutableLiveData;

    public void setShopsSearchResponseMutableLiveData(AppMutableLiveData<ShopsSearchResponse> shopsSearchResponseMutableLiveData) {
        this.shopsSearchResponseMutableLiveData = shopsSearchResponseMutableLiveData;
    }

    public void requestShopsSearch(HashMap<String, String> request) {
    }

    public void requestFollow(HashMap<String, String> request) {
        // When isInternetAvailable is false, takeWhile completes the stream without emitting, so
        // no request is sent and nothing reaches the subscriber.
        compositeDisposable.add(Observable.just(request).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(r -> RetrofitModule.anInterface().requestFollow(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                }, this::onError));
    }
}
