/*
 * Sends post edits and loads the user's shops as RxJava chains held in the inherited
 * compositeDisposable. Both chains check connectivity and then call Retrofit on the io scheduler.
 * They switch back to the main thread and deliver a response that NetworkUtil.check accepts into
 * the holder set through the matching setter. Only the edit request shows and dismisses a loader.
 * Each holder must be set before its response arrives.
 */
package com.solsatia.krafttopia.ui.fragments.edit_post;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPostPresenter extends BasePresenter {

    private AppMutableLiveData<PostResponse> postEditResponseMutableLiveData;
    private AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData;

    public void setMyShopsResponseMutableLiveData(AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData) {
        this.myShopsResponseMutableLiveData = myShopsResponseMutableLiveData;
    }

    public void setPostEditResponseMutableLiveData(AppMutableLiveData<PostResponse> postEditResponseMutableLiveData) {
        this.postEditResponseMutableLiveData = postEditResponseMutableLiveData;
    }

    /**
     * The empty string only triggers the chain. params and postImagesParts are captured by the
     * lambda and sent together as one multipart request, and the loader is dismissed on
     * completion, error or disposal.
     */
    public void requestEditPost(HashMap<String, RequestBody> params, List<MultipartBody.Part> postImagesParts) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(o -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestEditPost(params, postImagesParts))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> postEditResponseMutableLiveData.setValue(response), this::onError)
        );
    }

    /**
     * Runs without any loading indicator, so the shop list loads in the background while the edit
     * screen stays usable; a response rejected by NetworkUtil.check is not delivered.
     */
    public void requestMyShops() {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestMyShops())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> myShopsResponseMutableLiveData.setValue(response), this::onError)
        );
    }
}
