/*
 * Runs the users-list, follow and unfollow requests as RxJava chains whose subscriptions are
 * collected in the inherited compositeDisposable. Each chain first passes the body through
 * isInternetAvailable, calls the Retrofit interface on the io scheduler, and hands the result on
 * the main thread to a callback the fragment registered through the setters. The setters must
 * therefore be called before any request.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.users;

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

public class UsersViewsPresenter extends BasePresenter {

    private AppMutableLiveData<UsersResponse> usersViewsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    public void setFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    public void setUsersViewsResponseMutableLiveData(final AppMutableLiveData<UsersResponse> usersViewsResponseMutableLiveData) {
        this.usersViewsResponseMutableLiveData = usersViewsResponseMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false the chain completes without a network call; a result
     * that fails NetworkUtil.check on the main thread is dropped, and errors go to the inherited
     * onError.
     */
    public void requestUsersViews(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestUsersViews(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> usersViewsResponseMutableLiveData.setValue(result),
                        throwable -> onError(throwable)));
    }

    public void requestFollow(int userIndex, HashMap<String, String> body) {
        // Here isInternetAvailable also receives a callback that reissues the same request with
        // the same index and body; unlike the list request, results are not filtered by
        // NetworkUtil.check.
        compositeDisposable.add(Observable.just(body).takeWhile(map -> isInternetAvailable(() -> requestFollow(userIndex, body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The clicked row's index is written onto the response before delivery so the
                    // receiver can tell which user it concerns.
                    result.setIndex(userIndex);
                    followResponseMutableLiveData.setValue(result);
                }, throwable -> onError(throwable)));
    }

    public void requestUnFollow(HashMap<String, String> body) {
        // Same shape as requestFollow, with a callback that reissues the unfollow, but no index is
        // attached to the result.
        compositeDisposable.add(Observable.just(body).takeWhile(map -> isInternetAvailable(() -> requestUnFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestUnFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> unFollowResponseMutableLiveData.setValue(result),
                        throwable -> onError(throwable)));
    }

}
