/*
 * Runs the three network calls behind the reacts sheet on RxJava and hands each reply to a
 * callback that the dialog sets. Every call takes one path: when isInternetAvailable returns
 * false, takeWhile completes the stream without calling the server; otherwise the Retrofit call
 * runs on the io scheduler and the reply is delivered on the Android main thread. Each
 * subscription goes into compositeDisposable from BasePresenter, and failures go to onError. The
 * matching setter must run before a request, because each subscriber calls its field directly.
 */
package com.solsatia.krafttopia.ui.dialogs.kraft_reacts;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class KraftReactsPresenter extends BasePresenter {
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<ReactsResponse> kraftReactsResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addKraftReactResponseMutableLiveData;

    public void setAddKraftReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addKraftReactResponseMutableLiveData) {
        this.addKraftReactResponseMutableLiveData = addKraftReactResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setKraftReactsResponseMutableLiveData(AppMutableLiveData<ReactsResponse> kraftReactsResponseMutableLiveData) {
        this.kraftReactsResponseMutableLiveData = kraftReactsResponseMutableLiveData;
    }

    /**
     * selectedKraftIndex is the row position in the dialog's list; it is written onto the reply so
     * onFollowResponse knows which row to change. Every reply is delivered, passing or failing.
     */
    public void requestFollow(int selectedKraftIndex, HashMap<String, String> body){
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response ->{
                                    // The index is set on the main thread just before delivery, so
                                    // the callback always sees it.
                                    response.setIndex(selectedKraftIndex);
                                    followResponseMutableLiveData.setValue(response);
                                },
                                this::onError)
        );
    }

    /**
     * Unlike the other two, this chain keeps only replies that pass NetworkUtil::check, so
     * setReacts never sees a failed page; a failing reply ends the stream with nothing delivered.
     */
    public void requestKraftReacts(HashMap<String, String> body){
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestKraftReacts(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> kraftReactsResponseMutableLiveData.setValue(response),
                                this::onError)
        );
    }

    /**
     * Fired by the react buttons just before the dialog dismisses; the reply goes to
     * addKraftReactResponseMutableLiveData.
     */
    public void requestAddKraftReact(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface().requestAddKraftReact(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> addKraftReactResponseMutableLiveData.setValue(response),
                                this::onError)
        );
    }
}
