/*
 * Sends one securities page request for the fragment and returns the reply through a stored
 * callback. The request runs only when the connectivity check passes, goes out on the io scheduler
 * and comes back on the main thread. setSecuritiesResponseMutableLiveData must be called before
 * requestSecurities, because the subscriber calls that callback directly.
 */
package com.solsatia.krafttopia.ui.fragments.securities;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.SecuritiesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SecuritiesPresenter extends BasePresenter {
    private AppMutableLiveData<SecuritiesResponse> securitiesResponseMutableLiveData;

    public void setSecuritiesResponseMutableLiveData(AppMutableLiveData<SecuritiesResponse> securitiesResponseMutableLiveData) {
        this.securitiesResponseMutableLiveData = securitiesResponseMutableLiveData;
    }

    public void requestSecurities(HashMap<String, String> body) {
        // Replies that fail NetworkUtil.check end the stream without reaching the callback, and
        // stream errors go to onError. The subscription is added to compositeDisposable.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(model -> RetrofitModule.anInterface().requestSecurities(model))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        searchResponse -> {
                            securitiesResponseMutableLiveData.setValue(searchResponse);
                        }
                        , this::onError)
        );
    }
}
