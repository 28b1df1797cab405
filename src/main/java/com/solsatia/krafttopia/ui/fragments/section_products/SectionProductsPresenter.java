/*
 * Runs the network and local database work for SectionProductsFragment and returns results through
 * two callbacks the fragment registers. Server calls first test the body with isInternetAvailable
 * and complete without a call when that fails. They run on the io scheduler and return to the main
 * thread, where products and account status are passed on only if NetworkUtil.check accepts them.
 * Product pages are merged with the local favorites table before delivery, while favorite and
 * unfavorite calls and the local insert and delete discard their results. Each subscription is
 * added to compositeDisposable, and errors go to onError.
 */
package com.solsatia.krafttopia.ui.fragments.section_products;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SectionProductsPresenter extends BasePresenter {
    /**
     * Both callbacks are called without null checks, so they must be set before a matching request
     * completes.
     */
    private AppMutableLiveData<ProductsResponse> shopProductsResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setShopProductsResponseMutableLiveData(AppMutableLiveData<ProductsResponse> shopProductsResponseMutableLiveData) {
        this.shopProductsResponseMutableLiveData = shopProductsResponseMutableLiveData;
    }

    public void requestShopProducts(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestShopProducts(map))
                .flatMap(response -> {
                    // Mark products that are stored locally as favorites
                    return Observable.fromCallable(() -> {
                                // Runs on the io thread after the Retrofit response. For each
                                // local favorite, the first product with the same id takes that
                                // favorite's isFavorite flag, then the inner loop breaks. With
                                // favorites [A] and a page [B, A], j=1 matches and A gets the
                                // stored flag; B and any product not in the table keep the server
                                // value.
                                List<ProductBean> favoriteProducts = RoomModule.instance().productDao().loadFavoriteProducts();
                                for (int i = 0; i < favoriteProducts.size(); i++)
                                    for (int j = 0; j < response.getData().getListItems().size(); j++)
                                        if (favoriteProducts.get(i).getId().equals(response.getData().getListItems().get(j).getId())) {
                                            response.getData().getListItems().get(j).setFavorite(favoriteProducts.get(i).isFavorite());
                                            break;
                                        }
                                // The same response object is returned, with its items changed in
                                // place.
                                return response;
                            }
                    );
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> this.shopProductsResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)
                ));
    }


    /**
     * The server result is discarded; only errors reach onError, because the fragment has already
     * published the favorite action.
     */
    public void requestProductFavorite(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductFavorite(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                        },
                        throwable -> onError(throwable)
                ));
    }

    /**
     * Same flow as requestProductFavorite, for removing a favorite.
     */
    public void requestProductUnFavorite(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductUnFavorite(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                        },
                        throwable -> onError(throwable)
                ));
    }

    /**
     * Local write for guests, run on the io scheduler so the Room call stays off the main thread;
     * the returned value is ignored.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        compositeDisposable.add(Observable
                .just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(bean -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(bean)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        l -> {
                        },
                        throwable -> onError(throwable)
                ));
    }

    /**
     * Local removal by product id, also on io; the returned count is ignored.
     */
    public void deleteFavoriteProduct(String productId) {
        compositeDisposable.add(Observable
                .just(productId)
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                        },
                        throwable -> onError(throwable)
                ));
    }

    /**
     * Same flow as requestShopProducts without the favorites merge; the result goes to the account
     * status callback.
     */
    public void requestAccountStatus(HashMap<String, String> body) {
        compositeDisposable.add(Observable
                .just(body)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAccountStatus(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(
                        response -> this.accountStatusResponseMutableLiveData.setValue(response),
                        throwable -> onError(throwable)
                ));
    }
}
