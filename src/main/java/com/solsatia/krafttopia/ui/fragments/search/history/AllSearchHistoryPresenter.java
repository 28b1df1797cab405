/*
 * Sends two kinds of search-history requests: one fetches a page of history and one deletes a
 * single entry. Each response is delivered to its own callback, which the fragment registers with
 * the matching setter. Both requests use the same pipeline. The request is skipped when there is
 * no internet, the call runs on the IO scheduler, the result is delivered on the main thread, and
 * responses rejected by NetworkUtil.check are dropped. Both subscriptions go into the shared
 * compositeDisposable inherited from the base presenter.
 */
package com.solsatia.krafttopia.ui.fragments.search.history;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class AllSearchHistoryPresenter extends BasePresenter {


    /**
     * Each callback receives only its own request's results, so a history page never reaches the
     * delete handler and the reverse.
     */
    private AppMutableLiveData<SearchResponse> searchHistoryResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteItemHistoryResponseMutableLiveData;


    public void setDeleteItemHistoryResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteItemHistoryResponseMutableLiveData) {
        this.deleteItemHistoryResponseMutableLiveData = deleteItemHistoryResponseMutableLiveData;
    }

    public void setSearchHistoryResponseMutableLiveData(AppMutableLiveData<SearchResponse> searchHistoryResponseMutableLiveData) {
        this.searchHistoryResponseMutableLiveData = searchHistoryResponseMutableLiveData;
    }

    /**
     * The body is passed to the history endpoint unchanged; the fragment fills in the shop_id and
     * page keys. Failures go to onError instead of the callback.
     */
    public void requestAllSearchPosts(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body_ -> RetrofitModule.anInterface().requestAllSearchHistory(body_))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> searchHistoryResponseMutableLiveData.setValue(response), this::onError)
        );
    }
    /**
     * Sends the body with its record_id key to the delete endpoint. The response goes to the
     * delete callback, which must be registered before this call or setValue has no target.
     */
    public void requestDeleteSearchItem(HashMap<String,String> body){
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body_ -> RetrofitModule.anInterface().requestDeleteSearchItem(body_))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> deleteItemHistoryResponseMutableLiveData.setValue(response), this::onError)
        );

    }
}
