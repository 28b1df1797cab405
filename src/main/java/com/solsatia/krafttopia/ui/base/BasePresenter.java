/*
 * Shared base for presenters: each instance owns a CompositeDisposable for its subscriptions and
 * captures the MainActivity instance as its context at construction. Loading indicators and the
 * no-internet dialog go to that activity. isInternetAvailable returns false after showing the
 * dialog, so callers can skip their request.
 */
package com.solsatia.krafttopia.ui.base;

import android.content.Context;
import android.util.Log;

import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.requests.ProductsAllFavoriteRequest;
import com.solsatia.krafttopia.ui.activities.MainActivity;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BasePresenter {
    /**
     * clear() disposes the held subscriptions but leaves the container usable, so the presenter
     * can subscribe again afterwards.
     */
    protected CompositeDisposable compositeDisposable;
    Context context;

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public Context getContext() {
        return context;
    }

    public BasePresenter() {
        compositeDisposable = new CompositeDisposable();
        // Captured once; getContext keeps returning this value even if MainActivity.getInstance
        // later returns another object.
        context = MainActivity.getInstance();
    }

    public void showDismissibleLoading() {
        MainActivity.getInstance().showDismissibleLoading();
    }

    public void showUnDismissibleLoading() {
        MainActivity.getInstance().showUnDismissibleLoading();
    }

    public void dismissLoading() {
        MainActivity.getInstance().dismissLoading();
    }

    public void clear() {
        compositeDisposable.clear();
    }

    public boolean isInternetAvailable(Object object) {
        if (!MainActivity.getInstance().isInternetAvailable()) {
            MainActivity.getInstance().showNoInternetConnectionDialog();
            return false;
        }
        return true;
    }

    /**
     * The runnable is handed to the no-internet dialog, and the method still returns false, so the
     * caller stops for now.
     */
    public boolean isInternetAvailable(Runnable runnable) {
        if (!MainActivity.getInstance().isInternetAvailable()) {
            MainActivity.getInstance().showNoInternetConnectionDialog(runnable);
            return false;
        }
        return true;
    }

    /**
     * After a login, sends the favourite ids kept on the device to the account and, once that
     * request completes, clears them from the device. Runs on the io scheduler; the local
     * favourites stay saved when the request fails.
     */
    protected void moveLocalFavoritesToAccount() {
        // The ids are read before the request and sent as they are, an empty list included.
        List<String> productIds = RoomModule.instance().productDao().loadFavoriteProductsIds();
        try {
            // blockingFirst waits on the calling thread for the first response and rethrows an
            // error as a RuntimeException. The deletion below is therefore reached only after a
            // response arrives.
            RetrofitModule.anInterface().requestProductAllFavorite(ProductsAllFavoriteRequest.builder()
                    .info(ProductsAllFavoriteRequest.Info.builder().product(productIds).build())
                    .build()
            ).blockingFirst();
            RoomModule.instance().productDao().requestRemoveFavoriteProducts();
        } catch (RuntimeException e) {
            // The local favourites stay saved when the request fails.
        }
    }

    protected void onError(Throwable throwable) {
        Log.e("Kraftopia TAG", "onError: ", throwable);
    }

}
