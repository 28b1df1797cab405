/*
 * Sends the account-deactivation request and reports an accepted response through the callback the
 * fragment registers. That callback must be set before requestDeactivateAccount runs.
 */
package com.solsatia.krafttopia.ui.fragments.deactivate_account;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeactivateAccountPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> deactivateAccountResponseMutableLiveData;

    public void setDeactivateAccountResponseMutableLiveData(AppMutableLiveData<BaseResponse> deactivateAccountResponseMutableLiveData) {
        this.deactivateAccountResponseMutableLiveData = deactivateAccountResponseMutableLiveData;
    }

    public void requestDeactivateAccount() {
        // The dummy item is gated by isInternetAvailable, so nothing happens offline. Loading is
        // shown before the io-thread Retrofit call, and doFinally hides it on any termination.
        // Only responses that pass NetworkUtil.check are delivered on main, and errors go to
        // onError.
        compositeDisposable.add(Observable.just("").takeWhile(this::isInternetAvailable)
                .doOnNext(v -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(v -> RetrofitModule.anInterface().requestDeactivateAccount())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> deactivateAccountResponseMutableLiveData.setValue(response), this::onError));
    }

}
