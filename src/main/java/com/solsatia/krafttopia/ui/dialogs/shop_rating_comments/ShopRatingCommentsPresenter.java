/*
 * Runs the four network calls behind the rating comments dialog and hands each result to a
 * callback that the view registers. Every request follows the same chain: the params map goes on
 * only if isInternetAvailable accepts it, the call runs on the io scheduler, results move to the
 * main thread, and errors go to onError. The load, add and delete chains also drop responses that
 * fail NetworkUtil.check; the react chain does not, so the view receives failures too. Each setter
 * must be called before its matching request, since the subscribers call the fields directly.
 */
package com.solsatia.krafttopia.ui.dialogs.shop_rating_comments;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopRatingCommentsPresenter extends BasePresenter {

    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;
    private AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;
    private AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData;

    public void setAddCommentReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData) {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddRatingCommentResponseMutableLiveData(AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData) {
        this.addRatingCommentResponseMutableLiveData = addRatingCommentResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData) {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setRatingCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData) {
        this.ratingCommentsResponseMutableLiveData = ratingCommentsResponseMutableLiveData;
    }

    /**
     * Loads one page of comments, using the page number the view put in the map.
     */
    public void requestRatingComments(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShopRatingComments(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> ratingCommentsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * The tapped position is not sent with the request. It is held in the closure and stored on
     * the response, so the view knows which item to update.
     */
    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddShopRatingCommentReact(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // setIndex runs on the main thread just before delivery, so each response
                    // carries its own position even when several reactions are in flight.
                    response.setIndex(selectedIndex);
                    addCommentReactResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestAddRatingComment(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddShopRatingComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addRatingCommentResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * As with reactions, the position is stored on the response after it returns. Here, though, a
     * response that fails NetworkUtil.check is dropped first, so a failed delete never reaches the
     * view.
     */
    public void requestDeleteComment(int selectedIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeleteShopRatingComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    response.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(response);
                }, this::onError));
    }
}
