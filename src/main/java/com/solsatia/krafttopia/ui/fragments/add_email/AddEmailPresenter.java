/*
 * Submits an email address and hands the response to the callback registered by AddEmailFragment.
 * The chain ends before any call when isInternetAvailable rejects the body. Otherwise it calls
 * showDismissibleLoading, runs the request on the io scheduler and delivers on the main thread.
 * doFinally dismisses loading whether the stream completes, fails or is disposed. A response
 * rejected by NetworkUtil.check is dropped and ends the stream.
 */
package com.solsatia.krafttopia.ui.fragments.add_email;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddEmailResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class AddEmailPresenter extends BasePresenter {
    /**
     * Must be set before a response arrives, since onNext calls it without a null check.
     */
    private AppMutableLiveData<AddEmailResponse> addEmailResponseMutableLiveData;

    public void setAddEmailResponseMutableLiveData(AppMutableLiveData<AddEmailResponse> addEmailResponseMutableLiveData) {
        this.addEmailResponseMutableLiveData = addEmailResponseMutableLiveData;
    }

    public void requestAddEmail(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(data -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(data -> RetrofitModule.
                        anInterface().requestAddEmail(data))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribeWith(new DisposableObserver<AddEmailResponse>() {
                    @Override
                    public void onNext(AddEmailResponse addEmailResponse) {
                        addEmailResponseMutableLiveData.setValue(addEmailResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the shared BasePresenter handler, so the callback only
                        // sees responses that pass NetworkUtil.check.
                        AddEmailPresenter.this.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
