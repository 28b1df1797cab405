/*
 * Sends the followers, follow and unfollow network calls for the shops list and hands each result
 * to a callback that the view registers through the setters. Each call first checks connectivity,
 * runs the Retrofit request on the IO scheduler and delivers the response on the Android main
 * thread, with errors going to the inherited onError. Every subscription is added to the inherited
 * compositeDisposable. The setters must run before any request, since results are passed to the
 * fields without a null check.
 */
package com.solsatia.krafttopia.ui.fragments.followers.shops;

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

public class ShopsFollowersPresenter extends BasePresenter {
    private AppMutableLiveData<ShopsResponse> shopsFollowersResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    public void setFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setShopsFollowersResponseMutableLiveData(final AppMutableLiveData<ShopsResponse> shopsFollowersResponseMutableLiveData) {
        this.shopsFollowersResponseMutableLiveData = shopsFollowersResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    public void requestShopsFollowers(HashMap<String, String> body) {
        // When isInternetAvailable returns false, the single-item stream just completes: no
        // request is made and no callback fires. Observing on IO before flatMap keeps the call off
        // the main thread, and a response that fails NetworkUtil.check is dropped without reaching
        // the view.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestShopsFollowers(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> shopsFollowersResponseMutableLiveData.setValue(response),
                                this::onError
                        ));
    }

    /**
     * Unlike the list request, the connectivity check here gets a callback that sends the same
     * follow again with the same index and body, and the response is not filtered through
     * NetworkUtil.check.
     */
    public void requestFollow(int selectedPostIndex, HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(map -> isInternetAvailable(() -> requestFollow(selectedPostIndex, body)))
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    // The clicked row's index is stored on the response so the
                                    // follow callback can tell which row it belongs to.
                                    response.setIndex(selectedPostIndex);
                                    followResponseMutableLiveData.setValue(response);
                                },
                                this::onError
                        ));
    }

    /**
     * Built the same way as requestFollow, with a retry callback for the same body, but no row
     * index is stored on the response.
     */
    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(map -> isInternetAvailable(() -> requestUnFollow(body)))
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestUnFollow(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> unFollowResponseMutableLiveData.setValue(response),
                                this::onError
                        ));
    }
}
