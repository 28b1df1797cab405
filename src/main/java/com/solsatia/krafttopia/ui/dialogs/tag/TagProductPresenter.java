package com.solsatia.krafttopia.ui.dialogs.tag;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.TaggedProductResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Runs the product search for the tag dialog and delivers the response to the callback set through
 * setTaggedProductResponseMutableLiveData.
 */
public class TagProductPresenter extends BasePresenter {
    private AppMutableLiveData<TaggedProductResponse> taggedProductResponseMutableLiveData;

    public void setTaggedProductResponseMutableLiveData(final AppMutableLiveData<TaggedProductResponse> taggedProductResponseMutableLiveData) {
        this.taggedProductResponseMutableLiveData = taggedProductResponseMutableLiveData;
    }

    public void requestTaggedProduct(HashMap<String, String> queryMap) {
        compositeDisposable.add(Observable.just(queryMap).takeWhile(this::isInternetAvailable).observeOn(Schedulers.io()).flatMap(i -> RetrofitModule.anInterface().requestTaggedProduct(i)).observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(i -> taggedProductResponseMutableLiveData.setValue(i), this::onError));
    }
}
