/*
 * Requests one page of wallet transactions over Retrofit with RxJava and passes each response to a
 * callback registered by the fragment. Unlike the details presenter it shows no loading indicator;
 * TransactionNewFragment shows its own shimmer instead.
 */
package com.solsatia.krafttopia.ui.fragments.transactions;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class TransactionsPresenter extends BasePresenter {
    /**
     * Must be set before requestTransactions, since the subscriber calls setValue on it.
     */
    private AppMutableLiveData<TransactionsResponse> transactionsResponseMutableLiveData;

    public void setTransactionsResponseMutableLiveData(AppMutableLiveData<TransactionsResponse> transactionsResponseMutableLiveData) {
        this.transactionsResponseMutableLiveData = transactionsResponseMutableLiveData;
    }

    public void requestTransactions(HashMap<String, String> map) {
        // Nothing is sent when isInternetAvailable fails, because the stream then emits nothing.
        // The call runs on the io scheduler and the result is delivered on the main thread,
        // passing only when NetworkUtil.check accepts it. Errors go to onError, and the disposable
        // joins compositeDisposable.
        compositeDisposable.add(
                Observable.just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(m -> RetrofitModule.anInterface().requestTransactions(m))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> transactionsResponseMutableLiveData.setValue(response),
                                this::onError));
    }
}
