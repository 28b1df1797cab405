/*
 * Runs the login, social-login and saved-account queries for LoginFragment. Each login request
 * sets a loading LiveData, calls the API on an io thread and, for an accepted response (success or
 * needs-data), stores the session and profile in PreferencesHelper. It also inserts an account row
 * through Room and moves local favourites to the account before delivering the response on the
 * main thread. The auth response and the account count reach the fragment through callbacks
 * installed with the setters, which must be called before the matching request.
 */
package com.solsatia.krafttopia.ui.fragments.login;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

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

public class LoginPresenter extends BasePresenter {
    /**
     * Callback installed by the fragment. It must be set before requestLogin or requestSocialLogin
     * is called, because both subscribers call setValue on it.
     */
    private AppMutableLiveData<AuthResponse> loginResponseMutableLiveData;
    /**
     * Real LiveData, package-private, observed by the fragment with its view lifecycle. Replacing
     * it through setOnLoadingResponseMutableLiveData after observing leaves the observer on the
     * old instance, so set it first.
     */
    MutableLiveData<Boolean> onLoadingResponseMutableLiveData = new MutableLiveData<>();
    private AppMutableLiveData<Integer> accountsCountResponseMutableLiveData;
    /**
     * Raw LiveData written only by getSavedAccountsCount, which stores the Integer count in it.
     */
    public MutableLiveData accounts = new MutableLiveData();

    /**
     * Replaces the LiveData that getSavedAccountsCount writes to, so observers of the previous
     * instance receive no further counts.
     */
    public void setAccounts(MutableLiveData accounts) {
        this.accounts = accounts;
    }

    public void setAccountsCountResponseMutableLiveData(AppMutableLiveData<Integer> accountsCountResponseMutableLiveData) {
        this.accountsCountResponseMutableLiveData = accountsCountResponseMutableLiveData;
    }

    public void setLoginResponseMutableLiveData(AppMutableLiveData<AuthResponse> loginResponseMutableLiveData) {
        this.loginResponseMutableLiveData = loginResponseMutableLiveData;
    }

    public void setOnLoadingResponseMutableLiveData(MutableLiveData<Boolean> onLoadingResponseMutableLiveData) {
        this.onLoadingResponseMutableLiveData = onLoadingResponseMutableLiveData;
    }

    public MutableLiveData<Boolean> getOnLoadingResponseMutableLiveData() {
        return onLoadingResponseMutableLiveData;
    }

    public AppMutableLiveData<AuthResponse> getLoginResponseMutableLiveData() {
        return loginResponseMutableLiveData;
    }

    public AppMutableLiveData<Integer> getAccountsCountResponseMutableLiveData() {
        return accountsCountResponseMutableLiveData;
    }

    public MutableLiveData getAccounts() {
        return accounts;
    }

