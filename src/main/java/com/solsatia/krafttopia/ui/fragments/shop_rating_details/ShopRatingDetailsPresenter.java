/*
 * Sends the shop-rating screen's network calls and hands each reply to a callback that the screen
 * registers through the matching setter. Every request wraps its body map in a one-item stream. If
 * isInternetAvailable rejects the map, the stream stops there; otherwise the Retrofit call runs on
 * the IO scheduler and the reply is passed back on the Android main thread. Each subscription is
 * added to compositeDisposable from BasePresenter, and failures go to onError. A setter must be
 * called before its reply arrives, because the subscriber reads the field only at that moment.
 */
package com.solsatia.krafttopia.ui.fragments.shop_rating_details;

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

public class ShopRatingDetailsPresenter extends BasePresenter {
    /**
     * Each field holds the receiver for one request's reply. All start null and change only
     * through the setters below, which may be called again to swap the receiver.
     */
    private AppMutableLiveData<RatingDetailsResponse> ratingDetailsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<CommentsResponse> ratingCommentsResponseMutableLiveData;
    private AppMutableLiveData<CommentResponse> addRatingCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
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

    public void requestRatingDetails(HashMap<String, String> body) {
        // This chain has no NetworkUtil.check step, unlike the delete, comment and edit requests,
        // so every reply that arrives is handed to the callback as it is.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShopRatingDetails(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    ratingDetailsResponseMutableLiveData.setValue(response);
                }, this::onError));

    }

    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> body) {
        // The selected index is not sent to the server. It only travels with the subscription and
        // is attached to the reply.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddShopRatingReact(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stamping the index lets the receiver match the reply to the item the user
                    // reacted on. For example, a react on position 4 comes back with setIndex(4)
                    // applied before the callback runs.
                    response.setIndex(selectedRatingIndex);
                    addRatingReactResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> body) {
        // showDismissibleLoading sits in doOnNext ahead of the switch to the IO scheduler, so it
        // runs on the calling thread and only after the connectivity check passed the body on.
        // doFinally dismisses the loading on success, on error, when NetworkUtil.check cuts the
        // stream, or on disposal.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(s -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeleteShopRating(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    // The index is set only on replies that passed NetworkUtil.check; a rejected
                    // reply ends the stream without reaching this callback.
                    response.setIndex(selectedRatingIndex);
                    ratingDeleteResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestRatingComments(HashMap<String, String> body) {
        // NetworkUtil.check runs on the main thread after the call. A reply it rejects completes
        // the stream silently, so the callback never sees it, and no loading indicator is shown or
        // hidden here.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShopRatingComments(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    ratingCommentsResponseMutableLiveData.setValue(response);
                }, this::onError));

    }

    /**
     * Works like requestAddRatingReact but for a comment: the Retrofit method differs, and the
     * index refers to the selected comment.
     */
    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddShopRatingCommentReact(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // There is no NetworkUtil.check step before this point, so every reply gets
                    // the index and reaches the callback.
                    response.setIndex(selectedIndex);
                    addCommentReactResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestAddRatingComment(HashMap<String, String> body) {
        // The new-comment reply carries no index; only replies accepted by NetworkUtil.check reach
        // the callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddShopRatingComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    addRatingCommentResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestDeleteComment(int selectedIndex, HashMap<String, String> body) {
        // Combines the check step with index stamping: only a checked reply gets
        // setIndex(selectedIndex) and is passed on.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeleteShopRatingComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    response.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestEditRating(HashMap<String, String> body) {
        // The edit reply is a BaseResponse passed on without an index, once NetworkUtil.check
        // accepts it.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEditShopRating(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    editRatingResponseMutableLiveData.setValue(response);
                }, this::onError));
    }
}
