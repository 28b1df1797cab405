/*
 * Presenter behind ProductsViewsFragment. Each method wraps its input in a one-item Observable,
 * runs the Retrofit or Room work in the io part of the chain, and returns to the main thread,
 * adding every chain to compositeDisposable and sending errors to onError. Product pages reach the
 * single registered callback, which must be set before a reply arrives, while the favorite calls
 * discard their results. Unlike ProductsPresenter, it merges no stored favorites into the pages
 * and passes no retry action when offline.
 */
package com.solsatia.krafttopia.ui.fragments.products_views;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.ProductsViewsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class ProductsViewsPresenter extends BasePresenter {
    /**
     * Set by the fragment in initObserves, and called on the main thread with each page that
     * passes NetworkUtil.check.
     */
    private AppMutableLiveData<ProductsViewsResponse> productsViewsResponseMutableLiveData;

    public void setProductsViewsResponseMutableLiveData(AppMutableLiveData<ProductsViewsResponse> productsViewsResponseMutableLiveData) {
        this.productsViewsResponseMutableLiveData = productsViewsResponseMutableLiveData;
    }

    /**
     * Replies that fail NetworkUtil.check are dropped after the switch to the main thread. The
     * callback gets only passing pages, and nothing is reported for the others.
     */
    public void requestProductsViews(HashMap<String, String> body) {
        // A failed connectivity check completes the chain empty, so the page is never requested
        // and no retry is passed.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductsViews(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> productsViewsResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestProductFavorite(HashMap<String, String> body) {
        // The result is ignored and only an error is reported; an offline check sends nothing.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    public void requestProductUnFavorite(HashMap<String, String> body) {
        // Same as requestProductFavorite, against the unfavorite endpoint.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductUnFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    /**
     * A local insert, so it needs no connection.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // Stores the whole bean through the DAO; the returned value is ignored.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(productBean1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }

    /**
     * Like the insert, the local delete needs no connection.
     */
    public void deleteFavoriteProduct(String productId) {
        // Deletes by id alone, so only the id is needed here; the result is ignored.
        compositeDisposable.add(Observable.just(productId)
                .observeOn(Schedulers.io())
                .flatMap(productId1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(productId1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }
}
