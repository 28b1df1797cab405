/*
 * Holds the network and local-database calls behind a user profile screen and publishes their
 * results to holders that the view passes in through setters. Every request method builds one
 * RxJava chain: emit the argument, stop unless isInternetAvailable allows it, switch to an io
 * thread for the Retrofit or Room call, then return to the Android main thread to hand the result
 * to its holder, with failures sent to the inherited onError. The block, delete-profile,
 * delete-story and unpin-shop requests also wrap the call in showDismissibleLoading and
 * dismissLoading. Several chains drop responses that NetworkUtil.check rejects. Each subscription
 * is added to the inherited compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.user_profile;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Relies on BasePresenter for compositeDisposable, the connectivity gate, the loading calls and
 * onError. No constructor is declared, so every holder field starts out null.
 */
public class UserProfilePresenter extends BasePresenter {

    /**
     * Result holders owned by the view. Each request method writes only to its own holder, and
     * none is created here, so the matching setter must run before its request.
     */
    private AppMutableLiveData<BaseResponse> blockResponseMutableLiveData,
            deleteStoryResponseMutableLiveData,unPinShopResponseMutableLiveData,deleteProfileResponseMutableLiveData;
    private AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData,
            profileResponseMutableLiveData;
    private AppMutableLiveData<PostsResponse> postsResponseMutableLiveData;
    private AppMutableLiveData<HistoryStoryResponse> historyStoriesResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;

    /**
     * Setters only store the reference, and a later call replaces it for responses delivered
     * afterwards. If a request runs before its setter, setValue dereferences null in the
     * subscriber, and RxJava's lambda observer disposes the chain and passes that exception to
     * onError.
     */
    public void setBlockResponseMutableLiveData(AppMutableLiveData<BaseResponse> blockResponseMutableLiveData) {
        this.blockResponseMutableLiveData = blockResponseMutableLiveData;
    }

