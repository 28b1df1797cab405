/*
 * Runs the sheet's three network calls as RxJava pipelines and delivers each result to a callback
 * the dialog sets. Every pipeline is added to the inherited compositeDisposable. Each one checks
 * connectivity before the request, makes the call on the io scheduler and returns to the main
 * thread before invoking the callback. The setters must run before any request, because a result
 * is passed straight to the stored callback field.
 */
package com.solsatia.krafttopia.ui.dialogs.post_reacts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostReactsPresenter extends
        BasePresenter {

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setAddPostReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData) {
        this.addPostReactResponseMutableLiveData = addPostReactResponseMutableLiveData;
    }

    public void setPostReactsResponseMutableLiveData(AppMutableLiveData<ReactsResponse> postReactsResponseMutableLiveData) {
        this.postReactsResponseMutableLiveData = postReactsResponseMutableLiveData;
    }

    /**
     * Each field is set once by its setter and is read only inside a subscribe lambda.
     */
    private AppMutableLiveData<ReactsResponse> postReactsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    public void requestFollow(int selectedPostIndex, HashMap<String, String> body) {
        // When offline, takeWhile completes the stream without emitting, so no request is made and
        // no callback fires; the no-connection dialog's retry sends it again. The call runs on the
        // io scheduler, and the result is delivered on the main thread so callbacks can touch
        // views.
        compositeDisposable.add(Observable.just(body).takeWhile(input -> isInternetAvailable(() -> requestFollow(selectedPostIndex, body)))
                .observeOn(Schedulers.io())
                .flatMap(input -> RetrofitModule.anInterface().requestFollow(input))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // The row index is stamped onto the response so onFollowResponse knows which
                    // row it belongs to.
                    baseResponse.setIndex(selectedPostIndex);
                    followResponseMutableLiveData.setValue(baseResponse);
                }, this::onError));
    }

    /**
     * Here isInternetAvailable gets the body itself rather than a retry action. The second
     * takeWhile ends the stream at a response that fails NetworkUtil.check, so the callback only
     * ever sees passing pages; errors go to onError.
     */
    public void requestPostReacts(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(input -> RetrofitModule.anInterface().requestPostReacts(input))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(postReactsResponse -> postReactsResponseMutableLiveData.setValue(postReactsResponse), this::onError));
    }

    /**
     * There is no NetworkUtil.check filter here, so the callback gets every response the server
     * returns.
     */
    public void requestAddPostReact(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(input -> RetrofitModule.anInterface().requestAddPostReact(input))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(postReactsResponse -> addPostReactResponseMutableLiveData.setValue(postReactsResponse), this::onError));
    }

}