    public void requestLogin(HashMap<String, String> body) {
        // takeWhile gates on connectivity. Offline, the stream completes without emitting, so
        // loading is never set true, no request is made and the callback is not called, though
        // doFinally still posts false.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(b -> onLoadingResponseMutableLiveData.setValue(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestLogin(map))
                .flatMap(authResponse -> {
                    // Needs-data responses are persisted too, so a user sent on to the needed-data
                    // screen already has a stored auth token and an account row.
                    if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
                        PreferencesHelper.putAuthToken(authResponse.getData().getSession().getAuthToken());
                        PreferencesHelper.putFcmToken(authResponse.getData().getSession().getFcmToken());
                        PreferencesHelper.putUserId(authResponse.getData().getInfo().getId());
                        PreferencesHelper.putUserName(authResponse.getData().getInfo().getName());
                        PreferencesHelper.putUserImage(authResponse.getData().getInfo().getProfile());
                        PreferencesHelper.putUserGender(authResponse.getData().getInfo().getGender());
                        // The insert runs on the io scheduler; Room by default rejects database
                        // access on the main thread.
                        RoomModule.instance().accountsDaoDao().insertAccount(
                                AccountBean.builder()
                                        .id(authResponse.getData().getInfo().getId())
                                        .name(authResponse.getData().getInfo().getName())
                                        .image(authResponse.getData().getInfo().getProfile())
                                        .gender(authResponse.getData().getInfo().getGender())
                                        .auth_token(authResponse.getData().getSession().getAuthToken())
                                        .fcm_token(authResponse.getData().getSession().getFcmToken())
                                        .build()

                        );
                    }
                    // The response passes through unchanged; fromCallable only wraps it so flatMap
                    // can continue the chain.
                    return Observable.fromCallable(() -> authResponse);
                })
                .flatMap(authResponse -> {
                    // After login, locally stored favourite ids are read and sent in a
                    // ProductsAllFavoriteRequest; once it completes, the local favourites are removed.
                    if(NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse))
                    {
                        // Runs on the io thread under the same success-or-needs-data check as the
                        // persistence step, after the new auth token has been stored.
                        moveLocalFavoritesToAccount();
                    }
                    return Observable.fromCallable(() -> authResponse);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadingResponseMutableLiveData.postValue(false))
                .subscribe(authResponse -> loginResponseMutableLiveData.setValue(authResponse), this::onError));
    }

    /**
     * Same pipeline as requestLogin, but the map goes to the social-login endpoint. Persistence,
     * the favourites move and delivery are identical.
     */
    public void requestSocialLogin(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(b -> onLoadingResponseMutableLiveData.setValue(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSocialLogin(map))
                .flatMap(authResponse -> {
                    if (NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse)) {
                        PreferencesHelper.putAuthToken(authResponse.getData().getSession().getAuthToken());
                        PreferencesHelper.putFcmToken(authResponse.getData().getSession().getFcmToken());
                        PreferencesHelper.putUserId(authResponse.getData().getInfo().getId());
                        PreferencesHelper.putUserName(authResponse.getData().getInfo().getName());
                        PreferencesHelper.putUserImage(authResponse.getData().getInfo().getProfile());
                        PreferencesHelper.putUserGender(authResponse.getData().getInfo().getGender());
                        RoomModule.instance().accountsDaoDao().insertAccount(
                                AccountBean.builder()
                                        .id(authResponse.getData().getInfo().getId())
                                        .name(authResponse.getData().getInfo().getName())
                                        .image(authResponse.getData().getInfo().getProfile())
                                        .gender(authResponse.getData().getInfo().getGender())
                                        .auth_token(authResponse.getData().getSession().getAuthToken())
                                        .fcm_token(authResponse.getData().getSession().getFcmToken())
                                        .build()

                        );
                    }
                    return Observable.fromCallable(() -> authResponse);
                })
                .flatMap(authResponse -> {
                    if(NetworkUtil.isSuccess(authResponse) || NetworkUtil.isNeedData(authResponse))
                    {
                        moveLocalFavoritesToAccount();
                    }
                    return Observable.fromCallable(() -> authResponse);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoadingResponseMutableLiveData.postValue(false))
                .subscribe(authResponse -> loginResponseMutableLiveData.setValue(authResponse), this::onError));
    }

    /**
     * Counts the saved accounts in Room on an io thread and passes the Integer to the count
     * callback on the main thread. Although the query is local, it is gated on
     * isInternetAvailable, so offline no count is delivered.
     */
    public void requestAccountCount() {
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map ->
                        Observable.fromCallable(
                                ()-> RoomModule.instance().accountsDaoDao().accountsCount()
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> accountsCountResponseMutableLiveData.setValue(count), this::onError));
    }

    /**
     * Runs the same Room query as requestAccountCount, but logs the count and writes it into the
     * accounts LiveData instead of the callback.
     */
    public void getSavedAccountsCount(){
        compositeDisposable.add(Observable
                .just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map ->
                        Observable.fromCallable(
                                ()-> RoomModule.instance().accountsDaoDao().accountsCount()
                        )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    Log.d("TAG", "getSavedAccountsCount: "+String.valueOf(count));
                    accounts.setValue(count);
                }, this::onError));
    }

}
