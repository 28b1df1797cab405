/*
 * Search screen presenter: each request method sends a parameter map, or a product for the local
 * favorites table, through a one-shot RxJava chain and publishes the result into a LiveData that
 * the view hands in through the matching setter. A chain first checks connectivity, then does its
 * remote or Room work on the io scheduler and delivers on the main thread. Results that pass
 * NetworkUtil.check, or are used as they are, go to the field for that request, so each setter
 * must run before its request. The shared compositeDisposable from BasePresenter holds every
 * subscription.
 */
package com.solsatia.krafttopia.ui.fragments.search;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.CategoriesResponse;
import com.solsatia.krafttopia.domain.models.responses.PostsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsSuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProfileResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.domain.models.responses.SearchResponse;
import com.solsatia.krafttopia.domain.models.responses.ShopsResponse;
import com.solsatia.krafttopia.domain.models.responses.UsersResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SearchPresenter extends BasePresenter {
    /**
     * Each field is written only from a subscribe callback on the main thread. If a request runs
     * while its field is still null, setValue throws inside onNext, and RxJava routes that
     * NullPointerException to the onError handler.
     */
    private AppMutableLiveData<SearchResponse> searchResponseMutableLiveData;
    private AppMutableLiveData<CategoriesResponse> categoriesSearchResponseMutableLiveData;
    private AppMutableLiveData<PostsResponse> postsResponseMutableLiveData;
    private AppMutableLiveData<ProductsResponse> productsSearchResponseMutableLiveData;
    private AppMutableLiveData<ShopsResponse> shopsSearchResponseMutableLiveData;
    private AppMutableLiveData<UsersResponse> usersResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData;
    private AppMutableLiveData<SearchResponse> searchHistoryResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> followResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData;
    private AppMutableLiveData<SearchResponse> searchSuggestionResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> deleteItemHistoryResponseMutableLiveData;
    private AppMutableLiveData<ProductDetailsSuggestionsResponse> productDetailsSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData;

    public void setSearchResponseMutableLiveData(final AppMutableLiveData<SearchResponse> searchResponseMutableLiveData) {
        this.searchResponseMutableLiveData = searchResponseMutableLiveData;
    }

    public void setCategoriesSearchResponseMutableLiveData(final AppMutableLiveData<CategoriesResponse> categoriesSearchResponseMutableLiveData) {
        this.categoriesSearchResponseMutableLiveData = categoriesSearchResponseMutableLiveData;
    }

    public void setPostsResponseMutableLiveData(final AppMutableLiveData<PostsResponse> postsResponseMutableLiveData) {
        this.postsResponseMutableLiveData = postsResponseMutableLiveData;
    }

    public void setProductsSearchResponseMutableLiveData(final AppMutableLiveData<ProductsResponse> productsSearchResponseMutableLiveData) {
        this.productsSearchResponseMutableLiveData = productsSearchResponseMutableLiveData;
    }

    public void setShopsSearchResponseMutableLiveData(final AppMutableLiveData<ShopsResponse> shopsSearchResponseMutableLiveData) {
        this.shopsSearchResponseMutableLiveData = shopsSearchResponseMutableLiveData;
    }

    public void setUsersResponseMutableLiveData(final AppMutableLiveData<UsersResponse> usersResponseMutableLiveData) {
        this.usersResponseMutableLiveData = usersResponseMutableLiveData;
    }

    public void setAddPostReactResponseMutableLiveData(final AppMutableLiveData<ReactResponse> addPostReactResponseMutableLiveData) {
        this.addPostReactResponseMutableLiveData = addPostReactResponseMutableLiveData;
    }

    public void setSearchHistoryResponseMutableLiveData(final AppMutableLiveData<SearchResponse> searchHistoryResponseMutableLiveData) {
        this.searchHistoryResponseMutableLiveData = searchHistoryResponseMutableLiveData;
    }

    public void setFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> followResponseMutableLiveData) {
        this.followResponseMutableLiveData = followResponseMutableLiveData;
    }

    public void setUnFollowResponseMutableLiveData(final AppMutableLiveData<BaseResponse> unFollowResponseMutableLiveData) {
        this.unFollowResponseMutableLiveData = unFollowResponseMutableLiveData;
    }

    public void setSearchSuggestionResponseMutableLiveData(final AppMutableLiveData<SearchResponse> searchSuggestionResponseMutableLiveData) {
        this.searchSuggestionResponseMutableLiveData = searchSuggestionResponseMutableLiveData;
    }

    public void setDeleteItemHistoryResponseMutableLiveData(final AppMutableLiveData<BaseResponse> deleteItemHistoryResponseMutableLiveData) {
        this.deleteItemHistoryResponseMutableLiveData = deleteItemHistoryResponseMutableLiveData;
    }

    public void setProductDetailsSuggestionsResponseMutableLiveData(final AppMutableLiveData<ProductDetailsSuggestionsResponse> productDetailsSuggestionsResponseMutableLiveData) {
        this.productDetailsSuggestionsResponseMutableLiveData = productDetailsSuggestionsResponseMutableLiveData;
    }

    public void setOtherProfileResponseMutableLiveData(final AppMutableLiveData<ProfileResponse> otherProfileResponseMutableLiveData) {
        this.otherProfileResponseMutableLiveData = otherProfileResponseMutableLiveData;
    }

    /**
     * Pattern shared by the request methods. If isInternetAvailable returns false, the stream
     * completes with no request, no LiveData update and no onError (follow and unfollow are sent
     * again by the no-connection dialog's retry). The remote call runs after the hop to the io
     * scheduler. The result hops back to the main thread because LiveData.setValue must run there.
     * A response rejected by NetworkUtil.check ends the stream without being posted.
     */
    public void requestCategoriesSearch(HashMap<String, String> map) {
        // Observable.just emits the map exactly once, so each call makes at most one network
        // request; calling the method again starts a separate, independent chain.
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestCategoriesSearch(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> categoriesSearchResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Same pattern as above, but the response is prepared with init() before it reaches the main
     * thread.
     */
    public void requestSearch(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestSearch(map1))
                        .flatMap(response -> {
                            // init() runs on the io thread, so any work it does happens before the
                            // hop to the main thread. Observers of searchResponseMutableLiveData
                            // therefore only ever see an already initialised response.
                            response.init();
                            return Observable.fromCallable(() -> response);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> searchResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Posts search: standard pattern. A response that NetworkUtil.check rejects completes the
     * stream silently, so the posts LiveData keeps its previous value.
     */
    public void requestSearchPosts(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestSearchPosts(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> postsResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * The extra flatMap wraps the response in fromCallable and passes it on unchanged, so the
     * output matches the plain pattern.
     */
    public void requestProductsSearch(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestProductsSearch(map1))
                        .flatMap(response -> Observable.fromCallable(() -> response))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> productsSearchResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Fire-and-forget: the response is dropped and NetworkUtil.check is not applied, so the caller
     * learns of the outcome only through onError on failure. Any UI change for the favourite state
     * has to be made by the caller.
     */
    public void requestProductFavorite(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestProductFavorite(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Mirror of requestProductFavorite for the unfavourite endpoint. The result is discarded in
     * the same way and no LiveData is updated.
     */
    public void requestProductUnFavorite(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestProductUnFavorite(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Writes the product to the local Room favorites table on the io thread, because Room forbids
     * database access on the main thread. The connectivity gate still applies, so with no network
     * the local insert is skipped too.
     */
    public void insertFavoriteProduct(final ProductBean productBean) {
        compositeDisposable.add(
                Observable.just(productBean).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(productBean1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(productBean1)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Removes the product with this id from the local favorites table on the io thread. Like the
     * insert, it is skipped when isInternetAvailable returns false, and its result is ignored.
     */
    public void deleteFavoriteProduct(final String productId) {
        compositeDisposable.add(
                Observable.just(productId).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(productId1 -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(productId1)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Shops search: standard pattern, with the checked response posted to
     * shopsSearchResponseMutableLiveData.
     */
    public void requestShopsSearch(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestShopsSearch(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> shopsSearchResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * index is captured by the lambda and has no effect on the request itself. It is only attached
     * to the response so the observer can tell which list position the reaction belongs to.
     */
    public void requestAddPostReact(final int index, HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestAddPostReact(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // The index is set before setValue, so observers always read it
                            // already filled in. NetworkUtil.check is not applied here, so every
                            // response that arrives is posted.
                            response.setIndex(index);
                            addPostReactResponseMutableLiveData.setValue(response);
                        }, throwable -> onError(throwable)));
    }

    /**
     * Here isInternetAvailable takes a callback that rebuilds this whole chain with the same map.
     * A retry is therefore a new subscription, not a resumed one.
     */
    public void requestFollow(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(map1 -> isInternetAvailable(() -> requestFollow(map)))
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestFollow(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> followResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * The no-index unfollow variant. Its response is posted without setIndex, so an observer of
     * unFollowResponseMutableLiveData cannot rely on the index from this path.
     */
    public void requestUnFollow(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(map1 -> isInternetAvailable(() -> requestUnFollow(map)))
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestUnFollow(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> unFollowResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Indexed overload; the retry callback passes both index and map, so a repeated attempt still
     * reports the original list position.
     */
    public void requestUnFollow(final int index, HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(map1 -> isInternetAvailable(() -> requestUnFollow(index, map)))
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestUnFollow(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // This shares unFollowResponseMutableLiveData with the no-index
                            // overload, so one observer receives both kinds of result.
                            response.setIndex(index);
                            unFollowResponseMutableLiveData.setValue(response);
                        }, throwable -> onError(throwable)));
    }

    /**
     * User search: standard pattern, with the checked response posted to
     * usersResponseMutableLiveData.
     */
    public void requestSearchUsers(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestSearchUsers(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> usersResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Indexed follow: works like the indexed unfollow but calls requestFollow, and its retry
     * callback re-invokes this overload with the same index and map.
     */
    public void requestFollow(final int index, HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(map1 -> isInternetAvailable(() -> requestFollow(index, map)))
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestFollow(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Both follow overloads post to followResponseMutableLiveData; only
                            // this one stamps an index on the response first.
                            response.setIndex(index);
                            followResponseMutableLiveData.setValue(response);
                        }, throwable -> onError(throwable)));
    }

    /**
     * Loads the search history. It posts to a separate SearchResponse LiveData, so history results
     * never reach the observer of requestSearch.
     */
    public void requestSearchHistory(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestSearchHistory(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> searchHistoryResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Suggestions also arrive as a SearchResponse but are kept apart in
     * searchSuggestionResponseMutableLiveData. Unlike requestSearch, no init() call is made here.
     */
    public void requestSearchSuggestion(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestSearchSuggestion(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> searchSuggestionResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Deletes one history entry, chosen by the map the caller builds. Only a response that passes
     * NetworkUtil.check is posted, so observers see successful deletions alone.
     */
    public void requestDeleteSearchItem(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestDeleteSearchItem(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeWhile(NetworkUtil::check)
                        .subscribe(response -> deleteItemHistoryResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * This is the only method here that shows a loading indicator. It also merges the remote
     * recommendations with the local favorites table before posting them.
     */
    public void requestProductRecommendations(HashMap<String, String> map) {
        // doOnNext sits after takeWhile, so the loading indicator is shown only when the
        // connectivity check passes. doFinally is downstream, so dismissLoading runs on
        // completion, on error or on dispose, including when the check fails and nothing was
        // shown.
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .doOnNext(map1 -> showDismissibleLoading())
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestProductRecommended(map1))
                        .flatMap(response -> {
                            // Mark recommended products that are stored locally as favorites
                            List<ProductBean> productBeanList = RoomModule.instance().productDao().loadFavoriteProducts();
                            // The outer loop walks every local favourite, and for each one scans
                            // every item in the response. For example, 3 stored favourites against
                            // 2 product sections of 10 products each make up to 60 id comparisons.
                            // The Room query above runs on the io thread because this flatMap
                            // comes after observeOn(Schedulers.io()).
                            for (int i = 0; i < productBeanList.size(); i++) {
                                for (int j = 0; j < response.getData().getList_items().size(); j++) {
                                    HomeBean homeBean = response.getData().getList_items().get(j);
                                    // Only items whose isProducts() is true carry a product list;
                                    // all other item kinds are skipped.
                                    if (homeBean.isProducts()) {
                                        for (int k = 0; k < homeBean.getProducts().size(); k++) {
                                            ProductBean productBean = homeBean.getProducts().get(k);
                                            // Matching is by id only. The local product's
                                            // isFavorite value is copied onto the remote product,
                                            // so a stored favourite with the flag false also
                                            // clears it. A null local id would throw here and end
                                            // in onError.
                                            if (productBeanList.get(i).getId().equals(productBean.getId())) {
                                                productBean.setFavorite(productBeanList.get(i).isFavorite());
                                                // break leaves only the inner product loop, so the
                                                // same favourite is still matched against products
                                                // in later sections.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // init() is called after the favourite flags are merged, so whatever
                            // it prepares already sees the local favourite state.
                            response.getData().init();
                            return Observable.fromCallable(() -> response);
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::dismissLoading)
                        .subscribe(response -> productDetailsSuggestionsResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

    /**
     * Fetches another user's profile with no loading indicator and no NetworkUtil.check, so every
     * response that arrives is posted to otherProfileResponseMutableLiveData.
     */
    public void requestOtherProfileWithoutLoading(HashMap<String, String> map) {
        compositeDisposable.add(
                Observable.just(map).takeWhile(this::isInternetAvailable)
                        .observeOn(Schedulers.io())
                        .flatMap(map1 -> RetrofitModule.anInterface().requestOtherProfile(map1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> otherProfileResponseMutableLiveData.setValue(response),
                                throwable -> onError(throwable)));
    }

}
