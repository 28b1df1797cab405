/*
 * Sends three email API calls through RxJava and passes each response to a callback the fragment
 * supplied. Each pipeline starts from the request body and ends with no emission if
 * isInternetAvailable fails. Otherwise it runs the Retrofit call on the io scheduler, returns to
 * the main thread, and passes the response on only when NetworkUtil.check accepts it, while errors
 * go to onError. The two changing calls show a dismissible loading indicator and hide it in
 * doFinally; the list request shows none. Every subscription is added to the inherited
 * compositeDisposable, and the setters must run before any request.
 */
package com.solsatia.krafttopia.ui.fragments.emails;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.EmailsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class EmailsPresenter extends BasePresenter {

    /**
     * Callbacks set by the fragment; the subscribers call them on the main thread.
     */
    private AppMutableLiveData<BaseResponse> makeEmailPrimaryResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteEmailResponseMutableLiveData;
    private AppMutableLiveData<EmailsResponse> emailsResponseMutableLiveData;

    public void setEmailsResponseMutableLiveData(AppMutableLiveData<EmailsResponse> emailsResponseMutableLiveData) {
        this.emailsResponseMutableLiveData = emailsResponseMutableLiveData;
    }

    public void setDeleteEmailResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteEmailResponseMutableLiveData) {
        this.deleteEmailResponseMutableLiveData = deleteEmailResponseMutableLiveData;
    }

    public void setMakeEmailPrimaryResponseMutableLiveData(AppMutableLiveData<BaseResponse> makeEmailPrimaryResponseMutableLiveData) {
        this.makeEmailPrimaryResponseMutableLiveData = makeEmailPrimaryResponseMutableLiveData;
    }

    /**
     * If the internet check fails, the stream completes at once: no loading is shown and the
     * callback is skipped, but doFinally still calls dismissLoading. If NetworkUtil.check rejects
     * the response, the stream also completes without calling the callback.
     */
    public void requestMakeEmailPrimary(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(userAddressResponse -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(bodyPram -> RetrofitModule
                                .anInterface()
                                .requestMakeEmailPrimary(bodyPram))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> makeEmailPrimaryResponseMutableLiveData.setValue(response),
                                this::onError
                        ));
    }

    /**
     * Same pipeline as requestMakeEmailPrimary, against the delete endpoint and delivering to the
     * delete callback.
     */
    public void requestDeleteEmail(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(userAddressResponse -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(bodyPram -> RetrofitModule
                                .anInterface()
                                .requestDeleteEmail(bodyPram))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> deleteEmailResponseMutableLiveData.setValue(response),
                                this::onError
                        ));
    }

    /**
     * Unlike the two calls above, it has no loading indicator and no doFinally, so a list reload
     * happens silently.
     */
    public void requestEmails(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable
                        .just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(bodyPram -> RetrofitModule
                                .anInterface()
                                .requestEmails(bodyPram))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(
                                response -> emailsResponseMutableLiveData.setValue(response),
                                this::onError
                        ));
    }

}
