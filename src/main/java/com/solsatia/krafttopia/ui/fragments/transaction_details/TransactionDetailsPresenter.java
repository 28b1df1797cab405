/*
 * Fetches transaction details over Retrofit with RxJava and hands the result to a callback
 * registered by the fragment. The request map is sent unchanged. A loading indicator is shown
 * before the call and dismissed when the stream ends, and the subscription is added to
 * compositeDisposable from BasePresenter.
 */
package com.solsatia.krafttopia.ui.fragments.transaction_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.TransactionDetailsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class TransactionDetailsPresenter extends BasePresenter {
    /**
     * Must be set before requestTransactionDetails, since the subscriber calls setValue on it.
     */
    private AppMutableLiveData<TransactionDetailsResponse> transactionDetailsResponseMutableLiveData;

    public void setTransactionDetailsResponseMutableLiveData(AppMutableLiveData<TransactionDetailsResponse> transactionDetailsResponseMutableLiveData) {
        this.transactionDetailsResponseMutableLiveData = transactionDetailsResponseMutableLiveData;
    }

    public void requestTransactionDetails(HashMap<String, String> map) {
        // If isInternetAvailable returns false, the stream completes with no emission, so neither
        // the call nor the loading indicator happens. The network call runs on the io scheduler
        // and the result returns on the main thread. doFinally dismisses loading on completion,
        // error or disposal. A response reaches the callback only if NetworkUtil.check passes;
        // errors go to onError.
        compositeDisposable.add(
                Observable.just(map)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(s -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestTransactionDetails(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> transactionDetailsResponseMutableLiveData.setValue(response),
                                this::onError));
    }
}
