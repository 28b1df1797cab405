/*
 * Supplies the favorites screen from two sources chosen by the fragment: server requests built
 * from a body map, and the local Room product table. Network calls check for a connection first;
 * Room calls skip that check. Both kinds run on the io scheduler and deliver on the main thread
 * through the live data fields the fragment sets, with errors going to the inherited onError.
 * Every stream is added to the inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.favorite_products;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class FavoriteProductsPresenter extends BasePresenter {

    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;
    private AppMutableLiveData<List<ProductBean>> favoriteProductsResponseMutableLiveData;
    /**
     * Shared by requestProductFavorite and requestProductUnFavorite, so one callback receives both
     * kinds of reply.
     */
    private AppMutableLiveData<BaseResponse> productFavoriteResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setFavoriteProductsResponseMutableLiveData(AppMutableLiveData<List<ProductBean>> favoriteProductsResponseMutableLiveData) {
        this.favoriteProductsResponseMutableLiveData = favoriteProductsResponseMutableLiveData;
    }

    public void setProductFavoriteResponseMutableLiveData(AppMutableLiveData<BaseResponse> productFavoriteResponseMutableLiveData) {
        this.productFavoriteResponseMutableLiveData = productFavoriteResponseMutableLiveData;
    }

    /**
     * Unwraps the reply to getData().getListItems(), the same List<ProductBean> type the Room load
     * delivers, so one fragment callback serves both sources.
     */
    public void requestFavoriteProducts(HashMap<String, String> map) {
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(mapBody -> RetrofitModule.anInterface().requestFavoriteProducts(mapBody))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> favoriteProductsResponseMutableLiveData.setValue(response.getData().getListItems()), this::onError));
    }

    /**
     * Neither this method nor requestProductUnFavorite has a NetworkUtil.check step, so every
     * reply reaches productFavoriteResponseMutableLiveData. Offline, the call is not repeated.
     */
    public void requestProductFavorite(HashMap<String, String> map) {
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(mapBody -> RetrofitModule.anInterface().requestProductFavorite(mapBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> productFavoriteResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestProductUnFavorite(HashMap<String, String> map) {
        compositeDisposable.add(Observable.just(map)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(mapBody -> RetrofitModule.anInterface().requestProductUnFavorite(mapBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> productFavoriteResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * A local load, so it needs no connection. The Room query runs on the io scheduler because
     * Room rejects main-thread queries unless configured to allow them.
     */
    public void loadFavoriteProducts() {
        // The seed value is ignored and only starts the chain. fromCallable runs the DAO query
        // when flatMap subscribes to it on the io thread.
        compositeDisposable.add(Observable.just("")
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().loadFavoriteProducts()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productBeans -> favoriteProductsResponseMutableLiveData.setValue(productBeans), this::onError));
    }

    /**
     * Skips the connection check because it writes only to Room. The DAO's return value is
     * received and not used, and failures go to onError.
     */
    public void insertFavoriteProduct(ProductBean bean) {
        compositeDisposable.add(Observable.just(bean)
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(bean)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }

    /**
     * Deletes by product id on the io thread and discards the DAO's return value. A failure goes
     * to onError.
     */
    public void deleteFavoriteProduct(String id) {
        compositeDisposable.add(Observable.just(id)
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(id)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, this::onError));
    }

    /**
     * Uses the same chain as the event screen's account status request: the single-argument
     * connection check, no retry, and delivery only after NetworkUtil.check passes.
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

}
