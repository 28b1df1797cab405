/*
 * Runs the remote and local-database requests behind a news feed screen and publishes each result
 * into a LiveData holder that the caller injects through a setter. Most requests follow the same
 * chain: wrap the body, gate it on the inherited isInternetAvailable check, run the Retrofit or
 * Room call on the IO scheduler, switch back to the main thread, drop responses that
 * NetworkUtil.check rejects, then set the matching LiveData value or pass errors to the inherited
 * onError. Subscriptions are split between two CompositeDisposables, so stories and everything
 * else can be cancelled separately with storiesClear and postsClear. Account status goes into the
 * base class container instead.
 */
package com.solsatia.krafttopia.ui.fragments.news;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.StoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.SuggestionsResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * isInternetAvailable, onError and compositeDisposable come from BasePresenter, so their behaviour
 * is defined there rather than here.
 */
public class NewsPresenter extends BasePresenter {

    /**
     * Holds the subscriptions for posts, all five suggestion requests, follow, product favorite
     * calls and the Room favorite writes, so postsClear cancels all of them at once. It starts as
     * a fresh container, so requests work even if setPostsCompositeDisposable is never called.
     */
    protected CompositeDisposable postsCompositeDisposable = new CompositeDisposable();
    /**
     * Only requestStories adds to this container, so storiesClear cancels a stories load without
     * touching the posts group.
     */
    protected CompositeDisposable storyCompositeDisposable = new CompositeDisposable();

    /**
     * These holders stay null until their setters run, so the matching setter must be called
     * before any request that publishes to it. Otherwise the setValue call throws a
     * NullPointerException inside the subscriber, and RxJava passes it to onError instead of
     * publishing.
     */
    private AppMutableLiveData<PostsResponse> postsResponseMutableLiveData;
    private AppMutableLiveData<StoriesResponse> storiesResponseMutableLiveData;
    private AppMutableLiveData<SuggestionsResponse> shopSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<SuggestionsResponse> usersSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<SuggestionsResponse> storiesSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<SuggestionsResponse> productsSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<SuggestionsResponse> postsSuggestionsResponseMutableLiveData;

    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    /**
     * Replacing the container neither moves nor disposes subscriptions already added to the old
     * one, so a later postsClear no longer cancels them.
     */
    public void setPostsCompositeDisposable(CompositeDisposable postsCompositeDisposable) {
        this.postsCompositeDisposable = postsCompositeDisposable;
    }

    public void setPostsResponseMutableLiveData(AppMutableLiveData<PostsResponse> postsResponseMutableLiveData) {
        this.postsResponseMutableLiveData = postsResponseMutableLiveData;
    }

