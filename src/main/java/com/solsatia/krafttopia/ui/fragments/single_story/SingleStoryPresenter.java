/*
 * Runs the two story network calls for SingleStoryFragment as RxJava chains held in the inherited
 * compositeDisposable. Each chain ends without emitting when isInternetAvailable is false, makes
 * its Retrofit call on the io scheduler and switches back to the main thread. Only the fetch
 * result is passed on, through the callback the fragment registers.
 */
package com.solsatia.krafttopia.ui.fragments.single_story;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.StoryResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SingleStoryPresenter extends BasePresenter {


    /**
     * Must be set before requestSingleStory delivers a response, since the subscriber calls
     * setValue on it.
     */
    private AppMutableLiveData<StoryResponse> singleStoryResponseMutableLiveData;

    public SingleStoryPresenter() {
    }

    public void setSingleStoryResponseMutableLiveData(AppMutableLiveData<StoryResponse> singleStoryResponseMutableLiveData) {
        this.singleStoryResponseMutableLiveData = singleStoryResponseMutableLiveData;
    }

    public void requestSingleStory(HashMap<String, String> map) {

        // The first takeWhile completes the chain without emitting when offline, so no loading is
        // shown and no call is made. doFinally hides the loading indicator after completion, error
        // or disposal. The second takeWhile drops responses that fail NetworkUtil.check.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(m -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(m -> RetrofitModule.anInterface().requestSingleStory(m))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(p -> singleStoryResponseMutableLiveData.setValue(p),
                        this::onError));
    }

    /**
     * The response is ignored; only errors reach onError.
     */
    public void requestStorySeeing(HashMap<String, String> map) {

        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(m -> RetrofitModule.anInterface().requestStorySeeing(m))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                },
                        this::onError));
    }
}
