/*
 * Sends the profile-options requests for the fragment and passes each result back through a
 * callback it registered with the setters. Every request method wraps its map in a one-item
 * stream, calls RetrofitModule on the io scheduler, delivers on the main thread, and adds the
 * subscription to compositeDisposable from BasePresenter. The shops, block and notification
 * requests drop failed responses with NetworkUtil.check, so their callbacks only ever see
 * successes.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile_options;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class UserProfileOptionsPresenter extends BasePresenter {

    /**
     * These callbacks are supplied by the fragment, and each must be set before its matching
     * request completes.
     */
    private AppMutableLiveData<BaseResponse> blockResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;


    public void setBlockResponseMutableLiveData(final AppMutableLiveData<BaseResponse> blockResponseMutableLiveData) {
        this.blockResponseMutableLiveData = blockResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setMyShopsResponseMutableLiveData(final AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData) {
        this.myShopsResponseMutableLiveData = myShopsResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * Pattern shared by every request here: with no connection, takeWhile ends the stream before
     * any call, so nothing is delivered (follow and unfollow are sent again by the no-connection
     * dialog's retry). The call runs on the io scheduler and the result is handed over on the main
     * thread. There is no check filter, so failed responses reach the callback.
     */
    public void requestFollow(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(qs -> isInternetAvailable(() -> requestFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(qs -> RetrofitModule.anInterface().requestFollow(qs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> followResponseMutableLiveData.setValue(response),
                        this::onError));

    }

    /**
     * Works like requestFollow. With no connection, the retry action resends the same body through
     * this method.
     */
    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(qs -> isInternetAvailable(() -> requestUnFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(qs -> RetrofitModule.anInterface().requestUnFollow(qs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> unFollowResponseMutableLiveData.setValue(response),
                        this::onError));

    }

    /**
     * Unlike follow, the plain connectivity check has no retry. A dismissible loading indicator
     * shows before the call, and doFinally hides it on completion, error or disposal. Failed
     * responses are stopped by the check, so the callback receives only successes.
     */
    public void requestBlock(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(qs -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(qs -> RetrofitModule.anInterface().requestBlock(qs))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> blockResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * There is no loading indicator and no retry. Responses that fail NetworkUtil.check end the
     * stream without reaching the callback.
     */
    public void requestUserShops(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(qs -> RetrofitModule.anInterface().requestUserShops(qs))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> myShopsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * The response is discarded, because the fragment has already updated its local follow
     * settings. Only errors reach onError.
     */
    public void requestNotificationControl(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(qs -> RetrofitModule.anInterface().requestNotificationControl(qs))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                }, this::onError));
    }


}
