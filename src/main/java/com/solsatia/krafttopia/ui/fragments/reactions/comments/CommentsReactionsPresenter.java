/*
 * Sends one reactions request per call and passes the result to the callback set through the
 * setter. requestCommentsReactions checks connectivity first, runs the Retrofit call on the io
 * scheduler, and moves back to the main thread. It lets through only responses that pass
 * NetworkUtil.check and sends failures to onError. Each subscription is kept in the inherited
 * compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.reactions.comments;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ReactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class CommentsReactionsPresenter extends BasePresenter {

    private AppMutableLiveData<ReactionsResponse> commentsReactionsResponseMutableLiveData;

    public void setCommentsReactionsResponseMutableLiveData(AppMutableLiveData<ReactionsResponse> commentsReactionsResponseMutableLiveData) {
        this.commentsReactionsResponseMutableLiveData = commentsReactionsResponseMutableLiveData;
    }

    public void requestCommentsReactions(HashMap<String, String> map) {
        // takeWhile completes without emitting when its test fails. So with no connection no call
        // is made, and a response that fails NetworkUtil.check never reaches the callback.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap((global) -> RetrofitModule.anInterface().requestReactions(global))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(success -> commentsReactionsResponseMutableLiveData.setValue(success),
                        this::onError));
    }
}