    public void setDeleteProfileResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteProfileResponseMutableLiveData) {
        this.deleteProfileResponseMutableLiveData = deleteProfileResponseMutableLiveData;
    }

    public void setDeleteStoryResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteStoryResponseMutableLiveData) {
        this.deleteStoryResponseMutableLiveData = deleteStoryResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setHistoryStoriesResponseMutableLiveData(AppMutableLiveData<HistoryStoryResponse> historyStoriesResponseMutableLiveData) {
        this.historyStoriesResponseMutableLiveData = historyStoriesResponseMutableLiveData;
    }

    public void setOtherProfileResponseMutableLiveData(AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData) {
        this.otherProfileResponseMutableLiveData = otherProfileResponseMutableLiveData;
    }

    public void setPostsResponseMutableLiveData(AppMutableLiveData<PostsResponse> postsResponseMutableLiveData) {
        this.postsResponseMutableLiveData = postsResponseMutableLiveData;
    }

    public void setProfileResponseMutableLiveData(AppMutableLiveData<ProfileResponse> profileResponseMutableLiveData) {
        this.profileResponseMutableLiveData = profileResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    public void setUnPinShopResponseMutableLiveData(AppMutableLiveData<BaseResponse> unPinShopResponseMutableLiveData) {
        this.unPinShopResponseMutableLiveData = unPinShopResponseMutableLiveData;
    }

    /**
     * With the gate false, takeWhile completes the chain empty, so no indicator is shown, no call
     * is made and the holder is untouched.
     */
    public void requestBlock(HashMap<String, String> body) {
        // Order matters here. doOnNext sits above the first observeOn, so showDismissibleLoading
        // runs synchronously on the caller's thread during subscribe. doFinally sits above the
        // second takeWhile, so dismissLoading runs once on completion, on error, or when that
        // takeWhile cancels upstream after a rejected response. It also runs when the gate stopped
        // the chain before anything was shown.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(map -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestBlock(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> blockResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * The single item only starts the chain, because the delete call takes no body. Loading and
     * filtering work as in requestBlock.
     */
    public void requestDeleteProfile() {
        compositeDisposable.add(
                Observable.just("")
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(map -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestDeleteUserProfile())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> deleteProfileResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Fetches posts with no indicator, but responses rejected by NetworkUtil.check are dropped and
     * never reach postsResponseMutableLiveData.
     */
    public void requestUserPosts(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestUserPosts(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> postsResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Same shape as requestUserPosts: there is no indicator, and only responses accepted by
     * NetworkUtil.check reach historyStoriesResponseMutableLiveData.
     */
    public void requestHistoryStories(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestHistoryUserStories(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> historyStoriesResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Loading, dismissal and filtering follow requestBlock, with the result going to
     * deleteStoryResponseMutableLiveData.
     */
    public void requestDeleteStory(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(map -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestDeleteStory(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> deleteStoryResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Loading, dismissal and filtering follow requestBlock, with the result going to
     * unPinShopResponseMutableLiveData.
     */
    public void requestUnPinShop(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .doOnNext(map -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestUnPinShop(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> unPinShopResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Unlike the other fetches, this has neither an indicator nor the NetworkUtil.check filter, so
     * every response reaches otherProfileResponseMutableLiveData.
     */
    public void requestOtherProfileWithoutLoading(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestOtherProfile(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> otherProfileResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Every follow response reaches the holder unfiltered, and no loading indicator is shown. With
     * no connection, the no-connection dialog's retry sends it again, as it does the unfollow.
     */
    public void requestFollow(HashMap<String, String> body) {
        // The lambda given to isInternetAvailable re-enters requestFollow with the same body. Any
        // run of it builds a fresh chain with its own disposable rather than resuming this one,
        // which has already completed empty.
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(map -> isInternetAvailable(() -> requestFollow(body)))
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestFollow(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> followResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Mirrors requestFollow against the unfollow endpoint, including a retry lambda that re-enters
     * requestUnFollow with the same body.
     */
    public void requestUnFollow(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(map -> isInternetAvailable(() -> requestUnFollow(body)))
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestUnFollow(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> unFollowResponseMutableLiveData.setValue(response),
                                e -> onError(e))
        );
    }

    /**
     * Fire-and-forget: the response is neither filtered nor stored, so only failures surface,
     * through onError.
     */
    public void requestProductFavorite(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestProductFavorite(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {},
                                e -> onError(e))
        );
    }

    /**
     * Same as requestProductFavorite against the unfavorite endpoint, and its response is likewise
     * discarded.
     */
    public void requestProductUnFavorite(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestProductUnFavorite(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {},
                                e -> onError(e))
        );
    }

    /**
     * Stores the product through Room's productDao. fromCallable defers the DAO call until flatMap
     * subscribes to it on the io thread, which keeps the database work off the main thread. The
     * write is still gated by isInternetAvailable, so with the gate false nothing is stored, and
     * the returned value is ignored.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        compositeDisposable.add(
                Observable.just(productBean)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(bean -> Observable.fromCallable(() ->
                                RoomModule.instance().productDao()
                                        .insertFavoriteProduct(bean)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(l -> {}, e -> onError(e))
        );
    }

    /**
     * Removes the favourite entry for productId the same way, gated and off the main thread, and
     * discards the value the DAO returns.
     */
    public void deleteFavoriteProduct(String productId) {
        compositeDisposable.add(
                Observable.just(productId)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(s -> Observable.fromCallable(() ->
                                RoomModule.instance().productDao()
                                        .deleteFavoriteProduct(s)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {}, e -> onError(e))
        );
    }

    /**
     * Responses pass through the NetworkUtil.check filter and are then discarded, so errors
     * reaching onError are the only visible outcome.
     */
    public void requestNotificationControl(HashMap<String, String> body) {
        compositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map -> RetrofitModule.anInterface()
                                .requestNotificationControl(map))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> {},
                                e -> onError(e))
        );
    }
}
