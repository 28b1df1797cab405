/*
 * Issues deactivation and deletion requests, each reporting through its own callback registered by
 * the fragment. Deletion adds a step. After the server response passes NetworkUtil.check, the
 * local account row for the stored user id is removed from the Room database on an io thread. Only
 * then is the response delivered on main. Each callback must be set before its request method is
 * called.
 */
package com.solsatia.krafttopia.ui.fragments.delete_account;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeleteAccountPresenter extends BasePresenter {

    private AppMutableLiveData<BaseResponse> deactivateAccountResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteAccountResponseMutableLiveData;

    public void setDeactivateAccountResponseMutableLiveData(AppMutableLiveData<BaseResponse> deactivateAccountResponseMutableLiveData) {
        this.deactivateAccountResponseMutableLiveData = deactivateAccountResponseMutableLiveData;
    }

    public void setDeleteAccountResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteAccountResponseMutableLiveData) {
        this.deleteAccountResponseMutableLiveData = deleteAccountResponseMutableLiveData;
    }

    public void requestDeactivateAccount() {
        // Offline, this does nothing: no loading and no call. doFinally hides the loading however
        // the stream ends. Only responses accepted by NetworkUtil.check reach the deactivation
        // callback, and errors go to onError.
        compositeDisposable.add(Observable.just("").takeWhile(this::isInternetAvailable)
                .doOnNext(v -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(v -> RetrofitModule.anInterface().requestDeactivateAccount())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> deactivateAccountResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestDeleteAccount() {
        // doFinally sits after the local deletion rather than right after the network call, so the
        // loading stays visible until the Room delete finishes. A response rejected by
        // NetworkUtil.check ends the stream before the local row is touched.
        compositeDisposable.add(Observable.just("").takeWhile(this::isInternetAvailable)
                .doOnNext(v -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(v -> RetrofitModule.anInterface().requestDeleteAccount())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .observeOn(Schedulers.io())
                .flatMap(response -> {
                    // This runs on io only after NetworkUtil.check accepts the response. If
                    // this throws, the error goes to onError.
                    RoomModule.instance().accountsDaoDao().deleteAccount(PreferencesHelper.getUserId());
                    // Re-emits the unchanged server response, so the callback receives it rather
                    // than anything from the deletion.
                    return Observable.fromCallable(() -> response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(response -> deleteAccountResponseMutableLiveData.setValue(response), this::onError));
    }

}
