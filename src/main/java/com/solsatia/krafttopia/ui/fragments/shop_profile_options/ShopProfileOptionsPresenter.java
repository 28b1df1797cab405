/*
 * Sends the shop options requests through Retrofit with RxJava and hands results to callbacks that
 * the fragment sets. Each request starts from its body map and stops without a call when
 * isInternetAvailable returns false. The call runs on the io scheduler, the result is delivered on
 * the main thread, and every subscription is added to compositeDisposable from BasePresenter. The
 * setters must run before a request is made, because the subscribers call setValue with no null
 * check. Follow and unfollow pass on every response, block and branches pass on only those
 * NetworkUtil.check accepts, and notification control drops its result.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile_options;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopProfileOptionsPresenter extends BasePresenter {

    /**
     * Callbacks set by the fragment. Each stays null until its setter runs.
     */
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> blockResponseMutableLiveData;
    private AppMutableLiveData<BranchesResponse> branchesResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    public void setBlockResponseMutableLiveData(AppMutableLiveData<BaseResponse> blockResponseMutableLiveData) {
        this.blockResponseMutableLiveData = blockResponseMutableLiveData;
    }

    public void setBranchesResponseMutableLiveData(AppMutableLiveData<BranchesResponse> branchesResponseMutableLiveData) {
        this.branchesResponseMutableLiveData = branchesResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * When offline, takeWhile completes the chain without a request, and the no-connection
     * dialog's retry sends it again. The network call runs on the io scheduler and the result is
     * delivered on the main thread. Failed responses are not filtered here, because the fragment
     * relies on them to undo its optimistic change.
     */
    public void requestFollow(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(params -> isInternetAvailable(() -> requestFollow(body)))
                .observeOn(Schedulers.io()).flatMap(params -> RetrofitModule.anInterface().requestFollow(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> followResponseMutableLiveData.setValue(data), this::onError));
    }

    /**
     * Works like requestFollow: when offline, the retry re-sends this unfollow. Failed responses
     * are passed on so the fragment can restore the follow.
     */
    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(params -> isInternetAvailable(() -> requestUnFollow(body)))
                .observeOn(Schedulers.io()).flatMap(params -> RetrofitModule.anInterface().requestUnFollow(params))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> unFollowResponseMutableLiveData.setValue(data), this::onError));
    }

    public void requestBlock(HashMap<String, String> body) {
        // The offline check here gets no retry lambda. Loading is shown only once the body passes
        // that check, and doFinally hides it on completion, error or disposal. Only responses that
        // pass NetworkUtil.check reach the callback, and a failed one ends the stream there.
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable).doOnNext((params) -> showDismissibleLoading())
                .observeOn(Schedulers.io()).flatMap(params -> RetrofitModule.anInterface().requestBlock(params))
                .observeOn(AndroidSchedulers.mainThread()).doFinally(this::dismissLoading).takeWhile(NetworkUtil::check)
                .subscribe(data -> blockResponseMutableLiveData.setValue(data), this::onError));
    }

    /**
     * No loading indicator is shown. Responses that fail the check are dropped, so the fragment
     * keeps its current branch list and label.
     */
    public void requestBranches(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io()).flatMap(params -> RetrofitModule.anInterface().requestBranches(params))
                .observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check)
                .subscribe(data -> branchesResponseMutableLiveData.setValue(data), this::onError));
    }

    /**
     * The response is not delivered anywhere; a failed check only ends the stream, and errors go
     * to onError.
     */
    public void requestNotificationControl(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io()).flatMap(params -> RetrofitModule.anInterface().requestNotificationControl(params))
                .observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check)
                .subscribe(data -> {
                }, this::onError));
    }
}
