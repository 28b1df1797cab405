/*
 * Runs SplashFragment's network and database work as RxJava chains in the inherited
 * compositeDisposable; each chain is skipped when there is no internet. The token upload and
 * account login pass their results on the main thread through callbacks that the fragment sets
 * first. Before delivering, the login chain stores the returned session and profile into
 * preferences and the local account table on the io thread. Account deletion only touches the
 * local table and reports nothing but errors.
 */
package com.solsatia.krafttopia.ui.fragments.splash;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.AccountBean;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AuthResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter
{
    /**
     * Both callbacks must be set before their requests deliver, since the subscribers call
     * setValue on them.
     */
    private AppMutableLiveData<AuthResponse> accountLoginResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> sendNewTokenResponseMutableLiveData;

    public SplashPresenter() {
    }

    public void setAccountLoginResponseMutableLiveData(AppMutableLiveData<AuthResponse> accountLoginResponseMutableLiveData) {
        this.accountLoginResponseMutableLiveData = accountLoginResponseMutableLiveData;
    }

    public void setSendNewTokenResponseMutableLiveData(AppMutableLiveData<BaseResponse> sendNewTokenResponseMutableLiveData) {
        this.sendNewTokenResponseMutableLiveData = sendNewTokenResponseMutableLiveData;
    }

    public void requestSendNewToken(HashMap<String, String> map) {

        // Responses that fail NetworkUtil.check are dropped here and never reach the fragment's
        // callback.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                    .flatMap(m -> RetrofitModule.anInterface().requestSendNewToken(m))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(p -> sendNewTokenResponseMutableLiveData.setValue(p),
                        this::onError));
    }

    public void requestAccountLogin(HashMap<String, String> map) {

        // There is no check filter here, so every response, including logout and error responses,
        // reaches the fragment, which sorts them.
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                    .flatMap(m -> RetrofitModule.anInterface().requestAccountLogin(m))
                        .flatMap(response ->
                        {
                            // Only success or needs-data responses are stored; any other response
                            // passes through unchanged.
                            if (NetworkUtil.isSuccess(response) || NetworkUtil.isNeedData(response)) {
                                PreferencesHelper.putAuthToken(response.getData().getSession().getAuthToken());
                                PreferencesHelper.putFcmToken(response.getData().getSession().getFcmToken());
                                PreferencesHelper.putUserId(response.getData().getInfo().getId());
                                PreferencesHelper.putUserName(response.getData().getInfo().getName());
                                PreferencesHelper.putUserImage(response.getData().getInfo().getProfile());
                                PreferencesHelper.putUserGender(response.getData().getInfo().getGender());
                                // Mirrors the same id, name, image, gender and both tokens into
                                // the stored account row.
                                RoomModule.instance()
                                        .accountsDaoDao()
                                        .updateAccount(AccountBean.builder()
                                                .id(response.getData().getInfo().getId())
                                                .name(response.getData().getInfo().getName())
                                                .image(response.getData().getInfo().getProfile())
                                                .gender(response.getData().getInfo().getGender())
                                                .auth_token(response.getData().getSession().getAuthToken())
                                                .fcm_token(response.getData().getSession().getFcmToken())
                                                .build());
                            }
                            // Passes the original response on, whether or not it was stored.
                            return Observable.fromCallable(() -> response);
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> accountLoginResponseMutableLiveData.setValue(p),
                        this::onError));
    }

    public void requestDeleteAccount(String accountId) {

        // The emitted item only starts the chain; the row to delete is chosen by accountId.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(m -> Observable.fromCallable(() ->
                        RoomModule.instance()
                                .accountsDaoDao()
                                .deleteAccount(accountId)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                },
                        this::onError));
    }
}
