/*
 * Sends the add-phone request and delivers the response to the callback the fragment registers.
 * Inside requestAddPhone the body passes an internet check, shows a loading indicator, makes the
 * call on the io scheduler, and returns to the main thread to dismiss loading and filter the
 * result before the callback runs. The subscription joins the compositeDisposable inherited from
 * BasePresenter, and failures go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.add_phone;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AddPhoneResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class AddPhonePresenter extends BasePresenter {
    /**
     * Must be set before a response arrives, because the success handler calls setValue on it
     * without a null check.
     */
    private AppMutableLiveData<AddPhoneResponse> addPhoneResponseMutableLiveData;

    public void setAddPhoneResponseMutableLiveData(AppMutableLiveData<AddPhoneResponse> addPhoneResponseMutableLiveData) {
        this.addPhoneResponseMutableLiveData = addPhoneResponseMutableLiveData;
    }

    public void requestAddPhone(HashMap<String, String> body) {
        AddPhonePresenter presenter = this;
        // When isInternetAvailable is false, the first takeWhile completes the stream, so no
        // loading indicator appears and no request is made. doFinally dismisses loading on
        // completion, error or disposal, including when NetworkUtil.check rejects the response and
        // the second takeWhile ends the stream before the callback.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(hashMap -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(hashMap -> RetrofitModule.anInterface().requestAddPhone(hashMap))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(addPhoneResponse -> {
                            addPhoneResponseMutableLiveData.setValue(addPhoneResponse);
                        }, throwable -> presenter.onError(throwable))
        );
    }

}
