/*
 * Fetches one page of active sessions and delivers it to the callback set by the fragment. The
 * chain ends before any call when isInternetAvailable rejects the body. Otherwise the request runs
 * on the io scheduler and its result is observed on the main thread. A response rejected by
 * NetworkUtil.check ends the stream without reaching the callback, and errors go to the shared
 * BasePresenter handler.
 */
package com.solsatia.krafttopia.ui.fragments.active_sessions;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ActiveSessionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ActiveSessionsPresenter extends BasePresenter {
    /**
     * Must be set before a response arrives, since onNext calls it without a null check.
     */
    private AppMutableLiveData<ActiveSessionsResponse> activeSessionsResponseMutableLiveData;

    public void setActiveSessionsResponseMutableLiveData(AppMutableLiveData<ActiveSessionsResponse> activeSessionsResponseMutableLiveData) {
        this.activeSessionsResponseMutableLiveData = activeSessionsResponseMutableLiveData;
    }

    /**
     * No loading dialog is shown here; the fragment shows its own loading container for the first
     * page instead.
     */
    public void requestActiveSessions(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.
                        anInterface().requestActiveSessions(data))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribeWith(new DisposableObserver<ActiveSessionsResponse>() {
                    @Override
                    public void onNext(ActiveSessionsResponse activeSessionsResponse) {
                        activeSessionsResponseMutableLiveData.setValue(activeSessionsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ActiveSessionsPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
