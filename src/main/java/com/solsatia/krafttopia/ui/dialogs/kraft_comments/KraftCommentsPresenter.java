/*
 * Sends the comment dialog's four server requests and hands each response back through a callback
 * the dialog set. Every request follows the same chain: skip everything when isInternetAvailable
 * fails, call the Retrofit interface on the io scheduler, switch back to the main thread, then
 * deliver. Three chains also drop responses that fail NetworkUtil.check; the react chain does not,
 * so its callback sees failures too. Every subscription goes into the inherited
 * compositeDisposable.
 */
package com.solsatia.krafttopia.ui.dialogs.kraft_comments;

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

public class KraftCommentsPresenter extends BasePresenter {
    /**
     * Each callback must be set before its request runs, because a response arriving while one is
     * unset would call setValue on null.
     */
    private AppMutableLiveData<CommentsResponse> kraftCommentsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData;
    private AppMutableLiveData<CommentResponse> addKraftCommentResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData;

    public void setAddCommentReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addCommentReactResponseMutableLiveData) {
        this.addCommentReactResponseMutableLiveData = addCommentReactResponseMutableLiveData;
    }

    public void setAddKraftCommentResponseMutableLiveData(AppMutableLiveData<CommentResponse> addKraftCommentResponseMutableLiveData) {
        this.addKraftCommentResponseMutableLiveData = addKraftCommentResponseMutableLiveData;
    }

    public void setDeleteCommentResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteCommentResponseMutableLiveData) {
        this.deleteCommentResponseMutableLiveData = deleteCommentResponseMutableLiveData;
    }

    public void setKraftCommentsResponseMutableLiveData(AppMutableLiveData<CommentsResponse> kraftCommentsResponseMutableLiveData) {
        this.kraftCommentsResponseMutableLiveData = kraftCommentsResponseMutableLiveData;
    }

    public void requestKraftComments(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestKraftComments(body))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> kraftCommentsResponseMutableLiveData.setValue(response),
                        this::onError));
    }
    public void requestAddCommentReact(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestAddKraftCommentReact(body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // The index the dialog passed is stored on the response before
                            // delivery, so the dialog can change or reverse that row.
                            response.setIndex(selectedIndex);
                            addCommentReactResponseMutableLiveData.setValue(response);
                        },
                        this::onError));
    }

    public void requestAddKraftComment(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestAddKraftComment(body))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addKraftCommentResponseMutableLiveData.setValue(response),
                        this::onError));
    }
    public void requestDeleteComment(int selectedIndex, HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestDeleteKraftComment(body))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    // As with reacts, the deleted row's index rides on the response back to the
                    // dialog.
                    response.setIndex(selectedIndex);
                    deleteCommentResponseMutableLiveData.setValue(response);
                },
                        this::onError));
    }
}
