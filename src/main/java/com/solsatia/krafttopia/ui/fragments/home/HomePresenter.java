/*
 * Backs the home screen. It fetches home data, categories and account status, and it sends follow,
 * favorite and unfavorite actions. Each fetch checks connectivity, calls the API off the main
 * thread and delivers the reply on the main thread. It delivers only through the callback field
 * that the matching setter filled, and replies that fail NetworkUtil.check are dropped. Favorites
 * are kept in two places: the server calls and the local Room table are separate methods.
 * requestHome reads that table back to mark which products in the reply are favorites. Every
 * subscription goes into compositeDisposable, and every error goes to onError.
 */
package com.solsatia.krafttopia.ui.fragments.home;

import android.util.Log;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.AllCategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.HomeResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class HomePresenter extends BasePresenter {

    /**
     * Each callback field must be set through its setter before the matching request is made,
     * because the subscribe lambdas call setValue on it directly.
     */
    private AppMutableLiveData<HomeResponse> homeResponseMutableLiveData;
    private AppMutableLiveData<AllCategoriesResponse> catResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setCatResponseMutableLiveData(AppMutableLiveData<AllCategoriesResponse> catResponseMutableLiveData) {
        this.catResponseMutableLiveData = catResponseMutableLiveData;
    }

    public void setHomeResponseMutableLiveData(AppMutableLiveData<HomeResponse> homeResponseMutableLiveData) {
        this.homeResponseMutableLiveData = homeResponseMutableLiveData;
    }

    public void requestAllCategories(HashMap<String, String> params) {
        // The flatMap ignores its argument and uses params, which is the same map emitted by just.
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(partnerRequestBody -> RetrofitModule.anInterface().requestMainCategories(params))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> {
                    Log.d("TAG", "requestAllCategories: Tester ");
                    catResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    public void requestAccountStatus(HashMap<String, String> requestBody) {
        // Unlike the plain isInternetAvailable overload, this one is handed a callback that
        // repeats the same request with the same body.
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(map -> isInternetAvailable(() -> requestAccountStatus(requestBody)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestAccountStatus(map))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> accountStatusResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestHome(HashMap<String, String> requestBody) {
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(map -> isInternetAvailable(() -> requestHome(requestBody)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestHome(map))
                .flatMap(response -> {
                    // Mark products that are stored locally as favorites
                    var list = RoomModule.instance().productDao().loadFavoriteProducts();
                    // For each stored favorite, every product section is scanned, and the first
                    // product in a section with a matching id takes the stored favorite flag. The
                    // break leaves only that section, so a product id that appears in sections 0
                    // and 2 is marked in both.
                    for (int index1 = 0; index1 < list.size(); index1++) {
                        for (int index2 = 0; index2 < response.getData().size(); index2++) {
                            if (response.getData().get(index2).isProducts()) {
                                for (int index3 = 0; index3 < response.getData().get(index2).getProducts().size(); index3++) {
                                    if ((list.get(index1).getId()).equals(response.getData().get(index2).getProducts().get(index3).getId())) {
                                        response.getData().get(index2).getProducts().get(index3).setFavorite(list.get(index1).isFavorite());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // init runs after the favorite flags are merged, so it sees the updated
                    // products before the response is wrapped and passed to the main thread.
                    response.init();
                    return Observable.fromCallable(() -> response);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(response -> homeResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestProductFavorite(HashMap<String, String> requestBody) {
        // The reply is ignored and there is no NetworkUtil.check step, so only errors reach the
        // presenter, through onError.
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductFavorite(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    public void requestProductUnFavorite(HashMap<String, String> requestBody) {
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestProductUnFavorite(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

    /**
     * A local Room write, so the favorite is stored with no connection too.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // The insert's return value is discarded; only a failure is reported, through onError.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(productBean1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                }, this::onError));
    }

    /**
     * As with the insert, the local delete needs no connection.
     */
    public void deleteFavoriteProduct(String id) {
        compositeDisposable.add(Observable.just(id)
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> { }, this::onError));
    }

    public void requestFollow(HashMap<String, String> requestBody) {
        // Like requestHome, this hands isInternetAvailable a callback that reissues the same
        // follow request; the reply itself is ignored.
        compositeDisposable.add(Observable.just(requestBody)
                .takeWhile(map -> isInternetAvailable(() -> requestFollow(requestBody)))
                .observeOn(Schedulers.io())
                .flatMap(map -> RetrofitModule.anInterface().requestFollow(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, this::onError));
    }

}
