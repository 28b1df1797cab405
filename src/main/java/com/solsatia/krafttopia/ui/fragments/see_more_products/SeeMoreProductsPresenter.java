/*
 * Runs the see-more product requests and the favorite changes for the fragment on RxJava, adding
 * every subscription to the shared compositeDisposable. Network calls and Room access run on the
 * io scheduler, and results return on the main thread. Product pages get their favorite flags
 * merged from the locally stored favorites before they reach the callback set by
 * setProductsResponseMutableLiveData. Favorite and unfavorite calls ignore their results and send
 * errors to onError.
 */
package com.solsatia.krafttopia.ui.fragments.see_more_products;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AllProductsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SeeMoreProductsPresenter extends BasePresenter {
    private AppMutableLiveData<AllProductsResponse> productsResponseMutableLiveData;

    public void setProductsResponseMutableLiveData(AppMutableLiveData<AllProductsResponse> productsResponseMutableLiveData) {
        this.productsResponseMutableLiveData = productsResponseMutableLiveData;
    }

    /**
     * Results go to the callback set by setProductsResponseMutableLiveData, which must be set
     * before this is called; a failed reply, which has no products, goes there as it is, because
     * the fragment ends its loading on it. When offline, the no-connection dialog's retry sends
     * it again.
     */
    public void requestSeeMoreProducts(String seeMoreUrl,HashMap<String, String> body) {
        // Without a connection takeWhile ends the chain before any request, so no result reaches
        // the callback for that call.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(body0 -> isInternetAvailable(() -> requestSeeMoreProducts(seeMoreUrl, body)))
                        .observeOn(Schedulers.io())
                        .flatMap(body0 -> RetrofitModule.anInterface().requestSeeMoreProducts(seeMoreUrl,body0))
                        .flatMap(allProductsResponse -> Observable.<AllProductsResponse>fromCallable(() -> {
                            if (!NetworkUtil.isSuccess(allProductsResponse)) return allProductsResponse;
                            // mark products that are stored locally as favorites
                            List<ProductBean> productBeans = RoomModule.instance().productDao().loadFavoriteProducts();
                            // For each stored favorite, the first product on this page with the
                            // same id takes its favorite flag; products with no stored match keep
                            // the flag the server sent. With stored favorites 4 and 9 and a page
                            // of 3, 4, 5, only product 4 changes.
                            for (int i = 0; i < productBeans.size(); i++) {
                                for (int j = 0; j < allProductsResponse.data.getProducts().size(); j++) {
                                    if (productBeans.get(i).getId().equals(allProductsResponse.data.getProducts().get(j).getId())) {
                                        allProductsResponse.data.getProducts().get(j).setFavorite(productBeans.get(i).isFavorite());
                                        break;
                                    }
                                }
                            }
                            return allProductsResponse;
                        }))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((AllProductsResponse response)-> {
                            // Runs on the main thread, so the fragment's callback can touch views
                            // directly.
                            productsResponseMutableLiveData.setValue(response);
                         }, throwable -> {
                                    onError(throwable);
                                }
                        )
        );
    }

    public void requestProductFavorite(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body0 -> RetrofitModule.anInterface().requestProductFavorite(body0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (baseResponse) -> {
                                },
                                this::onError
                        )
        );
    }

    public void requestProductUnFavorite(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body0 -> RetrofitModule.anInterface().requestProductUnFavorite(body0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (baseResponse) -> {
                                },
                                this::onError
                        )
        );
    }

    public void insertFavoriteProduct(ProductBean productBean) {
        compositeDisposable.add(
                Observable.just(productBean)
                        .observeOn(Schedulers.io())
                        .flatMap((productBean_0) -> Observable.<Long>fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean_0)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (aLong) -> {
                                },
                                this::onError
                        )
        );
    }

    public void deleteFavoriteProduct(String productId) {
        compositeDisposable.add(
                Observable.just(productId)
                        .observeOn(Schedulers.io())
                        .flatMap((productId_0) -> Observable.<Integer>fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(productId_0)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (integer) -> {
                                },
                                this::onError
                        )
        );
    }
}
