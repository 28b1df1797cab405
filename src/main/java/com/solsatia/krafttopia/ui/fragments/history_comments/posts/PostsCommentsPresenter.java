/*
 * Fetches one page of post comments for the fragment's parameter map and hands the reply to the
 * callback the fragment registered. That callback must be set before any reply arrives.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments.posts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.HistoryCommentsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostsCommentsPresenter extends BasePresenter {

    private AppMutableLiveData<HistoryCommentsResponse> postsCommentsResponseMutableLiveData;

    public void setPostsCommentsResponseMutableLiveData(AppMutableLiveData<HistoryCommentsResponse> postsCommentsResponseMutableLiveData) {
        this.postsCommentsResponseMutableLiveData = postsCommentsResponseMutableLiveData;
    }

    public void requestPostsComments(HashMap<String, String> map) {
        // If isInternetAvailable returns false, the stream completes and no request is sent. The
        // call runs on the io scheduler, and NetworkUtil.check then runs on the main thread. Only
        // replies that pass it reach the callback, and errors go to onError. The subscription is
        // held in compositeDisposable.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(it -> RetrofitModule.anInterface().requestHistoryComments(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(historyCommentsResponse -> postsCommentsResponseMutableLiveData.setValue(historyCommentsResponse),
                        throwable -> onError(throwable)));
    }
}
