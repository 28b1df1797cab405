/*
 * Sends user search and follow requests and passes the replies to callbacks that the fragment
 * sets. Each call wraps the request map in an Observable and skips the network when offline. It
 * runs the Retrofit call on the io scheduler and observes the result on the main thread. Errors go
 * to onError, and subscriptions are kept in compositeDisposable. The callbacks must be set before
 * a request is made, because each reply calls setValue on them.
 */
package com.solsatia.krafttopia.ui.fragments.search.users;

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

public class UsersSearchPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    private AppMutableLiveData<UsersResponse> usersResponseMutableLiveData;

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setUsersResponseMutableLiveData(AppMutableLiveData<UsersResponse> usersResponseMutableLiveData) {
        this.usersResponseMutableLiveData = usersResponseMutableLiveData;
    }

    public void requestSearchUsers(HashMap<String, String> request) {
        // After the switch to the main thread, replies that fail NetworkUtil.check end the stream,
        // so only successful pages reach the callback.
        compositeDisposable.add(Observable.just(request).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(r -> RetrofitModule.anInterface().requestSearchUsers(request))
                .observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                            usersResponseMutableLiveData.setValue(response);
                        }
                        , this::onError));
    }

    public void requestFollow(int selectedPostIndex, HashMap<String, String> request) {
        // Unlike search, this stream has no NetworkUtil.check filter, so failed replies also reach
        // the callback and the fragment decides what to do.
        compositeDisposable.add(Observable.just(request).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(r -> RetrofitModule.anInterface().requestFollow(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stores the clicked row's index on the reply so the fragment can undo the
                    // follow on that row.
                    response.setIndex(selectedPostIndex);
                    followResponseMutableLiveData.setValue(response);
                }, this::onError));
    }


}
