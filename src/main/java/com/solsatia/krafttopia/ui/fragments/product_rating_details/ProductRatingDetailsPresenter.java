/*
 * Runs the network calls behind a product rating's detail screen: loading the rating and its
 * comments, reacting to the rating or a comment, adding or deleting comments, and editing or
 * deleting the rating. Each request method wraps the caller's body map in a one-item RxJava
 * stream, drops it when isInternetAvailable rejects it, makes the Retrofit call on the io
 * scheduler and posts the response to its own LiveData holder on the Android main thread. The view
 * supplies those holders through the setters, which have to run before the matching request. Every
 * subscription is added to the inherited compositeDisposable, and every failure goes to the
 * inherited onError.
 */
package com.solsatia.krafttopia.ui.fragments.product_rating_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ProductRatingDetailsPresenter extends BasePresenter {

    /**
     * Each holder receives exactly one request's results; all start null and are filled only by
     * the setters, so a request whose holder was never set would hit a null reference when its
     * response arrives.
     */
    private AppMutableLiveData<RatingDetailsResponse> ratingDetailsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
    private AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;
    private AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData;


    public void setAddCommentReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData) {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddRatingCommentResponseMutableLiveData(AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData) {
        this.addRatingCommentResponseMutableLiveData = addRatingCommentResponseMutableLiveData;
    }

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData) {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setEditRatingResponseMutableLiveData(AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData) {
        this.editRatingResponseMutableLiveData = editRatingResponseMutableLiveData;
    }

    public void setRatingCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData) {
        this.ratingCommentsResponseMutableLiveData = ratingCommentsResponseMutableLiveData;
    }

    public void setRatingDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData) {
        this.ratingDeleteResponseMutableLiveData = ratingDeleteResponseMutableLiveData;
    }

    public void setRatingDetailsResponseMutableLiveData(AppMutableLiveData<RatingDetailsResponse> ratingDetailsResponseMutableLiveData) {
        this.ratingDetailsResponseMutableLiveData = ratingDetailsResponseMutableLiveData;
    }

    /**
     * Like the two react requests, this one does not pass the response through NetworkUtil.check,
     * so every response that reaches the main thread is posted.
     */
    public void requestRatingDetails(HashMap<String, String> body) {
        // When the internet predicate returns false, takeWhile completes the stream at once, so no
        // call is made, nothing is posted and onError is not reached; the observeOn(io) placed
        // before flatMap is what moves the Retrofit call off the calling thread.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestProductRatingDetails(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    ratingDetailsResponseMutableLiveData.setValue(res);
                }, this::onError));
    }

    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestAddProductRatingReact(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The caller's list position is copied into the response so the observer can
                    // tell which rating the reaction belongs to.
                    res.setIndex(selectedRatingIndex);
                    addRatingReactResponseMutableLiveData.setValue(res);
                }, this::onError));
    }

    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> body) {
        // Only this request shows a loading indicator.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(b -> {
                    // This runs before the io switch, on the thread that called
                    // requestDeleteRating, and only once the internet check has passed, so no
                    // indicator appears when the request is dropped.
                    showDismissibleLoading();
                })
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestDeleteProductRating(b))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(res -> {
                    // doFinally sits upstream of the NetworkUtil.check filter, so dismissLoading
                    // runs on success, on error, and also when the filter rejects the response and
                    // disposes the stream.
                    res.setIndex(selectedRatingIndex);
                    ratingDeleteResponseMutableLiveData.setValue(res);
                }, this::onError));
    }

    /**
     * The response is filtered by NetworkUtil.check on the main thread; a rejected response ends
     * the stream quietly, and the holder keeps whatever value it had before.
     */
    public void requestRatingComments(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestProductRatingComments(b))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(res -> ratingCommentsResponseMutableLiveData.setValue(res),
                        this::onError));
    }

    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestAddProductRatingCommentReact(b))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The index of the comment the user reacted to is written into the response
                    // before it is posted, matching what requestAddRatingReact does for ratings.
                    res.setIndex(selectedIndex);
                    addCommentReactResponseMutableLiveData.setValue(res);
                }, this::onError));
    }

    /**
     * No index is attached here, so the observer gets the new comment with no list position.
     */
    public void requestAddRatingComment(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestAddProductRatingComment(b))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(res -> addRatingCommentResponseMutableLiveData.setValue(res),
                        this::onError));
    }

    public void requestDeleteComment(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestDeleteProductRatingComment(b))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(res -> {
                    // The comment's list position travels back in the response so the observer can
                    // remove that one comment after a delete that passes NetworkUtil.check.
                    res.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(res);
                }, this::onError));
    }

    /**
     * Unlike deleting a rating, editing shows no loading indicator and attaches no index; a
     * response rejected by NetworkUtil.check is dropped without reaching the holder.
     */
    public void requestEditRating(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestEditProductRating(b))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(res -> editRatingResponseMutableLiveData.setValue(res), this::onError));
    }


}
