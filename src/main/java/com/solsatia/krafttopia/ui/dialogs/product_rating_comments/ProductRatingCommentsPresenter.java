/*
 * Runs the four network requests for the rating comments dialog with RxJava and delivers each
 * result through a callback the view registers. Each request wraps the body in a single-item
 * Observable. It emits nothing if isInternetAvailable fails, calls Retrofit on the io scheduler,
 * and switches back to the main thread before the callback runs; errors go to the inherited
 * onError. The subscriptions are kept in the inherited compositeDisposable. Three requests drop
 * responses that fail NetworkUtil::check, while the react request forwards every response.
 */
package com.solsatia.krafttopia.ui.dialogs.product_rating_comments;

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

public class ProductRatingCommentsPresenter extends BasePresenter {

    /**
     * One callback per request type; each must be set before its request completes or the
     * subscribe lambda finds it null.
     */
    private AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData;

    private AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;

    public void setAddCommentReactResponseMutableLiveData(final AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData) {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddRatingCommentResponseMutableLiveData(final AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData) {
        this.addRatingCommentResponseMutableLiveData = addRatingCommentResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(final AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData) {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setRatingCommentsResponseMutableLiveData(final AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData) {
        this.ratingCommentsResponseMutableLiveData = ratingCommentsResponseMutableLiveData;
    }

    /**
     * takeWhile on a single item completes without emitting when the check is false, so no network
     * call is made and the callback never runs; the same applies after the response when
     * NetworkUtil::check rejects it.
     */
    public void requestRatingComments(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(logInBody -> RetrofitModule.anInterface().requestProductRatingComments(logInBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> ratingCommentsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * No NetworkUtil::check step here, so failed responses also reach the view, which uses the
     * outcome to decide between changeReact and reverseReact.
     */
    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(logInBody -> RetrofitModule.anInterface().requestAddProductRatingCommentReact(logInBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The index is not part of the server reply; it is attached here so
                            // the view knows which row the result belongs to.
                            response.setIndex(selectedIndex);
                            addCommentReactResponseMutableLiveData.setValue(response);
                        },
                        this::onError));
    }

    /**
     * Only responses that pass NetworkUtil::check reach the callback; a failed add completes
     * silently and the view is not told.
     */
    public void requestAddRatingComment(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(logInBody -> RetrofitModule.anInterface().requestAddProductRatingComment(logInBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addRatingCommentResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestDeleteComment(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(resetBody -> RetrofitModule.anInterface().requestDeleteProductRatingComment(resetBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    // The index is attached only after the check passes, so a rejected delete
                    // never reaches the view and the row stays.
                    response.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

}
