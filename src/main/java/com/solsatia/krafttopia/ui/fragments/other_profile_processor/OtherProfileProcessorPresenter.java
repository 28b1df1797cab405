/*
 * Wraps the single profile lookup used by the profile-routing fragment in an RxJava chain. It
 * hands each response, accepted or not, to the callback the fragment registered, because no
 * NetworkUtil.check filter is applied here.
 */
package com.solsatia.krafttopia.ui.fragments.other_profile_processor;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class OtherProfileProcessorPresenter extends BasePresenter {
    private AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData;

    public void setOtherProfileResponseMutableLiveData(AppMutableLiveData<ProfileResponse> postResponseMutableLiveData) {
        this.otherProfileResponseMutableLiveData = postResponseMutableLiveData;
    }

    public void requestOtherProfileWithLoading(HashMap<String, String> hashMap) {
        // If isInternetAvailable is false, the chain completes before any request or loading
        // indicator. Otherwise the call runs on the io scheduler, the result is switched back to
        // the main thread for the callback, and doFinally hides the loading indicator on success,
        // error or disposal.
        compositeDisposable.add(Observable.just(hashMap)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(result -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestOtherProfile(hashMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .subscribe(result -> {
                            otherProfileResponseMutableLiveData.setValue(result);
                        },
                        this::onError));
    }
}
