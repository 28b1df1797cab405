package com.solsatia.krafttopia.ui.fragments.checkout;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.local.room.entity.ShippingItem;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.responses.CartResponse;
import com.solsatia.krafttopia.domain.models.responses.CheckoutResponse;
import com.solsatia.krafttopia.domain.models.responses.EditNoteResponse;
import com.solsatia.krafttopia.domain.models.responses.PaymentKeyResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Drives the three checkout steps (cart items, shipping details, payment methods) and the order
 * calls. Each result goes to one callback set by CheckoutFragment in initObserves, before any
 * request. Network requests report true to the loading callback when they start and false when
 * they end; the note edit and the Room read leave loading to the fragment.
 */
public class CheckoutPresenter extends BasePresenter {

    private AppMutableLiveData<Boolean> onLoadingResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> checkOutDataResponseMutableLiveData;
    private AppMutableLiveData<CheckoutResponse> checkOutResponseMutableLiveData;
    private AppMutableLiveData<CheckoutResponse> createCODResponseMutableLiveData;
    private AppMutableLiveData<CheckoutResponse> createWalletResponseMutableLiveData;
    private AppMutableLiveData<List<ShippingItem>> shippingItemsLoadMutableLiveData;
    private AppMutableLiveData<CartResponse> deleteCartItemResponseMutableLiveData;
    private AppMutableLiveData<PaymentKeyResponse> paymentTokenResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> updateQuantityResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> shippingDetailsResponseMutableLiveData;
    private AppMutableLiveData<CartResponse> paymentMethodsResponseMutableLiveData;
    private AppMutableLiveData<EditNoteResponse> editNoteResponseMutableLiveData;

    public void setOnLoadingResponseMutableLiveData(AppMutableLiveData<Boolean> onLoadingResponseMutableLiveData) {
        this.onLoadingResponseMutableLiveData = onLoadingResponseMutableLiveData;
    }

    public void setCheckOutDataResponseMutableLiveData(AppMutableLiveData<CartResponse> checkOutDataResponseMutableLiveData) {
        this.checkOutDataResponseMutableLiveData = checkOutDataResponseMutableLiveData;
    }

    public void setCheckOutResponseMutableLiveData(AppMutableLiveData<CheckoutResponse> checkOutResponseMutableLiveData) {
        this.checkOutResponseMutableLiveData = checkOutResponseMutableLiveData;
    }

    public void setCreateCODResponseMutableLiveData(AppMutableLiveData<CheckoutResponse> createCODResponseMutableLiveData) {
        this.createCODResponseMutableLiveData = createCODResponseMutableLiveData;
    }

    public void setCreateWalletResponseMutableLiveData(AppMutableLiveData<CheckoutResponse> createWalletResponseMutableLiveData) {
        this.createWalletResponseMutableLiveData = createWalletResponseMutableLiveData;
    }

    public void setShippingItemsLoadMutableLiveData(AppMutableLiveData<List<ShippingItem>> shippingItemsLoadMutableLiveData) {
        this.shippingItemsLoadMutableLiveData = shippingItemsLoadMutableLiveData;
    }

    public void setDeleteCartItemResponseMutableLiveData(AppMutableLiveData<CartResponse> deleteCartItemResponseMutableLiveData) {
        this.deleteCartItemResponseMutableLiveData = deleteCartItemResponseMutableLiveData;
    }

    public void setPaymentTokenResponseMutableLiveData(AppMutableLiveData<PaymentKeyResponse> paymentTokenResponseMutableLiveData) {
        this.paymentTokenResponseMutableLiveData = paymentTokenResponseMutableLiveData;
    }

    public void setUpdateQuantityResponseMutableLiveData(AppMutableLiveData<CartResponse> updateQuantityResponseMutableLiveData) {
        this.updateQuantityResponseMutableLiveData = updateQuantityResponseMutableLiveData;
    }

    public void setShippingDetailsResponseMutableLiveData(AppMutableLiveData<CartResponse> shippingDetailsResponseMutableLiveData) {
        this.shippingDetailsResponseMutableLiveData = shippingDetailsResponseMutableLiveData;
    }

    public void setPaymentMethodsResponseMutableLiveData(AppMutableLiveData<CartResponse> paymentMethodsResponseMutableLiveData) {
        this.paymentMethodsResponseMutableLiveData = paymentMethodsResponseMutableLiveData;
    }

    public void setEditNoteResponseMutableLiveData(AppMutableLiveData<EditNoteResponse> editNoteResponseMutableLiveData) {
        this.editNoteResponseMutableLiveData = editNoteResponseMutableLiveData;
    }

    private void onLoading(boolean isLoading) {
        onLoadingResponseMutableLiveData.setValue(isLoading);
    }

    /**
     * Reads the saved shipping items from Room on the io scheduler; the fragment then requests the
     * checkout data.
     */
    public void loadShippingItems() {
        compositeDisposable.add(Observable.just("")
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().shippingItemsDao().loadShippingItems()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shippingItems -> shippingItemsLoadMutableLiveData.setValue(shippingItems), this::onError));
    }

    /**
     * Step 1. A 404 is passed on as well, because the fragment pops itself on it; other failing
     * codes are handled by NetworkUtil.check.
     */
    public void requestCheckoutData(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestCheckoutData(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestCheckoutData(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(response -> response.getStatusCode() == 404 || NetworkUtil.check(response))
                .subscribe(response -> checkOutDataResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * Step 2: addresses, shipping companies and totals.
     */
    public void requestShippingDetails(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestShippingDetails(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShippingDetails(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> shippingDetailsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * Step 3: the payment methods and the cash-on-delivery fee.
     */
    public void requestPaymentMethods(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestPaymentMethods(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPaymentMethods(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> paymentMethodsResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * Every response reaches the callback unchecked: the fragment opens the payment screen on
     * success, handles 400 itself and passes other codes to NetworkUtil.handleError.
     */
    public void requestPaymentToken(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestPaymentToken(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestPaymentToken(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .subscribe(response -> paymentTokenResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestCOD(Map<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestCOD(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestCOD(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> createCODResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * The body is typed Map so that the cart create-wallet overload of ApiService.requestWallet is
     * chosen; the HashMap overload is the wallet balance call.
     */
    public void requestWallet(Map<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestWallet(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestWallet(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> createWalletResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    /**
     * The fragment shows the loading before this call and dismisses it in its callback.
     */
    public void requestEditNote(HashMap<String, RequestBody> body, MultipartBody.Part image) {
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
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestUpdateQuantity(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestUpdateQuantity(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> updateQuantityResponseMutableLiveData.setValue(response),
                        this::onError));
    }

    public void requestDeleteCartItem(HashMap<String, String> body) {
        compositeDisposable.add(Observable.just(body)
                .takeWhile(map -> isInternetAvailable(() -> requestDeleteCartItem(body)))
                .doOnNext(map -> onLoading(true))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestDeleteCartItem(map))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onLoading(false))
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> deleteCartItemResponseMutableLiveData.setValue(response),
                        this::onError));
    }
}
