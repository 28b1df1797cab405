/*
 * Runs the account screen's background work with RxJava: reading the saved accounts, logging in
 * with a chosen account, and deleting a saved account from the Room table. Each chain first checks
 * connectivity, does its I/O on the io scheduler and delivers results on the main thread. The
 * fragment must set the two result callbacks before it makes any request. Load and login
 * subscriptions are kept in compositeDisposable, and a successful login also refreshes preferences
 * and the stored account row from the server's reply.
 */
package com.solsatia.krafttopia.ui.fragments.accounts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AccountsPresenter extends BasePresenter {

    /**
     * Set by the fragment, and called on the main thread with every login reply, including
     * failures.
     */
    private AppMutableLiveData<AuthResponse> accountLoginResponseMutableLiveData;
    private AppMutableLiveData<List<AccountBean>> accountsResponseMutableLiveData;

    public void setAccountLoginResponseMutableLiveData(AppMutableLiveData<AuthResponse> accountLoginResponseMutableLiveData) {
        this.accountLoginResponseMutableLiveData = accountLoginResponseMutableLiveData;
    }

    public void setAccountsResponseMutableLiveData(AppMutableLiveData<List<AccountBean>> accountsResponseMutableLiveData) {
        this.accountsResponseMutableLiveData = accountsResponseMutableLiveData;
    }


    public void requestAccountLogin(HashMap<String, String> body) {
        // When offline, takeWhile ends the chain with no item, so the loading is never shown and
        // no reply reaches the callback. Otherwise the loading appears, the request runs on the io
        // scheduler, and doFinally dismisses the loading on the main thread after either success
        // or error.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAccountLogin(map))
                .flatMap(authResponse -> {
                    // A success or need-data reply replaces the session and profile in preferences
                    // and rewrites the Room row for the id in the reply, so the saved list carries
                    // the server's latest tokens, name, image and gender.
                    if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {

                        PreferencesHelper.putAuthToken(authResponse.getData().getSession().getAuthToken());
                        PreferencesHelper.putFcmToken(authResponse.getData().getSession().getFcmToken());
                        PreferencesHelper.putUserId(authResponse.getData().getInfo().getId());
                        PreferencesHelper.putUserName(authResponse.getData().getInfo().getName());
                        PreferencesHelper.putUserImage(authResponse.getData().getInfo().getProfile());
                        PreferencesHelper.putUserGender(authResponse.getData().getInfo().getGender());

                        RoomModule.instance().accountsDaoDao().updateAccount(
                                AccountBean.builder()
                                        .id(authResponse.getData().getInfo().getId())
                                        .name(authResponse.getData().getInfo().getName())
                                        .image(authResponse.getData().getInfo().getProfile())
                                        .gender(authResponse.getData().getInfo().getGender())
                                        .auth_token(authResponse.getData().getSession().getAuthToken())
                                        .fcm_token(authResponse.getData().getSession().getFcmToken())
                                        .build());
                    }

                    // The reply passes on unchanged whatever its status, so the fragment decides
                    // how to handle error and logout replies.
                    return Observable.fromCallable(() -> authResponse);

                })
                .flatMap(authResponse -> {
                    // Only after a login: the local favourite ids are read and handed to
                    // requestProductAllFavorite. Once that request completes, the local favourites are cleared.
                    if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
                        moveLocalFavoritesToAccount();


                    }
                    return Observable.fromCallable(() -> authResponse);

                }).observeOn(AndroidSchedulers.mainThread())

                .doFinally(this::dismissLoading)
                .subscribe(authResponse -> accountLoginResponseMutableLiveData.setValue(authResponse), this::onError));


    }


    public void requestAccounts(HashMap<String, String> body) {


        // The empty string only starts the chain, and the accounts are read from the local Room
        // table rather than the network, yet the read still depends on the connectivity check.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)

                .observeOn(Schedulers.io())

                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().accountsDaoDao().loadAccounts()))
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(accounts -> accountsResponseMutableLiveData.setValue(accounts), this::onError)

        );
    }

    /**
     * The returned row count is ignored, and nothing is deleted when the connection check fails.
     * The delete is not cleared with the sheet's view: removing the last row closes the sheet.
     */
    public void requestDeleteAccount(String accountId) {

        Observable.just("")
                .takeWhile(this::isInternetAvailable)

                .observeOn(Schedulers.io())

                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().accountsDaoDao().deleteAccount(accountId)))
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(integer -> {
                }, this::onError);
    }
}
