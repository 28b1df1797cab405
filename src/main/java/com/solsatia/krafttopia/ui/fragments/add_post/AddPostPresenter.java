/*
 * Fetches the shop list through RetrofitModule's requestMyShops call and delivers the response to
 * the callback the fragment registers. The empty string only starts the stream. Unlike the
 * add-phone request, this one shows no loading indicator, and it goes through the same internet
 * check, io call, main-thread switch and NetworkUtil.check filter. The subscription joins the
 * inherited compositeDisposable, and errors go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.add_post;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AddPostPresenter extends BasePresenter {
    /**
     * Must be set before requestMyShops returns, because the success handler calls setValue on it
     * without a null check.
     */
    private AppMutableLiveData<MyShopsResponse> getMyShopsResponseMutableLiveData;

    public void setGetMyShopsResponseMutableLiveData(AppMutableLiveData<MyShopsResponse> getMyShopsResponseMutableLiveData) {
        this.getMyShopsResponseMutableLiveData = getMyShopsResponseMutableLiveData;
    }

    public void requestMyShops(){
        AddPostPresenter presenter = this;
        // Offline, the stream completes with no call made. A response that fails NetworkUtil.check
        // is dropped, so the fragment's share-on dialog is never created and the share-on button
        // does nothing.
        compositeDisposable.add(
                Observable.just("")
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(s -> RetrofitModule.anInterface().requestMyShops())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(myShopsResponse -> {
                            getMyShopsResponseMutableLiveData.setValue(myShopsResponse);
                        }, throwable -> presenter.onError(throwable))
        );
    }
}
