/*
 * Sends the branch-details request and hands the response to the callback the fragment registered.
 * The request runs only when isInternetAvailable passes. It shows a loading state, makes the
 * network call on an IO thread, then returns to the main thread to dismiss loading and deliver
 * results that pass NetworkUtil.check.
 */
package com.solsatia.krafttopia.ui.fragments.branch_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BranchDetailsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class BranchDetailsPresenter extends BasePresenter {

    private AppMutableLiveData<BranchDetailsResponse> branchDetailsResponseMutableLiveData;

    /**
     * Must be set before requestBranchDetails, since the subscriber calls it directly.
     */
    public void setBranchDetailsResponseMutableLiveData(AppMutableLiveData<BranchDetailsResponse> branchDetailsResponseMutableLiveData) {
        this.branchDetailsResponseMutableLiveData = branchDetailsResponseMutableLiveData;
    }

    public void requestBranchDetails(HashMap<String, String> requestBody) {
        // If isInternetAvailable is false, takeWhile ends the stream with no request and no
        // loading shown. doFinally dismisses loading on completion, error or disposal, the second
        // takeWhile drops responses that NetworkUtil.check rejects, and errors go to onError.
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(s -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(s -> RetrofitModule.anInterface().requestBranchDetails(s))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(branchDetailsBaseResponse -> branchDetailsResponseMutableLiveData.setValue(branchDetailsBaseResponse)
                        , this::onError));
    }

}
