/*
 * Runs the contributor shop search for ContributeShopDialog and hands each accepted response to
 * the single callback set by setContributeShopResponseMutableLiveData.
 */
package com.solsatia.krafttopia.ui.dialogs.contribute;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ContributeShopResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ContributeShopPresenter extends BasePresenter {
    private AppMutableLiveData<ContributeShopResponse> contributeShopResponseMutableLiveData;

    public void setContributeShopResponseMutableLiveData(final AppMutableLiveData<ContributeShopResponse> contributeShopResponseMutableLiveData) {
        this.contributeShopResponseMutableLiveData = contributeShopResponseMutableLiveData;
    }

    public void requestContributeShop(HashMap<String, String> queryMap) {
        // The map is emitted only while isInternetAvailable passes; otherwise the stream completes
        // without a request. The Retrofit call runs on the io scheduler and the result moves to
        // the main thread. Only responses passing NetworkUtil.check reach the callback, and errors
        // go to onError. The subscription joins compositeDisposable from BasePresenter.
        compositeDisposable.add(Observable.just(queryMap).takeWhile(this::isInternetAvailable).observeOn(Schedulers.io()).flatMap(i -> RetrofitModule.anInterface().requestContributeShop(i)).observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(i -> contributeShopResponseMutableLiveData.setValue(i), this::onError));
    }
}
