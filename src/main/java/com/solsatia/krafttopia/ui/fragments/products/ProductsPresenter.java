/*
 * Runs the product-screen requests as RxJava chains. Each public method wraps its input in a
 * one-item Observable, moves to the io scheduler for the Retrofit or Room call, and returns to the
 * main thread to hand the result to a callback. The caller registers that callback through a
 * setter, and it must be set before a reply arrives, since the subscribers call it without a null
 * check. Every chain is added to the compositeDisposable from BasePresenter, and every error goes
 * to its onError. Product replies are merged with the favorite flags kept in the local Room table
 * before they are published.
 */
package com.solsatia.krafttopia.ui.fragments.products;

import android.util.Log;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.AllProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ProductsPresenter extends BasePresenter {
    /**
     * Receivers for the three kinds of reply, each set by its setter below and called on the main
     * thread.
     */
    private AppMutableLiveData<CategoriesResponse> categoriesResponseMutableLiveData;
    private AppMutableLiveData<AllProductsResponse> productsResponseMutableLiveData;
    private AppMutableLiveData<AllCategoriesResponse> mainCategoriesResponseMutableLiveData;

    public void setCategoriesResponseMutableLiveData(AppMutableLiveData<CategoriesResponse> categoriesResponseMutableLiveData) {
        this.categoriesResponseMutableLiveData = categoriesResponseMutableLiveData;
    }

    public void setMainCategoriesResponseMutableLiveData(AppMutableLiveData<AllCategoriesResponse> mainCategoriesResponseMutableLiveData) {
        this.mainCategoriesResponseMutableLiveData = mainCategoriesResponseMutableLiveData;
    }

    public void setProductsResponseMutableLiveData(AppMutableLiveData<AllProductsResponse> productsResponseMutableLiveData) {
        this.productsResponseMutableLiveData = productsResponseMutableLiveData;
    }

    /**
     * Fetches products, then overlays the favorite flags stored locally in Room before the
     * response is published on the main thread. When offline, the no-connection dialog's retry
     * sends it again; a failed reply, which has no products, is published as it is, because the
     * fragment ends its loading on it.
     */
    public void requestProducts(HashMap<String, String> body) {
        // When isInternetAvailable returns false, takeWhile completes the chain without emitting,
        // so this run makes no request and calls no callback. The lambda passed in re-runs this
        // method with the same body.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(body1 -> isInternetAvailable(() -> requestProducts(body)))
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProducts(body1))
                .flatMap(response -> Observable.fromCallable(() -> {
                    // Only a successful reply is read through getProducts or merged with Room.
                    if (!NetworkUtil.isSuccess(response)) return response;
                    // This Room read runs before the observeOn(mainThread) below, in the io part
                    // of the chain.
                    List<ProductBean> productsList = RoomModule.instance().productDao().loadFavoriteProducts();
                    Log.e("requestProducts: ", productsList.size() + "");
                    // For each stored favorite, the page is scanned for the same id and the stored
                    // flag is copied; break stops at the first match, so a later product with the
                    // same id keeps the server's flag. Example: stored favorites [X] against page
                    // ids [W, X, Y] sets the flag on the second product and never compares Y.
                    // Products absent from Room keep whatever flag the server sent.
                    for(int i = 0;i < productsList.size();i++) {
                        for(int j = 0;j < response.data.getProducts().size();j++) {
                            if(productsList.get(i).getId().equals(response.data.getProducts().get(j).getId())) {
                                response.data.getProducts().get(j).setFavorite(productsList.get(i).isFavorite());
                                break;
                            }
                        }
                    }
                    return response;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> productsResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestCategories(HashMap<String, String> body) {
        // Unlike requestProducts, no retry action is passed when offline. The takeWhile on
        // NetworkUtil.check after the switch drops any reply that fails the check, so the callback
        // only sees replies that pass it, and nothing is reported for the rest.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestCategories(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> categoriesResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestMainCategories(HashMap<String, String> body) {
        // When offline, the retry lambda re-runs this method with the same body.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(body1 -> isInternetAvailable(() -> requestMainCategories(body)))
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestMainCategories(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The callback is called before the log line reads the category count.
                    mainCategoriesResponseMutableLiveData.setValue(response);
                    Log.e("requestMainCategories: ", response.getData().getCategories().size() + "");
                }, this::onError));
    }

    public void requestProductFavorite(HashMap<String, String> body) {
        // The reply is ignored, and only an error reaches onError. An offline check sends nothing
        // and passes no retry.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    public void requestProductUnFavorite(HashMap<String, String> body) {
        // Same shape as requestProductFavorite, against the unfavorite endpoint.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductUnFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    /**
     * Writes to the local Room table, so it needs no connection.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // The DAO's return value is discarded; only an error is surfaced.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(productBean1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }

    /**
     * Like the insert above, the local delete needs no connection.
     */
    public void deleteFavoriteProduct(String productId) {
        // Runs the DAO delete for this id in the io part of the chain, and its result is ignored.
        compositeDisposable.add(Observable.just(productId)
                .observeOn(Schedulers.io())
                .flatMap(productId1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(productId1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }
}
