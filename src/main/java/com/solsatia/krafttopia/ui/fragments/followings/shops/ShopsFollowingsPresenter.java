/*
 * Runs the three network calls for the shops-followings screen and hands each result to a callback
 * set by the fragment. Each request is an Observable of the body that stops unless
 * isInternetAvailable passes. It then makes the Retrofit call on the io scheduler and delivers the
 * result on the Android main thread, and errors go to onError. Subscriptions are added to
 * compositeDisposable from BasePresenter. The setters must be called before any request, since
 * results are written to these fields without null checks.
 */
package com.solsatia.krafttopia.ui.fragments.followings.shops;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopsFollowingsPresenter extends BasePresenter {
    /**
     * Null until its setter is called, and it receives each followings page.
     */
    private AppMutableLiveData<ShopsResponse> shopsFollowingsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    public ShopsFollowingsPresenter() {
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setShopsFollowingsResponseMutableLiveData(AppMutableLiveData<ShopsResponse> shopsFollowingsResponseMutableLiveData) {
        this.shopsFollowingsResponseMutableLiveData = shopsFollowingsResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false, takeWhile completes the stream and no call is made.
     */
    public void requestShopsFollowings(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(requestShopsFollowingsBody -> RetrofitModule.anInterface().requestShopsFollowings(requestShopsFollowingsBody))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(requestShopsFollowingsResponse -> shopsFollowingsResponseMutableLiveData.setValue(requestShopsFollowingsResponse), this::onError)
        );
    }

    public void requestFollow(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(requestFollowBody -> isInternetAvailable(() -> requestFollow(selectedPostIndex, body)))
                        .observeOn(Schedulers.io())
                        .flatMap(requestFollowBody -> RetrofitModule.anInterface().requestFollow(requestFollowBody))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(followResponse -> {
                            // Stamps the list index on the response so that the receiver can tell
                            // which item it belongs to.
                            followResponse.setIndex(selectedPostIndex);
                            followResponseMutableLiveData.setValue(followResponse);
                        }, this::onError)
        );
    }

    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(requestUnFollowBody -> isInternetAvailable(() -> requestUnFollow(body)))
                        .observeOn(Schedulers.io())
                        .flatMap(requestUnFollowBody -> RetrofitModule.anInterface().requestUnFollow(requestUnFollowBody))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> unFollowResponseMutableLiveData.setValue(response), this::onError)
        );
    }


}
