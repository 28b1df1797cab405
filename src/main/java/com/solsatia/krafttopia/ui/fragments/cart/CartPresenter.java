/*
 * Sends the cart screen's requests and hands each reply to a callback that the fragment registers.
 * Every request method builds the same chain. It wraps the body and stops unless
 * isInternetAvailable passes; that check receives a lambda that re-runs the same call with the
 * same arguments. The Retrofit call is made on the io scheduler, then the chain switches to the
 * main thread, drops replies that fail NetworkUtil.check and passes the rest to the callback with
 * setValue, sending errors to onError. Each subscription is added to compositeDisposable, and each
 * callback must be set before its request runs or the subscriber hits a null field.
 */
package com.solsatia.krafttopia.ui.fragments.cart;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.CartResponse;
import com.solsatia.krafttopia.domain.models.responses.EditNoteResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CartPresenter extends BasePresenter {

    /**
     * The three CartResponse callbacks are kept separate, although the fragment points all of them
     * at one handler.
     */
    private AppMutableLiveData<CartResponse> cartItemsResponseMutableLiveData;
    private AppMutableLiveData<EditNoteResponse> editNoteResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> updateQuantityResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> deleteCartItemResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setCartItemsResponseMutableLiveData(AppMutableLiveData<CartResponse> cartItemsResponseMutableLiveData) {
        this.cartItemsResponseMutableLiveData = cartItemsResponseMutableLiveData;
    }


    public void setDeleteCartItemResponseMutableLiveData(AppMutableLiveData<CartResponse> deleteCartItemResponseMutableLiveData) {
        this.deleteCartItemResponseMutableLiveData = deleteCartItemResponseMutableLiveData;
    }

    public void setEditNoteResponseMutableLiveData(AppMutableLiveData<EditNoteResponse> editNoteResponseMutableLiveData) {
        this.editNoteResponseMutableLiveData = editNoteResponseMutableLiveData;
    }

    public void setUpdateQuantityResponseMutableLiveData(AppMutableLiveData<CartResponse> updateQuantityResponseMutableLiveData) {
        this.updateQuantityResponseMutableLiveData = updateQuantityResponseMutableLiveData;
    }

    public void requestCart(HashMap<String, String> body) {
        // takeWhile ends the chain without a network call when the internet check fails. observeOn
        // before flatMap moves the Retrofit call off the calling thread, and the second observeOn
        // brings the reply back to the main thread for the callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestCart(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestCart(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> cartItemsResponseMutableLiveData.setValue(response),
                        this::onError));
    }


    public void requestEditNote(HashMap<String, RequestBody> body, MultipartBody.Part image) {
        // The flatMap sends the captured body and image rather than its map argument; both refer
        // to the same map given to Observable.just.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestEditNote(body, image)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestEditNote(body, image))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> editNoteResponseMutableLiveData.setValue(response),
                        this::onError));
    }


    public void requestUpdateQuantity(HashMap<String, String> body) {
        // The reply is the full cart, delivered through the update-quantity callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestUpdateQuantity(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestUpdateQuantity(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> updateQuantityResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestDeleteCartItem(HashMap<String, String> body) {
        // Deletion alone shows a loading indicator, and only once the internet check passes.
        // doFinally dismisses it when the chain completes, errors or is disposed, including when
        // the internet check ended the chain before loading was shown.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestDeleteCartItem(body)))
                .doOnNext(map -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeleteCartItem(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> deleteCartItemResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestAccountStatus(HashMap<String, String> body) {
        // The reply feeds the fragment's badge, gender and profile-image updates.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestAccountStatus(body)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAccountStatus(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> accountStatusResponseMutableLiveData.setValue(response),
                        this::onError));
    }


}
