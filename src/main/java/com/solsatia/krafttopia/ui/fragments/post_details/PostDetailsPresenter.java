/*
 * Runs the network requests behind a post-details screen: each request method wraps a parameter
 * map in a one-item RxJava stream, stops early when the inherited internet check fails, makes the
 * Retrofit call off the main thread, then hands the reply on the main thread to a LiveData the
 * view supplied through a setter. The LiveData fields are state shared between view and presenter,
 * so each setter must be called before the request method that fills that field. Every
 * subscription is added to the inherited compositeDisposable, and stream errors go to the
 * inherited onError. Methods that take an index stamp it onto the response so the observer gets it
 * back.
 */
package com.solsatia.krafttopia.ui.fragments.post_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentResponse;
import com.solsatia.krafttopia.domain.models.responses.CommentsResponse;
import com.solsatia.krafttopia.domain.models.responses.PostDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostDetailsPresenter extends BasePresenter {


    /**
     * Each field below is filled only by its setter and receives results from one request method.
     * If a field was never set, the subscriber's setValue call has nothing to write to.
     */
    private AppMutableLiveData<PostDetailsResponse> postDetailsResponseMutableLiveData;

    private AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> postHideResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> postUnHideResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> postDeleteResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;

    private AppMutableLiveData<CommentsResponse> postCommentsResponseMutableLiveData;

    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;

    private AppMutableLiveData<CommentResponse> addPostCommentResponseMutableLiveData;

    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;

    /**
     * The subscriber lambdas read these fields when a reply arrives, not when the request starts,
     * so replacing a field redirects replies to requests that are still in flight.
     */
    public void setAddCommentReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData) {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddPostCommentResponseMutableLiveData(AppMutableLiveData<CommentResponse> addPostCommentResponseMutableLiveData) {
        this.addPostCommentResponseMutableLiveData = addPostCommentResponseMutableLiveData;
    }

    public void setAddPostReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData) {
        this.addPostReactResponseMutableLiveData = addPostReactResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData) {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setPostCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> postCommentsResponseMutableLiveData) {
        this.postCommentsResponseMutableLiveData = postCommentsResponseMutableLiveData;
    }

    public void setPostDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> postDeleteResponseMutableLiveData) {
        this.postDeleteResponseMutableLiveData = postDeleteResponseMutableLiveData;
    }

    public void setPostDetailsResponseMutableLiveData(AppMutableLiveData<PostDetailsResponse> postDetailsResponseMutableLiveData) {
        this.postDetailsResponseMutableLiveData = postDetailsResponseMutableLiveData;
    }

    public void setPostHideResponseMutableLiveData(AppMutableLiveData<BaseResponse> postHideResponseMutableLiveData) {
        this.postHideResponseMutableLiveData = postHideResponseMutableLiveData;
    }

    public void setPostUnHideResponseMutableLiveData(AppMutableLiveData<BaseResponse> postUnHideResponseMutableLiveData) {
        this.postUnHideResponseMutableLiveData = postUnHideResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * When isInternetAvailable returns false, takeWhile completes the stream without emitting, so
     * no Retrofit call is made and the LiveData keeps its old value. The lambda argument is the
     * params map. Unlike most flows here, the reply is not filtered by NetworkUtil.check before it
     * is set.
     */
    public void requestPostDetails(HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestPostDetails(integer))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> postDetailsResponseMutableLiveData.setValue(result)
                        , this::onError));
    }

    /**
     * Same pipeline as requestPostDetails, but the caller's index is attached to the reply. For
     * example, requestAddPostReact(2, p) delivers a ReactResponse whose index is 2.
     */
    public void requestAddPostReact(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestAddPostReact(integer))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // The index is set before setValue so the value the observer receives already
                    // carries it.
                    result.setIndex(index);
                    addPostReactResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * The second takeWhile runs on the main thread after the reply arrives. If NetworkUtil.check
     * returns false, the stream completes there: the reply is dropped and
     * postHideResponseMutableLiveData is not updated.
     */
    public void requestHidePost(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestHidePost(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    postHideResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * Mirrors requestHidePost, except that it calls the unhide endpoint and publishes to
     * postUnHideResponseMutableLiveData.
     */
    public void requestUnHidePost(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestUnHidePost(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    postUnHideResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * showDismissibleLoading runs on the caller's thread, and only after the internet check has
     * passed, so no loader appears when offline. doFinally sits after the switch to the main
     * thread. It calls dismissLoading once the stream completes, errors or is disposed, including
     * when the NetworkUtil.check filter ends it early.
     */
    public void requestDeletePost(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(f -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestDeletePost(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    postDeleteResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * Instead of a method reference, the internet check receives a callback that re-issues this
     * same request with the same index and params. What the base check does with that callback is
     * decided in BasePresenter.
     */
    public void requestFollow(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(integer -> isInternetAvailable(() -> requestFollow(index, params)))
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestFollow(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    followResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * Same shape as requestFollow: it passes a callback that repeats the unfollow with identical
     * arguments, and publishes filtered replies to unFollowResponseMutableLiveData.
     */
    public void requestUnFollow(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(integer -> isInternetAvailable(() -> requestUnFollow(index, params)))
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestUnFollow(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    unFollowResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * Carries no index, so the observer gets the CommentsResponse exactly as returned, once it has
     * passed NetworkUtil.check.
     */
    public void requestPostComments(HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestPostComments(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> postCommentsResponseMutableLiveData.setValue(result)
                        , this::onError));
    }


    /**
     * Calls the requestAddPostCommentReact endpoint and tags the reply with the caller's index.
     * Like the post-react flow, it has no NetworkUtil.check step, so every successful reply
     * reaches the LiveData.
     */
    public void requestAddCommentReact(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestAddPostCommentReact(integer))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    result.setIndex(index);
                    addCommentReactResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

    /**
     * Carries no index. A reply that fails NetworkUtil.check ends the stream silently, and
     * addPostCommentResponseMutableLiveData stays unchanged.
     */
    public void requestAddPostComment(HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestAddPostComment(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result ->
                                addPostCommentResponseMutableLiveData.setValue(result)
                        , this::onError));
    }

    /**
     * Calls requestDeletePostComment and stamps the given index on the BaseResponse before
     * publishing it, for example index 0 for requestDeleteComment(0, p). Replies rejected by
     * NetworkUtil.check are never published.
     */
    public void requestDeleteComment(int index, HashMap<String, String> params) {
        compositeDisposable.add(Observable
                .just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(integer -> RetrofitModule.anInterface().requestDeletePostComment(integer))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(result -> {
                    result.setIndex(index);
                    deleteCommentResponseMutableLiveData.setValue(result);
                }
                        , this::onError));
    }

}