    public void setPostsSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> postsSuggestionsResponseMutableLiveData) {
        this.postsSuggestionsResponseMutableLiveData = postsSuggestionsResponseMutableLiveData;
    }

    public void setProductsSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> productsSuggestionsResponseMutableLiveData) {
        this.productsSuggestionsResponseMutableLiveData = productsSuggestionsResponseMutableLiveData;
    }

    public void setShopSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> shopSuggestionsResponseMutableLiveData) {
        this.shopSuggestionsResponseMutableLiveData = shopSuggestionsResponseMutableLiveData;
    }

    public void setStoriesResponseMutableLiveData(AppMutableLiveData<StoriesResponse> storiesResponseMutableLiveData) {
        this.storiesResponseMutableLiveData = storiesResponseMutableLiveData;
    }

    public void setStoriesSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> storiesSuggestionsResponseMutableLiveData) {
        this.storiesSuggestionsResponseMutableLiveData = storiesSuggestionsResponseMutableLiveData;
    }

    /**
     * As with the posts container, stories loads started before the swap stay in the old container
     * and are out of reach of storiesClear.
     */
    public void setStoryCompositeDisposable(CompositeDisposable storyCompositeDisposable) {
        this.storyCompositeDisposable = storyCompositeDisposable;
    }

    public void setUsersSuggestionsResponseMutableLiveData(AppMutableLiveData<SuggestionsResponse> usersSuggestionsResponseMutableLiveData) {
        this.usersSuggestionsResponseMutableLiveData = usersSuggestionsResponseMutableLiveData;
    }

    /**
     * The first observeOn moves the Retrofit call off the main thread, and the second brings the
     * reply back so setValue runs on the main thread. A reply that NetworkUtil.check rejects ends
     * the stream through takeWhile, with no update and no onError.
     */
    public void requestPosts(HashMap<String, String> body) {
        // If isInternetAvailable rejects the body, the chain completes without a request, without
        // onError and without a LiveData update. The same holds for every request below (the
        // no-connection dialog's retry sends the follow again).
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestPosts(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> this.postsResponseMutableLiveData.setValue(response), this::onError));
    }

    /**
     * Uses the same chain as requestPosts but is tracked in storyCompositeDisposable, so
     * storiesClear can cancel it independently.
     */
    public void requestStories(HashMap<String, String> body) {
        this.storyCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestStories(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> this.storiesResponseMutableLiveData.setValue(response), this::onError));
    }

    public void requestShopSuggestions(int currentTag, HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestShopSuggestions(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> {
                            // Stamps the reply with the caller's currentTag before publishing. For
                            // example, requestShopSuggestions(3, body) delivers a response whose
                            // index was set to 3, whatever the server returned in that field.
                            response.setIndex(currentTag);
                            this.shopSuggestionsResponseMutableLiveData.setValue(response);
                        }, this::onError));
    }

    public void requestUsersSuggestions(int currentTag, HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestUsersSuggestions(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> {
                            response.setIndex(currentTag);
                            this.usersSuggestionsResponseMutableLiveData.setValue(response);
                        }, this::onError));
    }

    /**
     * Publishes into the holder set by setStoriesSuggestionsResponseMutableLiveData.
     */
    public void requestStoresSuggestions(int currentTag, HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestStoresSuggestions(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> {
                            response.setIndex(currentTag);
                            this.storiesSuggestionsResponseMutableLiveData.setValue(response);
                        }, this::onError));
    }

    public void requestProductsSuggestions(int currentTag, HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body1 -> RetrofitModule.anInterface().requestProductsSuggestions(body1))
                        // mark suggested products that are stored locally as favorites
                        .flatMap(response -> Observable.fromCallable(() -> {
                            // This runs on the IO thread, because the earlier
                            // observeOn(Schedulers.io()) still applies inside this flatMap and
                            // fromCallable defers the Room query until the inner subscription.
                            // Room rejects main-thread queries by default.
                            List<ProductBean> productBeans = RoomModule.instance().productDao().loadFavoriteProducts();
                            // For each stored favorite, the loop scans the suggested products and
                            // copies its favorite flag onto the first product with an equal id;
                            // break stops at that first match. Example: stored favorites with ids
                            // "7" and "9" against suggestions "5", "7", "9" set the flags of "7"
                            // and "9" and leave "5" as the server sent it. With no stored
                            // favorites the response passes through unchanged.
                            for (int i = 0; i < productBeans.size(); i++) {
                                for (int j = 0; j < response.getData().getProducts().size(); j++) {
                                    if (productBeans.get(i).getId().equals(response.getData().getProducts().get(j).getId())) {
                                        response.getData().getProducts().get(j).setFavorite(productBeans.get(i).isFavorite());
                                        break;
                                    }
                                }
                            }
                            return response;
                        }))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> {
                            // The tag is set after the favorite merge, on the main thread, just
                            // before the value is published.
                            response.setIndex(currentTag);
                            this.productsSuggestionsResponseMutableLiveData.setValue(response);
                        }, this::onError));
    }

    public void requestPostsSuggestions(int currentTag, HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body)
                        .takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body1 -> RetrofitModule.anInterface().requestPostsSuggestions(body1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> {
                            response.setIndex(currentTag);
                            this.postsSuggestionsResponseMutableLiveData.setValue(response);
                        }, this::onError));
    }

    /**
     * Unlike the other gated requests, this one passes isInternetAvailable a callback rather than
     * the body. The reply is ignored and never run through NetworkUtil.check, so only errors
     * surface, through onError.
     */
    public void requestFollow(HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(body1 -> isInternetAvailable(() -> requestFollow(body))).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestFollow(body1)).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(model -> {

                        }, this::onError));
    }

    /**
     * The server reply is discarded without NetworkUtil.check, and the local Room favorites are
     * not changed here; insertFavoriteProduct does that separately.
     */
    public void requestProductFavorite(HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body1 -> RetrofitModule.anInterface().requestProductFavorite(body1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                        }, this::onError));
    }

    /**
     * Mirrors requestProductFavorite: the reply is ignored, and the stored favorites are updated
     * only through deleteFavoriteProduct.
     */
    public void requestProductUnFavorite(HashMap<String, String> body) {
        this.postsCompositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(body1 -> RetrofitModule.anInterface().requestProductUnFavorite(body1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                        }, this::onError));
    }

    /**
     * Writes to Room on the IO thread with no connectivity gate, so it also runs offline; whatever
     * the DAO returns is emitted and ignored. In RxJava 3, fromCallable treats a null result as an
     * error, which would arrive at onError.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        this.postsCompositeDisposable.add(
                Observable.just(productBean)
                        .observeOn(Schedulers.io())
                        .flatMap(productBean1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(productBean2 -> {
                        }, this::onError));
    }

    /**
     * Removes the stored favorite by id on the IO thread and ignores the DAO result. After this,
     * the favorite-marking loop in requestProductsSuggestions no longer finds that product.
     */
    public void deleteFavoriteProduct(String productId) {
        this.postsCompositeDisposable.add(
                Observable.just(productId)
                        .observeOn(Schedulers.io())
                        .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                        }, this::onError));
    }

    /**
     * Added to the inherited compositeDisposable rather than either local container, so neither
     * postsClear nor storiesClear cancels it.
     */
    public void requestAccountStatus(HashMap<String, String> body) {
        this.compositeDisposable.add(
                Observable.just(body).takeWhile(this::isInternetAvailable).
                        observeOn(Schedulers.io()).flatMap(body1 -> RetrofitModule.anInterface().requestAccountStatus(body1)).
                        observeOn(AndroidSchedulers.mainThread()).takeWhile(NetworkUtil::check).subscribe(response -> this.accountStatusResponseMutableLiveData.setValue(response), this::onError));
    }

    public void postsClear() {
        // clear disposes every pending subscription in the group but keeps the container usable,
        // so later requests can still be added. dispose would instead make it dispose anything
        // added afterwards.
        this.postsCompositeDisposable.clear();
    }

    public void storiesClear() {
        // Cancels only pending stories loads; work in the posts group and the account status
        // request continues.
        this.storyCompositeDisposable.clear();
    }

}
