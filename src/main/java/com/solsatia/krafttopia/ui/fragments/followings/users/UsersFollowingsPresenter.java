/*
 * Runs the network calls behind the users-followings screen as RxJava chains and hands each result
 * to a callback that the fragment registers through the three setters. Every chain starts from the
 * request map and ends without a call when isInternetAvailable rejects it; otherwise it makes the
 * Retrofit call on the io scheduler, delivers the result on the Android main thread and routes
 * errors to onError. Each subscription is added to the compositeDisposable inherited from
 * BasePresenter. The setters must be called before a response arrives, because the subscribers
 * call setValue on these fields directly.
 */
package com.solsatia.krafttopia.ui.fragments.followings.users;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class UsersFollowingsPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData, unFollowResponseMutableLiveData;
    private AppMutableLiveData<UsersResponse> usersFollowingsResponseMutableLiveData;

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    public void setUsersFollowingsResponseMutableLiveData(AppMutableLiveData<UsersResponse> usersFollowingsResponseMutableLiveData) {
        this.usersFollowingsResponseMutableLiveData = usersFollowingsResponseMutableLiveData;
    }

    public void requestUsersFollowings(HashMap<String, String> body) {
        // If there is no connection, takeWhile completes the stream empty, so no call is made and
        // no callback fires; a response that fails NetworkUtil.check is dropped the same way.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestUsersFollowings(params))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> usersFollowingsResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestFollow(int position, HashMap<String, String> body) {
        // Here isInternetAvailable is given a lambda that repeats this same request with the same
        // position and body.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(params -> isInternetAvailable(() -> requestFollow(position, body)))
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestFollow(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The row position is stored on the response so the receiver can tell which
                    // row it belongs to.
                    response.setIndex(position);
                    followResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(params -> isInternetAvailable(() -> requestUnFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestUnFollow(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> unFollowResponseMutableLiveData.setValue(response), this::onError));
    }

}
