/*
 * Loads one page of deposit transactions through the Retrofit interface and passes the response to
 * a callback that the fragment registers before its first request.
 */
package com.solsatia.krafttopia.ui.fragments.transactions.deposit;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class DepositTransactionsPresenter extends BasePresenter {

    private AppMutableLiveData<TransactionsResponse> depositTransactionsResponseMutableLiveData;

    public void setDepositTransactionsResponseMutableLiveData(AppMutableLiveData<TransactionsResponse> depositTransactionsResponseMutableLiveData) {
        this.depositTransactionsResponseMutableLiveData = depositTransactionsResponseMutableLiveData;
    }

    public void requestDepositTransactions(HashMap<String, String> hashMap) {
        // If isInternetAvailable is false the stream completes and no request is sent. The call
        // runs on the io scheduler. The response is checked with NetworkUtil.check on the main
        // thread and dropped if the check fails, and errors go to onError. The subscription is
        // held in compositeDisposable.
        compositeDisposable.add(Observable.just(hashMap)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringStringHashMap -> RetrofitModule.anInterface().requestDepositTransactions(stringStringHashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(transactionsResponse -> depositTransactionsResponseMutableLiveData.setValue(transactionsResponse),
                        this::onError));
    }
}
