/*
 * Fetches product specifications and hands the result to a callback that the view registers. The
 * view must call setSpecsResponseMutableLiveData before requestProductSpecs, because the
 * subscriber writes straight into that field.
 */
package com.solsatia.krafttopia.ui.dialogs.product_specs;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.SpecsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ProductSpecsPresenter extends BasePresenter {

    private AppMutableLiveData<SpecsResponse> specsResponseMutableLiveData;

    public void setSpecsResponseMutableLiveData(AppMutableLiveData<SpecsResponse> specsResponseMutableLiveData) {
        this.specsResponseMutableLiveData = specsResponseMutableLiveData;
    }

    /**
     * Nothing is sent when isInternetAvailable rejects the params map. Otherwise the call runs on
     * the io scheduler, and a response that fails NetworkUtil.check is dropped, so the callback
     * only sees checked responses, on the main thread. Errors go to onError.
     */
    public void requestProductSpecs(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params).takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductSpecs(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> specsResponseMutableLiveData.setValue(response), this::onError));
    }
}
