/*
 * Runs the story-reactions request off the main thread and hands the result to a callback set by
 * the fragment. The stream is kept in compositeDisposable, so it ends with the presenter's other
 * subscriptions when the presenter is cleared.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.stories;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class StoriesReactionsPresenter extends BasePresenter {

    private AppMutableLiveData<ReactionsResponse> storiesReactionsResponseMutableLiveData;

    //=============================================================================================
    public void setStoriesReactionsResponseMutableLiveData(AppMutableLiveData<ReactionsResponse> storiesReactionsResponseMutableLiveData) {
        // Must be set before requestStoriesReactions delivers a response, since the subscriber
        // calls it without a null check.
        this.storiesReactionsResponseMutableLiveData = storiesReactionsResponseMutableLiveData;
    }

    //=============================================================================================
    public void requestStoriesReactions(HashMap<String, String> params) {
        // When isInternetAvailable is false, the stream completes with no network call. Retrofit
        // runs on the io scheduler and the result comes back on the main thread. Responses that
        // fail NetworkUtil.check are dropped silently, and errors go to onError.
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(p -> RetrofitModule.anInterface().requestReactions(p))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response ->
                        storiesReactionsResponseMutableLiveData.setValue(response), this::onError));
    }

}
