/*
 * Fetches the user's shops off the main thread and passes each accepted response on the main
 * thread to the callback the fragment registered.
 */
package com.solsatia.krafttopia.ui.fragments.add_kraft;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddKraftPresenter extends BasePresenter {
    /**
     * Must be set before requestMyShops, since the success path calls setValue on it.
     */
    private AppMutableLiveData<MyShopsResponse> getMyShopsResponseMutableLiveData;

    public void setGetMyShopsResponseMutableLiveData(AppMutableLiveData<MyShopsResponse> getMyShopsResponseMutableLiveData) {
        this.getMyShopsResponseMutableLiveData = getMyShopsResponseMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false, the chain completes without calling the API. The
     * request runs on the io scheduler, and its result is observed on the main thread. Responses
     * that NetworkUtil.check rejects end the stream without delivery, and errors go to onError.
     * The subscription is kept in compositeDisposable.
     */
    public void requestMyShops() {
        AddKraftPresenter presenter = this;
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestMyShops())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> getMyShopsResponseMutableLiveData.setValue(response),
                        e -> presenter.onError(e)));
    }
}
