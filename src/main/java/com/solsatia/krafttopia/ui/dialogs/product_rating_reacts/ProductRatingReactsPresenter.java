/*
 * Runs three network calls through RetrofitModule: the paged reactions list, a follow and an
 * add-react request. Each call returns its result on the main thread to a callback the view
 * supplies through a setter. Every chain starts with a connectivity check in takeWhile; without a
 * connection it completes with no request and no callback. Subscriptions go into the inherited
 * compositeDisposable, and errors go to onError. Only the list request filters responses with
 * NetworkUtil.check; the other two pass every response on.
 */
package com.solsatia.krafttopia.ui.dialogs.product_rating_reacts;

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

public class ProductRatingReactsPresenter extends BasePresenter {
    /**
     * The view sets these callbacks; each one must be set before its request, because subscribe
     * calls setValue on it directly.
     */
    private AppMutableLiveData<ReactsResponse> ratingReactsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setRatingReactsResponseMutableLiveData(AppMutableLiveData<ReactsResponse> ratingReactsResponseMutableLiveData) {
        this.ratingReactsResponseMutableLiveData = ratingReactsResponseMutableLiveData;
    }

    public void requestFollow(int selectedLikeIndex, HashMap<String, String> body) {
        // When no connection is available, takeWhile completes without emitting, so no request is
        // made and no callback fires; the no-connection dialog's retry sends it again.
        compositeDisposable.add(Observable.just(body).takeWhile(map -> isInternetAvailable(() -> requestFollow(selectedLikeIndex, body))).observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // The row index is stored on the response so the view knows which row the
                    // result belongs to.
                    baseResponse.setIndex(selectedLikeIndex);
                    followResponseMutableLiveData.setValue(baseResponse);
                }, this::onError));
    }

    public void requestRatingReacts(HashMap<String, String> body) {
        // A connectivity check passes no retry action here, unlike requestFollow. The later
        // takeWhile(NetworkUtil::check) completes the stream on a failing response, so the view
        // only receives responses that pass the check.
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductRatingReacts(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(reactsResponse -> ratingReactsResponseMutableLiveData.setValue(reactsResponse), this::onError));
    }

    public void requestAddRatingReact(HashMap<String, String> body) {
        // The request runs after observeOn(Schedulers.io()), so flatMap builds it off the main
        // thread, and the result moves back to the main thread before setValue.
        compositeDisposable.add(Observable.just(body).takeWhile(this::isInternetAvailable).observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddProductRatingReact(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reactResponse -> addRatingReactResponseMutableLiveData.setValue(reactResponse), this::onError));
    }
}
