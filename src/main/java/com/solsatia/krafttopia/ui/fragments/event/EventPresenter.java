/*
 * Runs each event-screen request as a one-item RxJava stream seeded with the caller's body map,
 * and hands the reply to the callback registered through the matching setter. Each stream is added
 * to the compositeDisposable inherited from BasePresenter, and failures go to its onError. The
 * setters must be called before the matching request, because every subscriber calls setValue on
 * its field without a null check. Five of the nine requests pass isInternetAvailable a callback
 * that reissues the same call with the same body; the other four pass only the body.
 */
package com.solsatia.krafttopia.ui.fragments.event;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.AllEventResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.EventResponse;
import com.solsatia.krafttopia.domain.models.responses.ShareResponse;
import com.solsatia.krafttopia.domain.models.responses.TicketsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Issues the event screen's requests and hands each result to the AppMutableLiveData set for it.
 * Every request has one shape: an internet check on the calling thread, the call on the io
 * scheduler, then a NetworkUtil.check gate and delivery on the main thread. requestAllEvents alone
 * has no gate: its fragment ends the loading and handles the error of a failed reply itself.
 */
public class EventPresenter extends BasePresenter {

    /**
     * Each reply has its own field even where the types match, such as the two AllEventResponse
     * fields and the three BaseResponse fields, so one request's reply never lands in another
     * request's callback.
     */
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;
    private AppMutableLiveData<AllEventResponse> allEventResponseMutableLiveData;
    private AppMutableLiveData<AllEventResponse> suggestEventResponseMutableLiveData;
    private AppMutableLiveData<EventResponse> eventResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> interestedResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> goingResponseMutableLiveData;
    private AppMutableLiveData<ShareResponse> shareResponseMutableLiveData;
    private AppMutableLiveData<TicketsResponse> ticketsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> addTicketsResponseMutableLiveData;


    /**
     * Each setter only replaces its target. The subscriber reads the field when the reply arrives,
     * so calling a setter again also redirects replies that are already in flight.
     */
    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setAllEventResponseMutableLiveData(AppMutableLiveData<AllEventResponse> allEventResponseMutableLiveData) {
        this.allEventResponseMutableLiveData = allEventResponseMutableLiveData;
    }

    public void setSuggestEventResponseMutableLiveData(AppMutableLiveData<AllEventResponse> suggestEventResponseMutableLiveData) {
        this.suggestEventResponseMutableLiveData = suggestEventResponseMutableLiveData;
    }

    public void setEventResponseMutableLiveData(AppMutableLiveData<EventResponse> eventResponseMutableLiveData) {
        this.eventResponseMutableLiveData = eventResponseMutableLiveData;
    }

    public void setInterestedResponseMutableLiveData(AppMutableLiveData<BaseResponse> interestedResponseMutableLiveData) {
        this.interestedResponseMutableLiveData = interestedResponseMutableLiveData;
    }

    public void setGoingResponseMutableLiveData(AppMutableLiveData<BaseResponse> goingResponseMutableLiveData) {
        this.goingResponseMutableLiveData = goingResponseMutableLiveData;
    }

    public void setShareResponseMutableLiveData(AppMutableLiveData<ShareResponse> shareResponseMutableLiveData) {
        this.shareResponseMutableLiveData = shareResponseMutableLiveData;
    }

    public void setTicketsResponseMutableLiveData(AppMutableLiveData<TicketsResponse> ticketsResponseMutableLiveData) {
        this.ticketsResponseMutableLiveData = ticketsResponseMutableLiveData;
    }

    public void setAddTicketsResponseMutableLiveData(AppMutableLiveData<BaseResponse> addTicketsResponseMutableLiveData) {
        this.addTicketsResponseMutableLiveData = addTicketsResponseMutableLiveData;
    }

    /**
     * This is the only request here that shows a loading view. showDismissibleLoading runs on the
     * calling thread once the connection check passes. doFinally sits after the switch to the main
     * thread but before the NetworkUtil.check gate, so dismissLoading runs whether the reply is
     * delivered, rejected by the gate or fails.
     */
    public void requestEventDetails(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestEventDetails(body)))
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventDetails(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> eventResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Uses the single-argument connection check with no retry callback. Offline, the stream
     * completes before any network work and nothing reaches accountStatusResponseMutableLiveData.
     */
    public void requestAccountStatus(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAccountStatus(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> accountStatusResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Offline, the callback handed to isInternetAvailable reissues requestEventInterested with the
     * same body map. The map is captured by reference, so any change the caller makes to it before
     * the retry is sent too.
     */
    public void requestEventInterested(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestEventInterested(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventInterested(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> interestedResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Has the same shape as requestEventInterested but delivers into goingResponseMutableLiveData,
     * so a going reply can be told apart from an interested one although both are BaseResponse.
     */
    public void requestEventGoing(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestEventGoing(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventGoing(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> goingResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Share, tickets and suggestions use the single-argument connection check, so this presenter
     * does not repeat a call made while offline.
     */
    public void requestEventShare(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventShare(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> shareResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * The reply reaches the main thread and is delivered only after NetworkUtil.check accepts it.
     * A rejected reply ends the stream with no value and no onError call.
     */
    public void requestEventTickets(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventTickets(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> ticketsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * The flatMap calls the service method requestAddTicket with the caller's body. Offline, the
     * retry callback repeats requestAddTickets with that same body.
     */
    public void requestAddTickets(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestAddTickets(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAddTicket(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> addTicketsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * The subscriber gets every reply, success or not. Only exceptions raised by the call itself
     * go to onError.
     */
    public void requestAllEvents(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestAllEvents(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAllEvents(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> allEventResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Suggestions reuse AllEventResponse but go to their own field, so a suggestion reply never
     * replaces the all-events list. Offline, the call is not retried.
     */
    public void requestSuggestEvents(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEventSuggestions(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> suggestEventResponseMutableLiveData.setValue(response), this::onError));
    }

}
