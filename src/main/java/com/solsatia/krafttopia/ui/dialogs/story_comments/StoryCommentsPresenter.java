/*
 * Runs the two comment network calls for StoryCommentsDialog with RxJava and passes each result to
 * a callback the dialog registers through the setters. Both chains use the same order: the request
 * map goes on only if isInternetAvailable accepts it, the Retrofit call runs on the io scheduler,
 * and the result returns on the main thread. Each subscription is added to compositeDisposable
 * from BasePresenter.
 */
package com.solsatia.krafttopia.ui.dialogs.story_comments;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class StoryCommentsPresenter extends BasePresenter {

    /**
     * Receives list responses. It must be set before requestStoryComments delivers a result,
     * because setValue is called on it directly.
     */
    private AppMutableLiveData<CommentsResponse> storyCommentsResponseMutableLiveData;
    private AppMutableLiveData<CommentsResponse> addStoryCommentResponseMutableLiveData;

    public void setAddStoryCommentResponseMutableLiveData(AppMutableLiveData<CommentsResponse> addStoryCommentResponseMutableLiveData) {
        this.addStoryCommentResponseMutableLiveData = addStoryCommentResponseMutableLiveData;
    }

    public void setStoryCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> storyCommentsResponseMutableLiveData) {
        this.storyCommentsResponseMutableLiveData = storyCommentsResponseMutableLiveData;
    }

    public void requestStoryComments(HashMap<String, String> map) {
        // takeWhile completes the chain without calling the API when isInternetAvailable returns
        // false. On the main thread, a response that fails NetworkUtil.check also ends the chain,
        // so only checked responses reach the callback, and errors go to onError.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map1 -> RetrofitModule.anInterface().requestStoryComments(map1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> storyCommentsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestAddStoryComment(HashMap<String, String> map) {
        // Same pipeline as requestStoryComments, ending in the add-comment callback instead.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map1 -> RetrofitModule.anInterface().requestAddStoryComment(map1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addStoryCommentResponseMutableLiveData.setValue(response),
                        this::onError));
    }
}
