/*
 * Runs the product search and favorite calls for the product search screen as RxJava chains held
 * in the base presenter's composite disposable. A search reply is merged with the locally stored
 * favorites before it reaches the registered callback. The favorite and unfavorite requests go to
 * the API, while insertFavoriteProduct and deleteFavoriteProduct change the Room table that this
 * merge reads. Work runs on the io scheduler and results return on the main thread, where every
 * call except the search ignores its result and only reports errors through onError.
 */
package com.solsatia.krafttopia.ui.fragments.search.products;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ProductsSearchPresenter extends BasePresenter {
    /**
     * Registered by the fragment before its first search; only search replies are delivered here.
     */
    private AppMutableLiveData<ProductsResponse> productsSearchResponseMutableLiveData;

    /**
     * Set productsSearchResponse LiveData.
     *
     * @param productsSearchResponseMutableLiveData AppMutableLiveData
     */
    public void setProductsSearchResponseMutableLiveData(AppMutableLiveData<ProductsResponse>
                                                                 productsSearchResponseMutableLiveData) {
        this.productsSearchResponseMutableLiveData = productsSearchResponseMutableLiveData;
    }

    /**
     * Request products.
     */
    public void requestProductsSearch(HashMap<String, String> body) {
        // The whole chain is skipped when offline; the API call and the Room read both run on the
        // io scheduler, and replies failing NetworkUtil.check never reach the callback.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductsSearch(body1))
                .flatMap(productsResponse ->
                        Observable.fromCallable(() -> {
                            // Reads all locally stored favorites so results reflect favorites
                            // saved while logged out.
                            List<ProductBean> listItems = RoomModule.instance().productDao().loadFavoriteProducts();

                            // For each local favorite, the page is scanned for the same id and its
                            // favorite flag copied. Example: local favorites A and B with page
                            // items B and C, only B gets the local flag, while C keeps the server
                            // value. Cost grows with local count times page size.
                            for (int i = 0; i < listItems.size(); i++) {
                                for (int k = 0; k < productsResponse.getData().getData().getListItems().size(); k++) {
                                    if (listItems.get(i).getId().
                                            equals(productsResponse.getData().getData().getListItems().get(k).getId())) {

                                        productsResponse.getData().getData().getListItems().get(k)
                                                .setFavorite(listItems.get(i).isFavorite());
                                        // Leaves only the inner loop, so if an id appears twice on
                                        // the page only its first occurrence is updated.
                                        break;
                                    }
                                }
                            }

                            // The same response object is passed on, changed in place.
                            return productsResponse;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(productsResponse -> productsSearchResponseMutableLiveData.setValue(productsResponse),
                        this::onError));
    }

    /**
     * Request ProductFavorite.
     *
     * @param body HashMap<String, String>.
     */
    public void requestProductFavorite(HashMap<String, String> body) {
        // The reply body is ignored; offline calls end without a request, and failures go to
        // onError.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResponse -> {

                }, this::onError));
    }

    /**
     * Request Product unFavorite.
     *
     * @param body HashMap<String, String>.
     */
    public void requestProductUnFavorite(HashMap<String, String> body) {
        // Same chain as requestProductFavorite, using the unfavorite endpoint.
        compositeDisposable.add(Observable.just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(body1 -> RetrofitModule.anInterface().requestProductUnFavorite(body1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResponse -> {

                }, this::onError));
    }

    /**
     * Insert local product.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // Local, so it needs no connection. The Room insert runs on the io scheduler.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(productBean1 ->
                        Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }

    /**
     * Delete local product.
     */
    public void deleteFavoriteProduct(String productId) {
        // Local, so it needs no connection. The Room delete runs on the io scheduler.
        compositeDisposable.add(Observable.just(productId)
                .observeOn(Schedulers.io())
                .flatMap(s ->
                        Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, this::onError));
    }
}
