/*
 * Sends a post search to the API and hands the reply to a callback registered by the fragment.
 * Each call is one-shot: the body is emitted, dropped when there is no connection, sent on the io
 * scheduler, and checked on the main thread before the callback gets it. Subscriptions go into the
 * base presenter's composite disposable.
 */
package com.solsatia.krafttopia.ui.fragments.search.posts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostsSearchPresenter extends BasePresenter {
    /**
     * Must be set before the first request, because the subscriber writes to it on the main
     * thread.
     */
    private AppMutableLiveData<PostsResponse> postsResponseMutableLiveData;

    /**
     * Set posts LiveData.
     *
     * @param postsResponseMutableLiveData postsResponseMutableLiveData.
     */
    public void setPostsResponseMutableLiveData(AppMutableLiveData<PostsResponse>
                                                        postsResponseMutableLiveData) {
        this.postsResponseMutableLiveData = postsResponseMutableLiveData;
    }

    /**
     * Request search posts.
     *
     * @param body HashMap of request body.
     */
    public void requestSearchPosts(HashMap<String, String> body) {
        // When isInternetAvailable is false, takeWhile completes the stream without calling the
        // API or the callback; replies failing NetworkUtil.check end it the same way, and errors
        // go to onError.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestSearchPosts(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(postsResponse -> postsResponseMutableLiveData.setValue(postsResponse),
                        this::onError));
    }
}
