/*
 * Runs the react list, add-react and follow calls for StoryReactsDialog with RxJava and delivers
 * results through callbacks the dialog sets. Each chain passes the request map on only if
 * isInternetAvailable accepts it, calls the Retrofit API on the io scheduler, returns to the main
 * thread, and is kept in compositeDisposable. The chains differ in what reaches the dialog: list
 * results are filtered by NetworkUtil.check, follow results are all forwarded with the row index,
 * and add-react results are dropped.
 */
package com.solsatia.krafttopia.ui.dialogs.story_reacts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class StoryReactsPresenter extends BasePresenter {

    private AppMutableLiveData<ReactsResponse> storyReactsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setStoryReactsResponseMutableLiveData(AppMutableLiveData<ReactsResponse> storyReactsResponseMutableLiveData) {
        this.storyReactsResponseMutableLiveData = storyReactsResponseMutableLiveData;
    }

    public void requestFollow(int selectedStoryIndex, HashMap<String, String> map) {
        // The connectivity check gets a lambda that calls requestFollow again with the same index
        // and map. There is no NetworkUtil.check filter, so failed replies also reach the
        // callback. Setting the index before setValue lets the dialog match each reply to its row.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(map1 -> isInternetAvailable(() -> requestFollow(selectedStoryIndex, map))).observeOn(Schedulers.io())
                .flatMap(map1 -> RetrofitModule.anInterface().requestFollow(map1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    response.setIndex(selectedStoryIndex);
                    followResponseMutableLiveData.setValue(response);
                }, e -> onError(e)));
    }

    public void requestStoryReacts(HashMap<String, String> map) {
        // A response that fails NetworkUtil.check ends the chain without reaching the callback,
        // and errors go to onError.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map1 -> RetrofitModule.anInterface().requestStoryReacts(map1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> storyReactsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestAddStoryReact(HashMap<String, String> map) {
        // Successful emissions are ignored; only errors are reported, through onError.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map1 -> RetrofitModule.anInterface().requestAddStoryReact(map1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBodyResponse -> {
                        }
                        , this::onError));
    }
}
