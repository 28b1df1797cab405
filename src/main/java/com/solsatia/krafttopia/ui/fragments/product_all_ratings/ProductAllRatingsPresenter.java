/*
 * Drives a product's full ratings list: it loads ratings and lets the user add, edit, delete and
 * react to them through the shared Retrofit interface. Every request follows one RxJava shape: the
 * params map is wrapped in Observable.just, gated by the inherited isInternetAvailable check, sent
 * on the io scheduler, brought back to the main thread, and its response written to a LiveData
 * that the owning screen hands in through a setter. The setters must run before any request, since
 * each success callback calls setValue on its field. Errors from any chain go to the inherited
 * onError, and each subscription is added to compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.product_all_ratings;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ProductAllRatingsPresenter extends BasePresenter {
    /**
     * Each of these LiveData holders is supplied from outside and only written here, always on the
     * main thread after the observeOn switch.
     */
    private AppMutableLiveData<RatingsResponse> productRatingsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData;

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setAddRatingResponseMutableLiveData(AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData) {
        this.addRatingResponseMutableLiveData = addRatingResponseMutableLiveData;
    }

    public void setEditRatingResponseMutableLiveData(AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData) {
        this.editRatingResponseMutableLiveData = editRatingResponseMutableLiveData;
    }

    public void setProductRatingsResponseMutableLiveData(AppMutableLiveData<RatingsResponse> productRatingsResponseMutableLiveData) {
        this.productRatingsResponseMutableLiveData = productRatingsResponseMutableLiveData;
    }

    public void setRatingDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData) {
        this.ratingDeleteResponseMutableLiveData = ratingDeleteResponseMutableLiveData;
    }

    public void requestProductRatings(HashMap<String, String> params) {
        // takeWhile on isInternetAvailable is the connection gate: if it returns false for the
        // single params item, the chain completes at once and no request is made. The second
        // takeWhile, after the response, drops it and leaves the LiveData unchanged when
        // NetworkUtil.check returns false.
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductRatings(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingsResponse -> productRatingsResponseMutableLiveData.setValue(ratingsResponse), this::onError));
    }

    /**
     * Same chain as requestProductRatings, but the posted value is the RatingDetailsResponse of
     * the newly added rating.
     */
    public void requestAddRating(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestAddProductRating(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingDetailsResponse -> addRatingResponseMutableLiveData.setValue(ratingDetailsResponse), this::onError));
    }

    /**
     * Takes the list position of the rating being reacted to. There is no NetworkUtil.check after
     * the response, so every response that arrives is posted.
     */
    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestAddProductRatingReact(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stamping the caller's index on the response lets the observer match it to a
                    // row, e.g. a react on the item at position 3 comes back with index 3.
                    response.setIndex(selectedRatingIndex);
                    addRatingReactResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    /**
     * The loading indicator is shown on the calling thread once the connection gate passes, before
     * the switch to io. doFinally sits after the main-thread switch and before NetworkUtil.check,
     * so dismissLoading runs on success, error, a failed check or disposal, and also when the gate
     * closes the chain before loading was shown.
     */
    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(params1 -> showDismissibleLoading())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(params2 -> RetrofitModule.anInterface().requestDeleteProductRating(params2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> {
                    // As with reacts, the index tells the observer which rated item the delete was
                    // for.
                    baseResponse.setIndex(selectedRatingIndex);
                    ratingDeleteResponseMutableLiveData.setValue(baseResponse);
                }, this::onError));
    }

    /**
     * The result is a plain BaseResponse, filtered by NetworkUtil.check like the load and add
     * calls.
     */
    public void requestEditRating(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestEditProductRating(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> editRatingResponseMutableLiveData.setValue(baseResponse), this::onError));
    }
}
