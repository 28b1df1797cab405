/*
 * Sends the story-comment history request that the fragment builds and hands the reply back
 * through a callback. The request runs only if isInternetAvailable allows it, makes the API call
 * after moving off the main thread, and returns to the main thread. A reply that fails
 * NetworkUtil.check ends the stream without reaching the callback, and errors go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.history_comments.stories;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.HistoryCommentsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class StoriesCommentsPresenter extends BasePresenter {

    /**
     * Must be set before requestStoriesComments is first called; the fragment does this in init.
     */
    private AppMutableLiveData<HistoryCommentsResponse> storiesCommentsResponseMutableLiveData;

    public void setStoriesCommentsResponseMutableLiveData(AppMutableLiveData<HistoryCommentsResponse> storiesCommentsResponseMutableLiveData) {
        this.storiesCommentsResponseMutableLiveData = storiesCommentsResponseMutableLiveData;
    }

    public void requestStoriesComments(HashMap<String, String> requestBody) {
        // Each subscription is added to compositeDisposable, so the presenter's clear can cover
        // requests that are still in flight.
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestHistoryComments(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> storiesCommentsResponseMutableLiveData.setValue(response), this::onError));
    }

}
