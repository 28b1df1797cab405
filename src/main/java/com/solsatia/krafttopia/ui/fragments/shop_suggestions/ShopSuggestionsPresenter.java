/*
 * Requests shop suggestions and sends follow requests. Both use the same stream shape: a
 * connectivity check, the Retrofit call on the IO scheduler, then the main thread. Suggestion
 * replies must pass NetworkUtil.check before reaching the callback set through the setter, while
 * follow replies are dropped. Subscriptions are held in compositeDisposable from BasePresenter,
 * and errors go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.shop_suggestions;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ShopSuggestionsPresenter extends BasePresenter {
    private AppMutableLiveData<SuggestionsResponse> shopSuggestionsResponseMutableLiveData;

    public void setShopSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> shopSuggestionsResponseMutableLiveData) {
        this.shopSuggestionsResponseMutableLiveData = shopSuggestionsResponseMutableLiveData;
    }

    public void requestShopSuggestions(HashMap<String, String> body) {
        // The setter must have run before a reply arrives, since the subscriber calls the field
        // directly. A reply rejected by NetworkUtil.check completes the stream without calling it.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShopSuggestions(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> shopSuggestionsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * The reply is discarded and only errors reach onError. When offline, no request is sent and
     * the caller is not told; the no-connection dialog's retry sends it again.
     */
    public void requestFollow(HashMap<String, String> body) {
        // A retry calls requestFollow again with the same body. That builds and adds a fresh
        // chain; it does not resume this one.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestFollow(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }
}
