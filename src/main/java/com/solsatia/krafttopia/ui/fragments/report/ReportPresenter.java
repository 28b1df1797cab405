/*
 * Sends post and profile reports to the server with RxJava and passes each reply to a single
 * callback supplied by the dialog. Both request methods use the same chain: skip when offline,
 * show loading, call the API on the io scheduler, switch back to the main thread, hide loading,
 * and pass on only responses that NetworkUtil.check accepts. Each subscription is added to the
 * inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.report;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ReportPresenter extends BasePresenter {
    /**
     * Receives both post and profile report replies. It must be set before a reply arrives, since
     * subscribe calls it without a null check.
     */
    private AppMutableLiveData<BaseResponse> requestPostReportResponseMutableLiveData;

    public void setRequestPostReportResponseMutableLiveData(AppMutableLiveData<BaseResponse> requestPostReportResponseMutableLiveData) {
        this.requestPostReportResponseMutableLiveData = requestPostReportResponseMutableLiveData;
    }

    /**
     * If isInternetAvailable returns false, the single item is dropped and the stream completes,
     * so no loading shows and no request is sent. doFinally hides loading after completion, error
     * or disposal. A reply that fails NetworkUtil.check never reaches the callback, and errors go
     * to onError.
     */
    public void requestPostReport(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(response -> {
                            // Runs on the calling thread, before the switch to io.
                            showDismissibleLoading();
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(response -> RetrofitModule.anInterface().requestPostReport(body))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> requestPostReportResponseMutableLiveData.setValue(response)
                                , throwable -> onError(throwable)
                        )
        );
    }

    /**
     * Same chain as requestPostReport but calls requestProfileReport, and its reply goes to the
     * same callback.
     */
    public void requestProfileReport(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(response -> {
                            showDismissibleLoading();
                        })
                        .observeOn(Schedulers.io())
                        .flatMap(response -> RetrofitModule.anInterface().requestProfileReport(body))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> requestPostReportResponseMutableLiveData.setValue(response)
                                , throwable -> onError(throwable)
                        )
        );
    }
}
