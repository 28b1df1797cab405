/*
 * Backs the product details screen: it loads product details, related suggestions, the rating
 * overview and account status, and sends favorite, follow, add-to-cart and rating add, edit,
 * delete and react requests. Most methods build the same RxJava chain: wrap the argument in
 * Observable.just, pass the inherited isInternetAvailable gate, call the Retrofit interface on the
 * io scheduler, return to the main thread and set the result on a LiveData injected beforehand
 * through a setter. Local Room writes for favorites skip the connection gate, and
 * requestProductSuggestions reads the stored favorites to mark matching suggested products before
 * posting. Failures go to the inherited onError, and each chain is added to compositeDisposable.
 */
package com.solsatia.krafttopia.ui.fragments.product_details;

import com.solsatia.krafttopia.classes.interfaces.AppMutableLiveData;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.room.db.RoomModule;
import com.solsatia.krafttopia.data.remote.RetrofitModule;
import com.solsatia.krafttopia.domain.models.beans.HomeBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.requests.AddToCartRequest;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsSuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.base.BasePresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ProductDetailsPresenter extends BasePresenter {
    /**
     * These holders are injected by the screen and must be set before the matching request,
     * because the success callbacks call setValue on them without a null check.
     */
    private AppMutableLiveData<ProductDetailsResponse> productDetailsResponseMutableLiveData;
    private AppMutableLiveData<ProductDetailsSuggestionsResponse> productDetailsSuggestionsResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> addToCartResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> addToCartWithRelationResponseMutableLiveData;
    private AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData;
    private AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData;
    private AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData;
    private AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData;
    private AppMutableLiveData<RatingsResponse> productRatingOverViewResponseMutableLiveData;

    public void setAccountStatusResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> accountStatusResponseMutableLiveData) {
        this.accountStatusResponseMutableLiveData = accountStatusResponseMutableLiveData;
    }

    public void setAddRatingReactResponseMutableLiveData(AppMutableLiveData<ReactResponse> addRatingReactResponseMutableLiveData) {
        this.addRatingReactResponseMutableLiveData = addRatingReactResponseMutableLiveData;
    }

    public void setAddRatingResponseMutableLiveData(AppMutableLiveData<RatingDetailsResponse> addRatingResponseMutableLiveData) {
        this.addRatingResponseMutableLiveData = addRatingResponseMutableLiveData;
    }

    public void setAddToCartResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> addToCartResponseMutableLiveData) {
        this.addToCartResponseMutableLiveData = addToCartResponseMutableLiveData;
    }

    public void setAddToCartWithRelationResponseMutableLiveData(AppMutableLiveData<AccountStatusResponse> addToCartWithRelationResponseMutableLiveData) {
        this.addToCartWithRelationResponseMutableLiveData = addToCartWithRelationResponseMutableLiveData;
    }

    public void setEditRatingResponseMutableLiveData(AppMutableLiveData<BaseResponse> editRatingResponseMutableLiveData) {
        this.editRatingResponseMutableLiveData = editRatingResponseMutableLiveData;
    }

    public void setProductDetailsResponseMutableLiveData(AppMutableLiveData<ProductDetailsResponse> productDetailsResponseMutableLiveData) {
        this.productDetailsResponseMutableLiveData = productDetailsResponseMutableLiveData;
    }

    public void setProductDetailsSuggestionsResponseMutableLiveData(AppMutableLiveData<ProductDetailsSuggestionsResponse> productDetailsSuggestionsResponseMutableLiveData) {
        this.productDetailsSuggestionsResponseMutableLiveData = productDetailsSuggestionsResponseMutableLiveData;
    }

    public void setProductRatingOverViewResponseMutableLiveData(AppMutableLiveData<RatingsResponse> productRatingOverViewResponseMutableLiveData) {
        this.productRatingOverViewResponseMutableLiveData = productRatingOverViewResponseMutableLiveData;
    }

    public void setRatingDeleteResponseMutableLiveData(AppMutableLiveData<BaseResponse> ratingDeleteResponseMutableLiveData) {
        this.ratingDeleteResponseMutableLiveData = ratingDeleteResponseMutableLiveData;
    }

    /**
     * Posts the response as is: no NetworkUtil.check follows it, unlike the rating and cart calls.
     */
    public void requestProductDetails(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductDetails(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productDetailsResponse -> productDetailsResponseMutableLiveData.setValue(productDetailsResponse), this::onError));
    }

    /**
     * The main-thread switch comes only after the merge, so the Room read and the loops run on the
     * thread delivering the Retrofit response, downstream of the io switch.
     */
    public void requestProductSuggestions(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductSuggestions(param))
                .flatMap(productDetailsSuggestionsResponse -> {
                    // Stored favorites decide the favorite flag; suggested products whose id is
                    // not found here keep whatever flag the server sent.
                    List<ProductBean> productBeans = RoomModule.instance().productDao().loadFavoriteProducts();
                    // For each stored favorite, every list item that holds products is scanned for
                    // a product with the same id. Example: 2 favorites and 3 product list items of
                    // 4 products each cost at most 2 × 3 × 4 = 24 id comparisons. With no stored
                    // favorites the loops do nothing and only init touches the response.
                    for (int productBeanIndex = 0; productBeanIndex < productBeans.size(); productBeanIndex++)
                        for (int listItemIndex = 0; listItemIndex < productDetailsSuggestionsResponse.getData().getList_items().size(); listItemIndex++)
                            if (productDetailsSuggestionsResponse.getData().getList_items().get(listItemIndex).isProducts())
                                for (int productIndex = 0; productIndex < productDetailsSuggestionsResponse.getData().getList_items().get(listItemIndex).getProducts().size(); productIndex++)
                                    if (productBeans.get(productBeanIndex).getId().equals(productDetailsSuggestionsResponse.getData().getList_items().get(listItemIndex).getProducts().get(productIndex).getId())) {
                                        // The flag is copied from the stored bean rather than
                                        // forced to true, so a stored bean marked not favorite
                                        // clears the flag.
                                        productDetailsSuggestionsResponse.getData().getList_items().get(listItemIndex).getProducts().get(productIndex).setFavorite(productBeans.get(productBeanIndex).isFavorite());
                                        // break leaves only the product loop, so the same favorite
                                        // is still matched in later list items that repeat the
                                        // product.
                                        break;
                                    }
                    // init runs after the merge, so it sees the updated favorite flags.
                    productDetailsSuggestionsResponse.getData().init();
                    // fromCallable simply re-emits the mutated response so flatMap can pass it on.
                    return Observable.fromCallable(() -> productDetailsSuggestionsResponse);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(productDetailsSuggestionsResponse -> productDetailsSuggestionsResponseMutableLiveData.setValue(productDetailsSuggestionsResponse), this::onError));
    }

    /**
     * The response is discarded; only failures reach onError, and nothing here touches the Room
     * favorites table.
     */
    public void requestProductFavorite(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductFavorite(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                }, this::onError));
    }

    /**
     * Counterpart of requestProductFavorite, with the same discarded response.
     */
    public void requestProductUnFavorite(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductUnFavorite(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                }, this::onError));
    }

    /**
     * A local write, so it needs no connection. fromCallable defers the DAO call until the chain
     * reaches the io scheduler. The returned value is ignored.
     */
    public void insertFavoriteProduct(ProductBean productBean) {
        // Any exception thrown by the DAO call surfaces in onError on the main thread.
        compositeDisposable.add(Observable.just(productBean)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> Observable.fromCallable(() -> RoomModule.instance().productDao().insertFavoriteProduct(param)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                }, this::onError));
    }

    /**
     * Same threading as insertFavoriteProduct. The integer returned by the DAO is ignored.
     */
    public void deleteFavoriteProduct(String productBeanId) {
        // The id passed in is the key handed to the DAO; a DAO exception likewise lands in
        // onError.
        compositeDisposable.add(Observable.just(productBeanId)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(s -> Observable.fromCallable(() -> RoomModule.instance().productDao().deleteFavoriteProduct(s)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                }, this::onError));
    }

    public void requestFollow(HashMap<String, String> params) {
        // This overload of isInternetAvailable also receives a callback that re-issues
        // requestFollow with the same params; when that callback runs is decided by the base
        // presenter.
        compositeDisposable.add(Observable.just(params)
                .takeWhile(param -> isInternetAvailable(() -> requestFollow(params)))
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestFollow(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                }, this::onError));
    }

    /**
     * Loading is handled as in requestDeleteRating: shown after the gate on the calling thread,
     * dismissed by doFinally on any termination, including a closed gate and a response filtered
     * out by NetworkUtil.check.
     */
    public void requestAddToCart(AddToCartRequest request) {
        compositeDisposable.add(Observable.just(request)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(request1 -> showDismissibleLoading())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(request12 -> RetrofitModule.anInterface().requestAddToCart(request12))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(accountStatusResponse -> addToCartResponseMutableLiveData.setValue(accountStatusResponse), this::onError));
    }

    /**
     * Same flow as requestAddToCart but through the with-relation endpoint and its own LiveData,
     * so observers receive the two results separately.
     */
    public void requestAddToCartWithRelation(AddToCartRequest request) {
        compositeDisposable.add(Observable.just(request)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(request1 -> showDismissibleLoading())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(request12 -> RetrofitModule.anInterface().requestAddToCartWithRelation(request12))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(accountStatusResponse -> addToCartWithRelationResponseMutableLiveData.setValue(accountStatusResponse), this::onError));
    }

    /**
     * Posts the account status only if NetworkUtil.check accepts the response.
     */
    public void requestAccountStatus(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestAccountStatus(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(accountStatusResponse -> accountStatusResponseMutableLiveData.setValue(accountStatusResponse), this::onError));
    }

    /**
     * Loads a RatingsResponse from the overview endpoint into its own holder, separate from the
     * full ratings list.
     */
    public void requestProductRatingOverView(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestProductRatingOverView(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingsResponse -> productRatingOverViewResponseMutableLiveData.setValue(ratingsResponse), this::onError));
    }

    /**
     * Same chain as requestAddRating in ProductAllRatingsPresenter; only the receiving LiveData
     * differs.
     */
    public void requestAddRating(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestAddProductRating(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(ratingDetailsResponse -> addRatingResponseMutableLiveData.setValue(ratingDetailsResponse), this::onError));
    }

    /**
     * No NetworkUtil.check follows this response, so every response reaching the main thread is
     * posted.
     */
    public void requestAddRatingReact(int selectedRatingIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestAddProductRatingReact(param))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The index is attached on the main thread just before posting, so the
                    // observer can locate the reacted rating.
                    response.setIndex(selectedRatingIndex);
                    addRatingReactResponseMutableLiveData.setValue(response);
                }, this::onError));
    }

    /**
     * Wraps the delete in the dismissible loading indicator, with the same operator order as
     * requestAddToCart.
     */
    public void requestDeleteRating(int selectedRatingIndex, HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .doOnNext(params1 -> showDismissibleLoading())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(params2 -> RetrofitModule.anInterface().requestDeleteProductRating(params2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::dismissLoading)
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> {
                    // Stamps the caller's index so the observer knows which rating position the
                    // delete was for.
                    baseResponse.setIndex(selectedRatingIndex);
                    ratingDeleteResponseMutableLiveData.setValue(baseResponse);
                }, this::onError));
    }

    /**
     * Edits pass the same connection gate and NetworkUtil.check as the other rating calls; a
     * response that passes is consumed without further action here, and failures go to onError.
     */
    public void requestEditRating(HashMap<String, String> params) {
        compositeDisposable.add(Observable.just(params)
                .takeWhile(this::isInternetAvailable)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .flatMap(param -> RetrofitModule.anInterface().requestEditProductRating(param))
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile(NetworkUtil::check)
                .subscribe(baseResponse -> {
                }, this::onError));
    }

}
