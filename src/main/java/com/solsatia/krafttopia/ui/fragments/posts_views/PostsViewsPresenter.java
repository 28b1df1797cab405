/*
 * Sends posts-views requests and hands each response to the callback the fragment registers. Every
 * subscription is added to the inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.posts_views;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.PostsViewsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostsViewsPresenter extends BasePresenter {

    private AppMutableLiveData<PostsViewsResponse> postsViewsResponseMutableLiveData;

    public void setPostsViewsResponseMutableLiveData(AppMutableLiveData<PostsViewsResponse> postsViewsResponseMutableLiveData) {
        this.postsViewsResponseMutableLiveData = postsViewsResponseMutableLiveData;
    }

    /**
     * The map is dropped without a call when isInternetAvailable rejects it. The call runs on the
     * io scheduler and the result comes back on the main thread. A response failing
     * NetworkUtil.check ends the stream before the callback, and errors go to onError. The
     * callback must be set first.
     */
    public void requestPostsViews(HashMap<String, String> data) {
        compositeDisposable.add(Observable
                .just(data)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPostsViews(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(postsViewsResponse -> postsViewsResponseMutableLiveData.setValue(postsViewsResponse), this::onError));
    }
}
