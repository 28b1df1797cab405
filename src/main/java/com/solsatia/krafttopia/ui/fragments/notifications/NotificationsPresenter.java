/*
 * Sends the notifications-list and mark-all-seen requests for the fragment as RxJava chains held
 * in the base class's compositeDisposable. List responses go to the callback stored by
 * setNotificationsResponseMutableLiveData, which must be set before requestNotifications is
 * called.
 */
package com.solsatia.krafttopia.ui.fragments.notifications;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.NotificationsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class NotificationsPresenter extends BasePresenter {

    private AppMutableLiveData<NotificationsResponse> notificationsResponseMutableLiveData;

    public void setNotificationsResponseMutableLiveData(AppMutableLiveData<NotificationsResponse> notificationsResponseMutableLiveData) {
        this.notificationsResponseMutableLiveData = notificationsResponseMutableLiveData;
    }

    public void requestNotifications(HashMap<String, String> map) {
        // The chain ends with no request when isInternetAvailable fails. Otherwise the Retrofit
        // call is subscribed on the io scheduler and its result is moved to the main thread. A
        // response rejected by NetworkUtil.check ends the stream without reaching the callback,
        // and errors go to onError.
        compositeDisposable.add(
                Observable.just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(data -> RetrofitModule.anInterface().requestNotifications(data))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> notificationsResponseMutableLiveData.setValue(response), this::onError));
    }


    public void requestNotificationSeeAll(HashMap<String, String> map) {
        // Same pipeline as requestNotifications, but the response is ignored; only errors are
        // handled.
        compositeDisposable.add(
                Observable.just(map)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(data -> RetrofitModule.anInterface().requestNotificationSeeAll(data))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> {}, this::onError));
    }

}
