/*
 * Runs the phone-list, make-primary and delete requests as RxJava chains and hands each successful
 * response to the callback the fragment stored for it. The three chains have the same shape and
 * differ only in the API call and the callback they feed. Each subscription is added to the
 * inherited compositeDisposable. Every setter must be called before its request, since the
 * subscriber calls the field without a null check.
 */
package com.solsatia.krafttopia.ui.fragments.phones;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PhonesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PhonesPresenter extends BasePresenter {

    /**
     * Each holds the callback for one request type; setValue is called on the main thread.
     */
    private AppMutableLiveData<PhonesResponse> phonesResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> makePhonePrimaryResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deletePhoneResponseMutableLiveData;


    public void setPhonesResponseMutableLiveData(AppMutableLiveData<PhonesResponse> phonesResponseMutableLiveData) {
        this.phonesResponseMutableLiveData = phonesResponseMutableLiveData;
    }

    public void setMakePhonePrimaryResponseMutableLiveData(AppMutableLiveData<BaseResponse> makePhonePrimaryResponseMutableLiveData) {
        this.makePhonePrimaryResponseMutableLiveData = makePhonePrimaryResponseMutableLiveData;
    }

    public void setDeletePhoneResponseMutableLiveData(AppMutableLiveData<BaseResponse> deletePhoneResponseMutableLiveData) {
        this.deletePhoneResponseMutableLiveData = deletePhoneResponseMutableLiveData;
    }


    public void requestPhones(HashMap<String, String> body) {
        // If isInternetAvailable is false, takeWhile completes the chain before doOnNext, so no
        // loading is shown and no call is made. Otherwise loading is shown, the call runs on the
        // io scheduler, and results return to the main thread. doFinally hides loading on
        // completion, error or disposal. A response that fails NetworkUtil.check ends the chain
        // without reaching the callback, and errors go to onError.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPhones(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> phonesResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }


    /**
     * Same chain shape as requestPhones, ending in the make-primary callback.
     */
    public void requestMakePhonePrimary(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestMakePhonePrimary(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> makePhonePrimaryResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }

    /**
     * Same chain shape as requestPhones, ending in the delete callback.
     */
    public void requestDeletePhone(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeletePhone(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> deletePhoneResponseMutableLiveData.setValue(response),
                        this::onError
                ));
    }
}
