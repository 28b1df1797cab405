/*
 * Uploads a story, a post or a kraft as multipart requests and hands each response to the
 * live-data holder given through the matching setter. Every request method follows the same chain:
 * a single placeholder item passes only if isInternetAvailable accepts it, the Retrofit call runs
 * on an io thread, the result moves to the main thread, NetworkUtil.check must accept it, and then
 * the holder's value is set, while errors go to onError. Each subscription is added to
 * compositeDisposable from BasePresenter. The matching setter has to be called before a request,
 * because the subscriber writes to the field without a null check.
 */
package com.solsatia.krafttopia.ui.activities;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.KraftResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter {

    /**
     * Each holder is null until its setter runs.
     */
    private AppMutableLiveData<KraftResponse> addKraftResponseMutableLiveData;
    private AppMutableLiveData<PostResponse> addPostResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> addStoryResponseAppMutableLiveData;

    public void setAddKraftResponseMutableLiveData(AppMutableLiveData<KraftResponse> addKraftResponseMutableLiveData) {
        this.addKraftResponseMutableLiveData = addKraftResponseMutableLiveData;
    }

    public void setAddPostResponseMutableLiveData(AppMutableLiveData<PostResponse> addPostResponseMutableLiveData) {
        this.addPostResponseMutableLiveData = addPostResponseMutableLiveData;
    }

    public void setAddStoryResponseAppMutableLiveData(AppMutableLiveData<BaseResponse> addStoryResponseAppMutableLiveData) {
        this.addStoryResponseAppMutableLiveData = addStoryResponseAppMutableLiveData;
    }

    public void requestAddStory(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        // When the internet check fails, takeWhile ends the chain without any network call.
        // flatMap ignores the placeholder string, and because the stream switches to io before
        // flatMap, the Retrofit observable is subscribed on an io thread.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestAddStory(map, file))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> addStoryResponseAppMutableLiveData.setValue(baseResponse), this::onError)
        );
    }

    public void requestAddPost(HashMap<String, RequestBody> map, List<MultipartBody.Part> images) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestAddPost(map, images))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(postResponse -> addPostResponseMutableLiveData.setValue(postResponse), this::onError)
        );
    }

    public void requestAddKraft(HashMap<String, RequestBody> map, MultipartBody.Part video, MultipartBody.Part thumbnail) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestAddKraft(map, video, thumbnail))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> addKraftResponseMutableLiveData.setValue(baseResponse), this::onError)
        );
    }
}
