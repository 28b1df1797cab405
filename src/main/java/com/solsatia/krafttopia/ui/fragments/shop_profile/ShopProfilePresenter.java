/*
 * Runs the shop profile screen's server requests and local favorite writes as RxJava chains. Each
 * network chain wraps the caller's field map in Observable.just, checks connectivity, makes the
 * Retrofit call on the io scheduler and switches back to the main thread. It then either posts the
 * reply to its live data or passes the error to onError. Most also complete without posting when
 * NetworkUtil.check rejects the reply, and block, story deletion and rating deletion show a
 * dismissible loading for the call's duration. Favorites are kept on the server and in a Room
 * table, which requestShopProducts reads to mark the server list.
 */
package com.solsatia.krafttopia.ui.fragments.shop_profile;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.BranchesResponse;
import com.solsatia.krafttopia.domain.models.responses.HistoryStoryResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopAboutResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Each request publishes its result to the live data passed in by the matching setter. That setter
 * must be called before the request, or setValue throws a NullPointerException on the main thread.
 * Every subscription is added to compositeDisposable, so disposing it cancels pending requests. If
 * isInternetAvailable returns false for the input, takeWhile completes the stream before any
 * request, and nothing is posted or reported; follow and unfollow are sent again by the
 * no-connection dialog's retry.
 */
public class ShopProfilePresenter extends BasePresenter {

    /**
     * Each field is null until its setter runs and is read only inside a subscriber on the main
     * thread.
     */
    private AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> blockResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;
    private AppMutableLiveData<PostsResponse> postsResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteStoryResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;
    private AppMutableLiveData<HistoryStoryResponse> historyStoriesResponseMutableLiveData;
    private AppMutableLiveData<ProductsResponse> shopProductsResponseMutableLiveData;
    private AppMutableLiveData<BranchesResponse> shopBranchesResponseMutableLiveData;
    private AppMutableLiveData<ShopAboutResponse> shopAboutResponseMutableLiveData;
    private AppMutableLiveData<RatingsResponse> shopRatingOverViewResponseMutableLiveData;
    private AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData;

    /**
     * Setters only store the reference, so calling one again redirects later results, including
     * those of requests already in flight.
     */
    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setAddRatingResponseMutableLiveData(AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData) {
        this.addRatingResponseMutableLiveData = addRatingResponseMutableLiveData;
    }

    public void setBlockResponseMutableLiveData(AppMutableLiveData<BaseResponse> blockResponseMutableLiveData) {
        this.blockResponseMutableLiveData = blockResponseMutableLiveData;
    }

    public void setDeleteStoryResponseMutableLiveData(AppMutableLiveData<BaseResponse> deleteStoryResponseMutableLiveData) {
        this.deleteStoryResponseMutableLiveData = deleteStoryResponseMutableLiveData;
    }

    public void setEditRatingResponseMutableLiveData(AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData) {
        this.editRatingResponseMutableLiveData = editRatingResponseMutableLiveData;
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

    public void setRatingDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData) {
        this.ratingDeleteResponseMutableLiveData = ratingDeleteResponseMutableLiveData;
    }

    public void setShopAboutResponseMutableLiveData(AppMutableLiveData<ShopAboutResponse> shopAboutResponseMutableLiveData) {
        this.shopAboutResponseMutableLiveData = shopAboutResponseMutableLiveData;
    }

    public void setShopBranchesResponseMutableLiveData(AppMutableLiveData<BranchesResponse> shopBranchesResponseMutableLiveData) {
        this.shopBranchesResponseMutableLiveData = shopBranchesResponseMutableLiveData;
    }

    public void setShopProductsResponseMutableLiveData(AppMutableLiveData<ProductsResponse> shopProductsResponseMutableLiveData) {
        this.shopProductsResponseMutableLiveData = shopProductsResponseMutableLiveData;
    }

