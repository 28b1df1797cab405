/*
 * Runs the three background jobs behind ShareDialog: reposting a post, loading the user's shops,
 * and listing apps that accept a share intent. Each is an Rx chain added to the inherited
 * compositeDisposable that stops without emitting when isInternetAvailable fails, does its work on
 * the io scheduler, and delivers the result on the main thread to a callback the view registered
 * beforehand. A callback left unset is dereferenced when its result arrives, so the matching
 * setter must run before the request. Errors in any chain go to the inherited onError.
 */
package com.solsatia.krafttopia.ui.fragments.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ShareBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.MyShopsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharePresenter extends BasePresenter {

    /**
     * Receives the server reply to a repost; ShareDialog shows its details as a message.
     */
    private AppMutableLiveData<BaseResponse> requestShareResponseMutableLiveData;
    private AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData;
    private AppMutableLiveData<List<ShareBean>> sharesResponseMutableLiveData;

    public void setMyShopsResponseMutableLiveData(final AppMutableLiveData<MyShopsResponse> myShopsResponseMutableLiveData) {
        this.myShopsResponseMutableLiveData = myShopsResponseMutableLiveData;
    }

    public void setRequestShareResponseMutableLiveData(final AppMutableLiveData<BaseResponse> requestShareResponseMutableLiveData) {
        this.requestShareResponseMutableLiveData = requestShareResponseMutableLiveData;
    }

    public void setSharesResponseMutableLiveData(final AppMutableLiveData<List<ShareBean>> sharesResponseMutableLiveData) {
        this.sharesResponseMutableLiveData = sharesResponseMutableLiveData;
    }

    /**
     * Body keys are post_id, description, status and shop_id as built by ShareDialog.
     * takeWhile(NetworkUtil::check) passes the reply on only while check returns true; otherwise
     * the chain completes without calling back.
     */
    public void requestSharePost(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestSharePost(b))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> requestShareResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Starts from a dummy empty value only to trigger the chain; the reply reaches the callback
     * under the same NetworkUtil.check gate as the repost.
     */
    public void requestMyShops() {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> RetrofitModule.anInterface().requestMyShops())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> myShopsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Gated on internet like the others but makes no network call: off the main thread it asks the
     * package manager for every activity that can handle intent and turns each match into a
     * ShareBean with its label, icon, package name and the same intent.
     */
    public void requestShares(Intent intent, Context context) {
        compositeDisposable.add(Observable.just("")
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(b -> {
                    // Flag 0 adds no extra match filtering; an empty result still yields an empty
                    // list, which ShareDialog shows as an empty adapter.
                    final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
                    List<ShareBean> data = new ArrayList<>();
                    Log.d("Dev ", "requestShares: " + resInfo.size());
                    for (ResolveInfo ri : resInfo) {

                        data.add(ShareBean.builder()
                                .name(ri.loadLabel(context.getPackageManager()).toString())
                                .icon(ri.loadIcon(context.getPackageManager()))
                                .intent(intent)
                                .packageName(ri.activityInfo.packageName)
                                .build());
                    }

                    // Wraps the finished list so flatMap emits it as a single item.
                    return Observable.fromCallable(() -> data);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> sharesResponseMutableLiveData.setValue(response), this::onError));

    }


}
