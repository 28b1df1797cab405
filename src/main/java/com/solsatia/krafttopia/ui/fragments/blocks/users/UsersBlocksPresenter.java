/*
 * Sends the users-blocks list request and the unblock request for UsersBlocksFragment. Each result
 * is delivered to a callback that the fragment registers through the setters before any request.
 * Each call emits the body once, skips the call when isInternetAvailable is false, runs the
 * Retrofit request on the io scheduler, and passes responses that NetworkUtil.check accepts to the
 * callback on the main thread. Errors go to onError, and each subscription is added to
 * compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.blocks.users;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BlocksResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class UsersBlocksPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> unblockResponseMutableLiveData;
    /**
     * Must be set before requestUsersBlocks; otherwise, setValue on arrival of a response would be
     * called on null.
     */
    private AppMutableLiveData<BlocksResponse> usersBlocksResponseMutableLiveData;

    public void setUnblockResponseMutableLiveData(AppMutableLiveData<BaseResponse> unblockResponseMutableLiveData) {
        this.unblockResponseMutableLiveData = unblockResponseMutableLiveData;
    }

    public void setUsersBlocksResponseMutableLiveData(AppMutableLiveData<BlocksResponse> usersBlocksResponseMutableLiveData) {
        this.usersBlocksResponseMutableLiveData = usersBlocksResponseMutableLiveData;
    }

    public void requestUsersBlocks(HashMap<String, String> body) {
        // With no connection, takeWhile ends the stream empty, so no callback runs for this
        // request. Otherwise, flatMap performs the call on the io scheduler, the result is
        // switched back to the main thread, and it is dropped there if NetworkUtil.check rejects
        // it.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<BlocksResponse>>) signUpRequest -> RetrofitModule.anInterface().requestUsersBlocks(signUpRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response ->
                        usersBlocksResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestUnBlock(HashMap<String, String> body) {
        // Same chain as requestUsersBlocks; the response is handed to
        // unblockResponseMutableLiveData, which must be set beforehand.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<BaseResponse>>) signUpRequest -> RetrofitModule.anInterface().requestUnBlock(signUpRequest))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response ->
                        unblockResponseMutableLiveData.setValue(response),
                        this::onError));
    }
}