    public void setShopRatingOverViewResponseMutableLiveData(AppMutableLiveData<RatingsResponse> shopRatingOverViewResponseMutableLiveData) {
        this.shopRatingOverViewResponseMutableLiveData = shopRatingOverViewResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    /**
     * There is no loading indicator and no NetworkUtil.check filter, so every reply, failed ones
     * included, is posted to the live data and the observer must tell them apart.
     */
    public void requestOtherProfileWithoutLoading(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestOtherProfile(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    otherProfileResponseMutableLiveData.setValue(profileResponse);
                }, this::onError));
    }

    /**
     * Loading is shown only after the connectivity check passes, on the caller's thread before the
     * switch to io. doFinally sits after the return to the main thread, so dismissLoading runs
     * there. It also sits before the check filter, so the loading is dismissed when check drops
     * the response or the request fails.
     */
    public void requestBlock(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(stringMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestBlock(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(profileResponse -> {
                    // Reached only by responses for which NetworkUtil.check returned true.
                    blockResponseMutableLiveData.setValue(profileResponse);
                }, this::onError));
    }

    /**
     * Follow and unfollow have no NetworkUtil.check filter, so the observer gets every response
     * and must inspect it itself. With no connection, the no-connection dialog's retry sends them
     * again.
     */
    public void requestFollow(HashMap<String, String> fields) {
        // The retry lambda captures the same fields map, so a retry resends identical parameters
        // as a new subscription.
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(stringMap -> isInternetAvailable(() -> requestFollow(fields)))
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestFollow(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    followResponseMutableLiveData.setValue(profileResponse);
                }, this::onError));
    }

    /**
     * Same flow as requestFollow, with its own retry that calls requestUnFollow with the original
     * map.
     */
    public void requestUnFollow(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(stringMap -> isInternetAvailable(() -> requestUnFollow(fields)))
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestUnFollow(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profileResponse -> {
                    unFollowResponseMutableLiveData.setValue(profileResponse);
                }, this::onError));
    }

    /**
     * A response that fails NetworkUtil.check ends the stream silently, so the posts observer
     * hears only of accepted replies.
     */
    public void requestShopPosts(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestShopPosts(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(postsResponse -> {
                    postsResponseMutableLiveData.setValue(postsResponse);
                }, this::onError));
    }

    /**
     * Same filtering as requestShopPosts, so rejected replies never reach the stories live data.
     */
    public void requestHistoryShopStories(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestHistoryShopStories(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(historyStoryResponse -> {
                    historyStoriesResponseMutableLiveData.setValue(historyStoryResponse);
                }, this::onError));
    }

    /**
     * The server list is merged with locally stored favorites before the switch to the main
     * thread, so the Room query runs off the main thread. A failed reply, which has no list, is
     * delivered as it is, because the fragment ends its loading on it. When offline, the
     * no-connection dialog's retry sends it again.
     */
    public void requestShopProducts(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(stringMap -> isInternetAvailable(() -> requestShopProducts(fields)))
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestShopProducts(stringMap))
                .flatMap(productsResponse -> Observable.fromCallable(() -> {
                    // Checked before any getData call, so a reply without a list never reaches the
                    // loops below.
                    if (!NetworkUtil.isSuccess(productsResponse)) return productsResponse;

                    // Mark products that are stored locally as favorites
                    List<ProductBean> favoriteProductBeans = RoomModule.instance().productDao().loadFavoriteProducts();

                    // Each favorite is matched against every listed product by id, so the cost is
                    // favorites times products. Example: with local favorites A and B and a server
                    // list of B then C, B takes B's stored flag, A matches nothing, and C keeps
                    // the server value.
                    for (int i = 0; i < favoriteProductBeans.size(); i++) {
                        for (int j = 0; j < productsResponse.getData().getListItems().size(); j++) {
                            if (favoriteProductBeans.get(i).getId().equals(productsResponse.getData().getListItems().get(j).getId())) {
                                // The stored flag is copied rather than forced to true, so a row
                                // stored with isFavorite false sets the product to false.
                                productsResponse.getData().getListItems().get(j).setFavorite(favoriteProductBeans.get(i).isFavorite());
                                // Stops at the first matching product, so if an id appears twice
                                // in the server list only its first row is updated.
                                break;
                            }
                        }
                    }
                    return productsResponse;
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shopProductsResponse -> {
                    // Receives both merged and unmerged replies, because this chain has no check
                    // filter.
                    shopProductsResponseMutableLiveData.setValue(shopProductsResponse);
                }, this::onError));
    }

    /**
     * The reply is discarded and not checked, and only an exception from the call reaches onError,
     * so a server-side failure leaves no trace on screen.
     */
    public void requestProductFavorite(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestProductFavorite(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResponse -> {

                }, this::onError));
    }

    /**
     * Mirrors requestProductFavorite, and the server reply is likewise ignored.
     */
    public void requestProductUnFavorite(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestProductUnFavorite(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResponse -> {

                }, this::onError));
    }

    /**
     * The local insert needs no connection. The value returned by insertFavoriteProduct is
     * ignored.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // fromCallable runs the DAO call inside flatMap after observeOn(io), so the insert happens
        // on an io thread instead of the caller's.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(Schedulers.io())
                .flatMap(favoriteBean -> Observable.fromCallable(() ->
                        RoomModule.instance().productDao().insertFavoriteProduct(favoriteBean)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, this::onError));
    }

    /**
     * Also local, so it needs no connection. The returned count is ignored.
     */
    public void deleteFavoriteProduct(String productId) {
        // Same threading as insertFavoriteProduct, with the row chosen by product id.
        compositeDisposable.add(Observable.just(productId)
                .observeOn(Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() ->
                        RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {

                }, this::onError));
    }

    /**
     * The check filter runs, but neither outcome reaches the screen, and only an exception from
     * the call goes to onError.
     */
    public void requestNotificationControl(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestNotificationControl(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> {

                }, this::onError));
    }

    /**
     * Same loading order as requestBlock: shown after the connectivity check, and dismissed on the
     * main thread on completion, error, disposal or a rejected response.
     */
    public void requestDeleteStory(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(stringMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestDeleteStory(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> {
                    deleteStoryResponseMutableLiveData.setValue(baseResponse);
                }, this::onError));
    }

    /**
     * Account status, branches, about and rating overview share one pattern: connectivity check,
     * io call, check filter, then setValue.
     */
    public void requestAccountStatus(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestAccountStatus(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(accountStatusResponse -> {
                    accountStatusResponseMutableLiveData.setValue(accountStatusResponse);
                }, this::onError));
    }

    /**
     * Calls the API's requestBranches endpoint, and only accepted replies reach the branches live
     * data.
     */
    public void requestShopBranches(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestBranches(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(shopBranchesResponse -> {
                    shopBranchesResponseMutableLiveData.setValue(shopBranchesResponse);
                }, this::onError));
    }

    public void requestShopAbout(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestShopAbout(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(shopAboutResponse -> {
                    shopAboutResponseMutableLiveData.setValue(shopAboutResponse);
                }, this::onError));
    }

    public void requestShopRatingOverView(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestShopRatingOverView(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingOverViewResponse -> {
                    shopRatingOverViewResponseMutableLiveData.setValue(ratingOverViewResponse);
                }, this::onError));
    }

    /**
     * A rejected reply completes the stream, so the add-rating observer gets nothing, and no
     * loading is shown meanwhile.
     */
    public void requestAddRating(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestAddShopRating(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingDetailsResponse -> {
                    addRatingResponseMutableLiveData.setValue(ratingDetailsResponse);
                }, this::onError));
    }

    /**
     * selectedRatingIndex is stamped onto the reply on the main thread so the observer can find
     * the row it belongs to, and for index 3 the reply carries 3. There is no check filter, so
     * failed replies are stamped and posted too.
     */
    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestAddShopRatingReact(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reactResponse -> {
                    reactResponse.setIndex(selectedRatingIndex);
                    addRatingReactResponseMutableLiveData.setValue(reactResponse);
                }, this::onError));
    }

    /**
     * Loading is handled as in requestBlock. The index is stamped only after the check filter, so
     * only accepted replies are posted with it.
     */
    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(stringMap -> showDismissibleLoading())
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestDeleteShopRating(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(deleteRatingResponse -> {
                    deleteRatingResponse.setIndex(selectedRatingIndex);
                    ratingDeleteResponseMutableLiveData.setValue(deleteRatingResponse);
                }, this::onError));
    }

    /**
     * Replies are filtered by NetworkUtil.check and posted as a plain BaseResponse without an
     * index, unlike deletion.
     */
    public void requestEditRating(HashMap<String, String> fields) {
        compositeDisposable.add(Observable.just(fields)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(stringMap -> RetrofitModule.anInterface().requestEditShopRating(stringMap))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(reactResponse -> {
                    editRatingResponseMutableLiveData.setValue(reactResponse);
                }, this::onError));
    }
}
