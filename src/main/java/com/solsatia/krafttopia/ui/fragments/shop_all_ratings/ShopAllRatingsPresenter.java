/*
 * Sends the shop-ratings requests for ShopAllRatingsFragment and hands each result to the callback
 * the fragment registered for it. Every request method runs the same pipeline: the parameter map
 * is emitted once, dropped if there is no internet, sent through the Retrofit interface on the io
 * scheduler, and delivered on the main thread. Subscriptions are added to compositeDisposable from
 * BasePresenter, and errors go to onError. A setter must be called before its request's reply
 * arrives, because the subscriber calls setValue on the stored callback.
 */
package com.solsatia.krafttopia.ui.fragments.shop_all_ratings;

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

/**
 * Each field holds the callback for one request type and stays null until its setter runs.
 */
public class ShopAllRatingsPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
    private AppMutableLiveData<RatingsResponse> shopRatingsResponseMutableLiveData;
    private AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData;

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setAddRatingResponseMutableLiveData(AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData) {
        this.addRatingResponseMutableLiveData = addRatingResponseMutableLiveData;
    }

    public void setEditRatingResponseMutableLiveData(AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData) {
        this.editRatingResponseMutableLiveData = editRatingResponseMutableLiveData;
    }

    public void setRatingDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData) {
        this.ratingDeleteResponseMutableLiveData = ratingDeleteResponseMutableLiveData;
    }

    public void setShopRatingsResponseMutableLiveData(AppMutableLiveData<RatingsResponse> shopRatingsResponseMutableLiveData) {
        this.shopRatingsResponseMutableLiveData = shopRatingsResponseMutableLiveData;
    }

    /**
     * takeWhile(isInternetAvailable) ends the stream without a call when offline, and
     * takeWhile(NetworkUtil::check) drops replies that fail the check. The fragment's callback
     * therefore sees only passing responses, and in either other case nothing reaches it.
     */
    public void requestShopRatings(HashMap<String, String> parameters) {
        compositeDisposable.add(Observable.just(parameters)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestShopRatings(params))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> shopRatingsResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }

    /**
     * Same pipeline as requestShopRatings; a passing reply carries the created review for the
     * fragment to insert.
     */
    public void requestAddRating(HashMap<String, String> parameters) {
        compositeDisposable.add(Observable.just(parameters)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestAddShopRating(params))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> addRatingResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }

    /**
     * Unlike the other requests this one has no NetworkUtil.check step, so failing replies also
     * reach the fragment, which uses them to reverse the reaction. The index is stamped on the
     * reply on the main thread before it is delivered.
     */
    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> parameters) {
        compositeDisposable.add(Observable.just(parameters)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestAddShopRatingReact(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            response.setIndex(selectedRatingIndex);
                            addRatingReactResponseMutableLiveData.setValue(response);
                        },
                        this::onError
                ));
    }

    /**
     * The dismissible loading indicator is shown only when online, since it follows the internet
     * check. doFinally hides it when the stream completes, errors or is disposed, which includes
     * the case where a failing reply is dropped.
     */
    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> parameters) {
        compositeDisposable.add(Observable.just(parameters)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(params -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestDeleteShopRating(params))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> {
                            response.setIndex(selectedRatingIndex);
                            ratingDeleteResponseMutableLiveData.setValue(response);
                        },
                        this::onError
                ));
    }

    /**
     * Same pipeline as requestShopRatings; a passing reply goes to the edit callback.
     */
    public void requestEditRating(HashMap<String, String> parameters) {
        compositeDisposable.add(Observable.just(parameters)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(params -> RetrofitModule.anInterface().requestEditShopRating(params))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> editRatingResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }


}
