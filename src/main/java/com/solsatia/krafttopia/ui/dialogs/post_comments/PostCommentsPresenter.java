/*
 * Runs the comments sheet's four network calls as RxJava chains and passes each result to a
 * callback the view registered. Each chain starts from the request map and completes with no call
 * when isInternetAvailable rejects it. Otherwise it runs the Retrofit call on the io scheduler and
 * moves back to the main thread before the callback runs. The fetch, add and delete chains also
 * drop responses that NetworkUtil.check rejects, while the react chain passes every response on.
 * The setters must run before any request method, since the callbacks are used without null
 * checks.
 */
package com.solsatia.krafttopia.ui.dialogs.post_comments;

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
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PostCommentsPresenter extends BasePresenter
{
    /**
     * Callbacks set by the view. Each one is used by exactly one request method below.
     */
    private AppMutableLiveData<CommentsResponse> postCommentsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;
    private AppMutableLiveData<CommentResponse> addPostCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;

    public void setAddCommentReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData)
    {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddPostCommentResponseMutableLiveData(AppMutableLiveData<CommentResponse> addPostCommentResponseMutableLiveData)
    {
        this.addPostCommentResponseMutableLiveData = addPostCommentResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData)
    {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setPostCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> postCommentsResponseMutableLiveData)
    {
        this.postCommentsResponseMutableLiveData = postCommentsResponseMutableLiveData;
    }

    public void requestPostComments(HashMap<String, String> body)
    {
        // Each subscription is added to compositeDisposable, which the presenter holds for the
        // life of these calls.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<CommentsResponse>>) map ->
                        RetrofitModule.anInterface().requestPostComments(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> postCommentsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * selectedIndex is not sent to the server. It is kept only to tell the view which row the
     * response belongs to.
     */
    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> body)
    {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<ReactResponse>>) map ->
                        RetrofitModule.anInterface().requestAddPostCommentReact(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The index is set on the main thread just before delivery, so the view can
                    // update the row it came from.
                    response.setIndex(selectedIndex);
                    addCommentReactResponseMutableLiveData.setValue(response);

                }, this::onError));
    }

    public void requestAddPostComment(HashMap<String, String> body)
    {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<CommentResponse>>) map ->
                        RetrofitModule.anInterface().requestAddPostComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addPostCommentResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * As with reactions, the row index travels beside the request and never goes to the server.
     */
    public void requestDeleteComment(int selectedIndex, HashMap<String, String> body)
    {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((Function<HashMap<String, String>, ObservableSource<BaseResponse>>) map ->
                        RetrofitModule.anInterface().requestDeletePostComment(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    // Only a response that passes the check reaches here, so the view removes the
                    // row only after the server accepts the delete.
                    response.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

}
