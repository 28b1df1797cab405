/*
 * Sends the user-suggestions and follow requests through RxJava chains that check connectivity,
 * call the Retrofit interface on the io scheduler and return to the main thread. Each chain is
 * added to the inherited compositeDisposable. Suggestion responses that pass NetworkUtil.check are
 * handed to the callback set by the fragment, and follow responses are dropped.
 */
package com.solsatia.krafttopia.ui.fragments.user_suggestions;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class UserSuggestionsPresenter extends BasePresenter {
    /**
     * Must be set before requestUserSuggestions delivers a response, since the subscriber calls
     * setValue on it directly.
     */
    private AppMutableLiveData<SuggestionsResponse> userSuggestionsResponseMutableLiveData;

    public void setUserSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> userSuggestionsResponseMutableLiveData) {
        this.userSuggestionsResponseMutableLiveData = userSuggestionsResponseMutableLiveData;
    }

    public void requestUserSuggestions(HashMap<String, String> body) {
        // If the connectivity check returns false, takeWhile completes the chain without sending
        // anything; a response failing NetworkUtil.check is likewise dropped before the callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestUsersSuggestions(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(data -> NetworkUtil.check(data))
                .subscribe(response -> userSuggestionsResponseMutableLiveData.setValue(response)
                        , e -> onError(e))
        );
    }

    public void requestFollow(HashMap<String, String> body) {
        // The check here is given a lambda that re-runs requestFollow with the same body, unlike
        // the suggestions chain, which uses the single-argument form.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, e -> onError(e))
        );
    }
}
