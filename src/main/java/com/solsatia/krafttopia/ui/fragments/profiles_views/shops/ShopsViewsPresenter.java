/*
 * Runs the network calls for the shop views list and for follow and unfollow, and delivers each
 * reply to a callback the fragment sets through the matching setter. Every call starts from its
 * request body and stops without contacting the server when isInternetAvailable says no. The
 * Retrofit call runs on the IO scheduler, the result returns to the main thread, and errors pass
 * to onError. Subscriptions are added to compositeDisposable. Only the list call also drops
 * replies that fail NetworkUtil.check.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_views.shops;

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

public class ShopsViewsPresenter extends BasePresenter {

    private AppMutableLiveData<ShopsResponse> shopsViewsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    /**
     * Each setter must run before its matching request, because replies are written straight into
     * these fields.
     */
    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setShopsViewsResponseMutableLiveData(AppMutableLiveData<ShopsResponse> shopsViewsResponseMutableLiveData) {
        this.shopsViewsResponseMutableLiveData = shopsViewsResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * The body passes through unchanged as the Retrofit parameters, and the reply reaches the
     * fragment only when both the connection check and NetworkUtil.check pass.
     */
    public void requestShopsViews(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(params -> RetrofitModule.anInterface().requestShopsViews(params))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                shopsResponse -> shopsViewsResponseMutableLiveData.setValue(shopsResponse),
                                this::onError
                        )
        );
    }

    /**
     * isInternetAvailable receives a callback that calls requestFollow again with the same index
     * and body.
     */
    public void requestFollow(int index, HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(followParams -> isInternetAvailable(() -> requestFollow(index, body)))
                        .observeOn(Schedulers.io())
                        .flatMap(followParams -> RetrofitModule.anInterface().requestFollow(followParams))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                baseResponse -> {
                                    // The index is stamped on the reply so the receiver can tell
                                    // which row it belongs to; e.g. a click on row 4 yields a
                                    // response with index 4.
                                    baseResponse.setIndex(index);
                                    followResponseMutableLiveData.setValue(baseResponse);
                                },
                                this::onError
                        )
        );
    }

    /**
     * Works like requestFollow but without an index, and its callback re-issues requestUnFollow
     * with the same body.
     */
    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(followParams -> isInternetAvailable(() -> requestUnFollow(body)))
                        .observeOn(Schedulers.io())
                        .flatMap(followParams -> RetrofitModule.anInterface().requestUnFollow(followParams))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                baseResponse -> unFollowResponseMutableLiveData.setValue(baseResponse),
                                this::onError
                        )
        );
    }
}
