/*
 * Requests the language list off the main thread and hands the response to a callback the fragment
 * registers, with a dismissible loading indicator shown meanwhile. The callback must be set with
 * the setter before requestLanguages delivers a result, or the subscriber's setValue call has no
 * target.
 */
package com.solsatia.krafttopia.ui.fragments.language;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.LanguageResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LanguagePresenter extends BasePresenter {
    private AppMutableLiveData<LanguageResponse> languagesResponseMutableLiveData;

    public void setLanguagesResponseMutableLiveData(AppMutableLiveData<LanguageResponse> languagesResponseMutableLiveData) {
        this.languagesResponseMutableLiveData = languagesResponseMutableLiveData;
    }

    public void requestLanguages()
    {
        // The empty string is only a seed. When isInternetAvailable is false the stream completes
        // without any request or loading indicator. A response that fails NetworkUtil.check is
        // dropped and the callback is not called. dismissLoading runs whenever the stream ends or
        // is disposed, success or not.
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .doOnNext(v->showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(v-> RetrofitModule.anInterface().requestLanguages())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(languageResponse ->languagesResponseMutableLiveData.setValue(languageResponse),this::onError)
        );
    }
}
