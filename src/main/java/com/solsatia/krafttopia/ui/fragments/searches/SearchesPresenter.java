/*
 * Runs the searches request for SearchesFragment and hands each response to the callback the
 * fragment registers. The body is first tested with isInternetAvailable; if that fails, the stream
 * completes and no call is made. The Retrofit call runs on the io scheduler, the response moves to
 * the main thread and is passed on only when NetworkUtil.check accepts it, and errors go to
 * onError.
 */
package com.solsatia.krafttopia.ui.fragments.searches;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.SearchesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class SearchesPresenter extends BasePresenter {
    /**
     * Called without a null check, so it must be set before a request completes.
     */
    private AppMutableLiveData<SearchesResponse> searchesResponseMutableLiveData;

    public void setSearchesResponseMutableLiveData(AppMutableLiveData<SearchesResponse> searchesResponseMutableLiveData) {
        this.searchesResponseMutableLiveData = searchesResponseMutableLiveData;
    }

    public void requestSearches(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestSearches(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> this.searchesResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)
                ));
    }
}
