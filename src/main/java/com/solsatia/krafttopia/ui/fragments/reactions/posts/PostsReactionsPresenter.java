/*
 * Wraps a single reactions request in an RxJava chain and sends the response to the callback given
 * through the setter. Connectivity is checked before the call, the Retrofit request runs on the io
 * scheduler, and the result comes back on the main thread. A response is delivered only if
 * NetworkUtil.check accepts it, and errors go to onError. Subscriptions are collected in the
 * inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.posts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostsReactionsPresenter extends BasePresenter {

    private AppMutableLiveData<ReactionsResponse> postsReactionsResponseMutableLiveData;

    public void setPostsReactionsResponseMutableLiveData(AppMutableLiveData<ReactionsResponse> postsReactionsResponseMutableLiveData) {
        this.postsReactionsResponseMutableLiveData = postsReactionsResponseMutableLiveData;
    }

    public void requestPostsReactions(HashMap<String, String> map) {
        // If either takeWhile test fails, the stream completes without delivering anything. The
        // setter must be called first, because the callback is invoked without a null check.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((global) -> RetrofitModule.anInterface().requestReactions(global))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(success -> postsReactionsResponseMutableLiveData.setValue(success),
                        this::onError));
    }
}
