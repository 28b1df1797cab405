/*
 * Sends the profile-stories screen's requests, one RxJava chain per request type. Each chain runs
 * only if isInternetAvailable passes, makes the Retrofit call on the io scheduler and returns to
 * the main thread. Failures go to onError. Only requestProfileStories hands a result back, through
 * the callback the fragment sets. The other chains ignore their responses, and the mute and report
 * chains show and hide a loading indicator around the call.
 */
package com.solsatia.krafttopia.ui.fragments.profiles_stories.profile_story;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ProfileStoriesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ProfileStoriesPresenter extends BasePresenter {

    /**
     * Receives the profile-stories response on the main thread. It must be set before
     * requestProfileStories is called.
     */
    private AppMutableLiveData<ProfileStoriesResponse> profileStoriesMutableLiveData;

    public void setProfileStoriesMutableLiveData(AppMutableLiveData<ProfileStoriesResponse> profileStoriesMutableLiveData) {
        this.profileStoriesMutableLiveData = profileStoriesMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false, takeWhile ends the stream before any loading or
     * network call. After the call, doFinally hides the loading on success, error or disposal. The
     * second takeWhile passes the response to the callback only when NetworkUtil.check accepts it;
     * otherwise the stream just completes.
     */
    public void requestProfileStories(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(v -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestProfileStories(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response ->
                                        profileStoriesMutableLiveData.setValue(response)
                                , this::onError)
        );
    }

    /**
     * Sent in the background: there is no loading indicator and the response is dropped, so only
     * errors reach onError.
     */
    public void requestStorySeeing(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestStorySeeing(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, this::onError)
        );
    }

    /**
     * Shows the dismissible loading for the length of the call. The result is not used; only
     * errors are handled.
     */
    public void requestMuteProfileStories(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(v -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestMuteProfileStories(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .subscribe(response -> {
                        }, this::onError)
        );
    }

    public void requestStoryReport(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(v -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestStoryReport(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .subscribe(response -> {
                        }, this::onError)
        );
    }

    /**
     * No loading is shown, so the fragment's reaction dots update at once without waiting for this
     * call.
     */
    public void requestAddStoryReact(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestAddStoryReact(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, this::onError)
        );
    }

    /**
     * Built like the other background calls, and its response is dropped.
     */
    public void requestFollow(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable
                        .just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestFollow(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, this::onError)
        );
    }


}
