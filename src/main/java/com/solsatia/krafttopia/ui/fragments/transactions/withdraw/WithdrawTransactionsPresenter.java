/*
 * Loads one page of withdraw transactions through the Retrofit interface and passes the response
 * to a callback that the fragment registers before its first request.
 */
package com.solsatia.krafttopia.ui.fragments.transactions.withdraw;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.TransactionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class WithdrawTransactionsPresenter extends BasePresenter {

    private AppMutableLiveData<TransactionsResponse> withdrawTransactionsResponseMutableLiveData;

    public void setWithdrawTransactionsResponseMutableLiveData(AppMutableLiveData<TransactionsResponse> withdrawTransactionsResponseMutableLiveData) {
        this.withdrawTransactionsResponseMutableLiveData = withdrawTransactionsResponseMutableLiveData;
    }

    public void requestWithdrawTransactions(HashMap<String, String> hashMap) {
        // If isInternetAvailable is false the stream completes and no request is sent. The call
        // runs on the io scheduler. The response is checked with NetworkUtil.check on the main
        // thread and dropped if the check fails, and errors go to onError. The subscription is
        // held in compositeDisposable.
        compositeDisposable.add(Observable.just(hashMap)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringStringHashMap -> RetrofitModule.anInterface().requestWithdrawTransactions(stringStringHashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(transactionsResponse -> withdrawTransactionsResponseMutableLiveData.setValue(transactionsResponse),
                        this::onError));
    }
}
