/*
 * Shows one product's detail screen. ProductDetailsPresenter fetches the product, its ratings
 * overview, suggestion lists and, for logged-in users, the account status, and each response goes
 * to the handler registered in initObserves. Products come in two shapes, chosen by isNewVersion.
 * Older ones hold independent variation groups in VariationsListsAdapter. Newer ones pair a first
 * and an optional second selection, and each pair is a Relation with its own price, stock and
 * images. Either shape sets maxCounterQuantity, which caps the quantity counter, and supplies what
 * add-to-cart sends. resetState clears the adapters and repeats every request; it runs on swipe
 * refresh and when the success dialog closes.
 */
package com.solsatia.krafttopia.ui.fragments.product_details;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.DotsIndicatorDecoration;
import com.solsatia.krafttopia.classes.utils.GeneralUtil;
import com.solsatia.krafttopia.classes.utils.ImagesUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentProductDetailsBinding;
import com.solsatia.krafttopia.domain.models.beans.ActionBean;
import com.solsatia.krafttopia.domain.models.beans.AdBean;
import com.solsatia.krafttopia.domain.models.beans.CategoryBean;
import com.solsatia.krafttopia.domain.models.beans.ProductBean;
import com.solsatia.krafttopia.domain.models.beans.RatingBean;
import com.solsatia.krafttopia.domain.models.beans.Relation;
import com.solsatia.krafttopia.domain.models.beans.Selection;
import com.solsatia.krafttopia.domain.models.beans.Variation;
import com.solsatia.krafttopia.domain.models.beans.VariationsList;
import com.solsatia.krafttopia.domain.models.requests.AddToCartRequest;
import com.solsatia.krafttopia.domain.models.responses.AccountStatusResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.ProductDetailsSuggestionsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.RatingsResponse;
import com.solsatia.krafttopia.domain.models.responses.ReactResponse;
import com.solsatia.krafttopia.ui.adapters.CategoriesAdapter;
import com.solsatia.krafttopia.ui.adapters.HomeAdapter;
import com.solsatia.krafttopia.ui.adapters.ImagesAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductRatingsAdapter;
import com.solsatia.krafttopia.ui.adapters.ProductsAdapter;
import com.solsatia.krafttopia.ui.adapters.ShopSuggestionsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsListsAdapter;
import com.solsatia.krafttopia.ui.adapters.VariationsSection1Adapter;
import com.solsatia.krafttopia.ui.adapters.VariationsSection2Adapter;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.AddCartNoteDialog;
import com.solsatia.krafttopia.ui.dialogs.AddRatingDialog;
import com.solsatia.krafttopia.ui.dialogs.AddedToCartDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductDescriptionDialog;
import com.solsatia.krafttopia.ui.dialogs.ProductNoteDialog;
import com.solsatia.krafttopia.ui.dialogs.SuccessAddToCartDialog;
import com.solsatia.krafttopia.ui.dialogs.product_specs.ProductSpecsDialog;
import com.solsatia.krafttopia.ui.fragments.cart.CartFragment;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.event.EventDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.home.HomeFragment;
import com.solsatia.krafttopia.ui.fragments.other_profile_processor.OtherProfileProcessorFragment;
import com.solsatia.krafttopia.ui.fragments.post_details.PostDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.product_all_ratings.ProductAllRatingsFragment;
import com.solsatia.krafttopia.ui.fragments.product_images_viewer.ProductImagesViewerFragment;
import com.solsatia.krafttopia.ui.fragments.product_rating_details.ProductRatingDetailsFragment;
import com.solsatia.krafttopia.ui.fragments.products.ProductsFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_categories.SeeMoreCategoriesFragment;
import com.solsatia.krafttopia.ui.fragments.see_more_products.SeeMoreProductsFragment;
import com.solsatia.krafttopia.ui.fragments.shop_profile.ShopProfileFragment;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is the listener for the variation, suggestion-list, rating and success-dialog
 * callbacks, so every adapter and dialog it creates calls straight back into its methods.
 */
public class ProductDetailsFragment extends BaseFragment implements VariationsAdapter.Listener, CategoriesAdapter.Listener, ProductsAdapter.Listener, ShopSuggestionsAdapter.Listener, ProductRatingsAdapter.RatingsAdapterOnClickHandler, SuccessAddToCartDialog.Listener, VariationsSection2Adapter.Listener, VariationsSection1Adapter.Listener {
    private FragmentProductDetailsBinding binding;
    /**
     * Created with the fragment; its result callbacks are attached in initObserves before any
     * request goes out.
     */
    private final ProductDetailsPresenter presenter = new ProductDetailsPresenter();
    /**
     * Optional tracking ids; each one is added to the request bodies only when it is non-null.
     */
    private String productId, notificationId, searchRecordId;
    /**
     * Zero means there is no record id, and requestProductDetails then leaves record_id out of the
     * body.
     */
    private int recordId;
    private VariationsListsAdapter variationsListsAdapter;
    private VariationsSection1Adapter variationsSection1Adapter;
    private VariationsSection2Adapter variationsSection2Adapter;
    /**
     * Option ids of the chosen first and second selections for newer products; setRelations looks
     * for the Relation whose relation_1 and relation_2 equal them.
     */
    private int variationSection1Id, variationSection2Id;
    private HomeAdapter homeAdapter;
    private boolean isBackPressEnabled = false;
    /**
     * relationSelectedId is sent as the relation of a newer-product add-to-cart.
     * maxCounterQuantity caps the quantity counter. At -1 no quantity is below it, so the increase
     * button stays disabled until a response sets a real cap.
     */
    private int relationSelectedId, maxCounterQuantity = -1;
    /**
     * Total shown in the success dialog: unit price times the ordered quantity.
     */
    double totalPrice = 0;
    private ProductBean product;
    /**
     * Product-level images, shown again when no selected variation has images of its own.
     */
    private List<String> mainProductImages;
    /**
     * Positions of variation lists whose selected option has images, in the order they were
     * picked; the last entry decides which images are shown.
     */
    private List<Integer> selectedVariationsImagesPositions;
    private ImagesAdapter productImagesAdapter;
    private PagerSnapHelper pagerSnapHelper;
    private AddCartNoteDialog addCartNoteDialog;
    private ProductNoteDialog productNoteDialog;
    private SuccessAddToCartDialog successAddToCartDialog;
    private ProductSpecsDialog productSpecsDialog;
    private ProductRatingsAdapter ratingsAdapter;
    private AddRatingDialog addRatingDialog;
    private ProductDescriptionDialog productDescriptionDialog;
    /**
     * Selections passed in by the constructor or read from VariationsListsAdapter; the code treats
     * null and empty as no selection.
     */
    private List<Variation> selectedVariations;
    /**
     * Time of the last accepted image tap, in SystemClock.elapsedRealtime milliseconds.
     */
    private long lastClickTime = 0;
    /**
     * First and second option groups of the first entry in the newer product's variations;
     * selection2 is null for products with a single group.
     */
    private Selection selection1, selection2;
    private List<Relation> relation;
    /**
     * Last Relation matched by setRelations. After a successful newer-product add-to-cart its
     * quantity is lowered.
     */
    private Relation relationSelected;
    /**
     * Maps each first-selection option id to the second-selection options its relations pair it
     * with. Filled by storeDefaultVariations and read by the section click handlers.
     */
    private Map<Integer, List<Variation>> relation1VariationsMap;
    /**
     * Set to true by both add-to-cart entry points before the request; onAddToCartResponse reads
     * it to decide whether to push the Home, Cart and Checkout stack.
     */
    private boolean isMessageDialogNeeded;
    private AddedToCartDialog addedToCartDialog;

    public ProductDetailsFragment() {

    }

    /**
     * The other constructors all pass through this one, so recordId is 0 unless it is given
     * explicitly.
     */
    public ProductDetailsFragment(String productId, int recordId) {
        this.productId = productId;
        this.recordId = recordId;
    }

    public ProductDetailsFragment(String productId) {
        this(productId, 0);
    }

    public ProductDetailsFragment(String productId, String searchRecordId) {
        this(productId);
        this.searchRecordId = searchRecordId;
    }

    /**
     * The numeric notification id is kept as its decimal string, which is the form the request
     * bodies take.
     */
    public ProductDetailsFragment(String productId, long notificationId) {
        this(productId);
        this.notificationId = String.valueOf(notificationId);
    }

    /**
     * Variations carried over from a cart item. onProductDetailsResponse applies them once the
     * product has loaded.
     */
    public ProductDetailsFragment(String productId, List<Variation> selectedVariations) {
        this(productId);
        this.selectedVariations = selectedVariations;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated and init runs only on the first call. Later calls return the
        // same root view, so content already loaded is kept and the requests are not sent again.
        if (binding == null) {
            binding = FragmentProductDetailsBinding.inflate(inflater, container, false);
            init();
        }

        return binding.getRoot();
    }

    @Override
    public void onProductFavoriteChange(ActionBean bean) {
        // Every change goes to the suggestion lists. The heart icon and the product bean change
        // only when the id is this screen's product.
        homeAdapter.productFavoriteChange(bean);
        if (productId.equals(bean.getId())) {
            if (bean.isPositive()) {
                product.favorite();
            } else {
                product.unFavorite();
            }

            binding.ivLike.setImageResource(product.isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
        }
    }

    /**
     * Binds each presenter result to its handler. init calls this first, so every request below
     * already has a receiver. Add-to-cart with and without a relation share onAddToCartResponse.
     */
    private void initObserves() {
        presenter.setProductDetailsResponseMutableLiveData(this::onProductDetailsResponse);
        presenter.setProductDetailsSuggestionsResponseMutableLiveData(this::onProductDetailsSuggestionsResponse);
        presenter.setAddToCartResponseMutableLiveData(this::onAddToCartResponse);
        presenter.setAddToCartWithRelationResponseMutableLiveData(this::onAddToCartResponse);
        presenter.setAccountStatusResponseMutableLiveData(this::onAccountStatusResponse);
        presenter.setProductRatingOverViewResponseMutableLiveData(this::onProductRatingOverView);
        presenter.setAddRatingResponseMutableLiveData(this::onAddRatingResponse);
        presenter.setAddRatingReactResponseMutableLiveData(this::onRatingReactResponse);
        presenter.setRatingDeleteResponseMutableLiveData(this::onRatingDeleteResponse);
    }

    public void onRatingReactResponse(ReactResponse response) {
        // On success the adapter takes the server's interaction counts for that row. Otherwise
        // reverseReact runs on the same row index the request carried.
        if (NetworkUtil.check(response)) {
            ratingsAdapter.changeReact(response.getIndex(), response.getData().getInteractions());
        } else {
            ratingsAdapter.reverseReact(response.getIndex());
        }
    }

    public void onRatingDeleteResponse(BaseResponse response) {
        // The row index comes back on the response; it was given to requestDeleteRating by
        // onDeleteRatingClick.
        ratingsAdapter.deleteRating(response.getIndex());
    }

    private void onProductRatingOverView(RatingsResponse response) {
        // Reviews are appended with addData, which is why resetState clears the adapter before
        // asking again.
        ratingsAdapter.addData(response.getData().getReviews());
        ratingsAdapter.setAddingReviewEnabled(response.getData().isAdd_review());
        binding.rvRatings.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llMoreRatings1.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        binding.llMoreRatings2.setVisibility(ratingsAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        // The write-a-review prompt shows only when there are no reviews, the server allows adding
        // one and the user is logged in; any other mix hides it.
        binding.llRatingsHolder.setVisibility(ratingsAdapter.isEmpty() && response.getData().isAdd_review() && PreferencesHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        binding.tvNoRatings.setVisibility(ratingsAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ratingBar.setRating(response.getData().getAverage_rating());
        binding.tvRatingAverage.setText(String.valueOf(response.getData().getAverage_rating()));
        // Both labels show the ratings_and_reviews string followed by the total in brackets; a
        // total of 12 gives the suffix " (12)".
        binding.tvRatingsAndReviewsLabel1.setText(String.format("%s (%s)", getContext().getString(R.string.ratings_and_reviews), response.getData().getTotal()));
        binding.tvRatingsAndReviewsLabel2.setText(String.format("%s (%s)", getContext().getString(R.string.ratings_and_reviews), response.getData().getTotal()));
        // Each of the five bars takes its progress directly from the matching per-star value in
        // the response.
        binding.progressBar1.setProgress(response.getData().get1stProgress());
        binding.progressBar2.setProgress(response.getData().get2ndProgress());
        binding.progressBar3.setProgress(response.getData().get3ndProgress());
        binding.progressBar4.setProgress(response.getData().get4thProgress());
        binding.progressBar5.setProgress(response.getData().get5thProgress());
    }

    private void onAddRatingResponse(RatingDetailsResponse response) {
        // The new review is inserted locally at once. The overview request that follows then
        // refreshes the average, the total and the star bars.
        ratingsAdapter.addMyReview(response.getData());
        binding.rvRatings.setVisibility(View.VISIBLE);
        binding.llRatingsHolder.setVisibility(View.GONE);
        requestProductRatingOverView();
    }

    private void initRatings() {
        // The fragment is given both to the constructor and as the item click listener, so it
        // receives the react, delete, edit, user and create-review callbacks.
        ratingsAdapter = new ProductRatingsAdapter(getContext(), productId, this);
        ratingsAdapter.setItemClickListener(this);
        binding.rvRatings.setAdapter(ratingsAdapter);
    }

    private void requestProductRatingOverView() {
        // The overview body holds the product id under id and the current shop id.
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestProductRatingOverView(bodyParams);
    }

    @Override
    public void onRatingLikeClick(int selectedRatingIndex) {
        // The react handlers differ only in react_action. The row index goes with the request so
        // the response can update or revert that same row.
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        bodyParams.put("re_type", "add");
        bodyParams.put("react_action", "like");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onRatingSupportClick(int selectedRatingIndex) {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        bodyParams.put("re_type", "add");
        bodyParams.put("react_action", "support");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onRatingLoveClick(int selectedRatingIndex) {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        bodyParams.put("re_type", "add");
        bodyParams.put("react_action", "i_loved");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onRatingWowClick(int selectedRatingIndex) {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        bodyParams.put("re_type", "add");
        bodyParams.put("react_action", "wow");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onRatingUnReactClick(int selectedRatingIndex) {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        // Empty re_type and react_action together make the remove-reaction request.
        bodyParams.put("re_type", "");
        bodyParams.put("react_action", "");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRatingReact(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onDeleteRatingClick(int selectedRatingIndex) {
        // The row leaves the list only when onRatingDeleteResponse gets the index passed here
        // back.
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", productId);
        bodyParams.put("object_id", String.valueOf(ratingsAdapter.getRating(selectedRatingIndex).getId()));
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestDeleteRating(selectedRatingIndex, bodyParams);
    }

    @Override
    public void onEditRating(RatingBean ratingBean) {
        // Rating, comment and review id come from the edited bean's review_info; the product and
        // shop ids are added alongside.
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("rating", String.valueOf(ratingBean.getReview_info().getRating()));
        bodyParams.put("comment", ratingBean.getReview_info().getComment());
        bodyParams.put("object_id", ratingBean.getReview_info().getId());
        bodyParams.put("id", productId);
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestEditRating(bodyParams);
    }

    @Override
    public void onRatingClick(int selectedRatingIndex) {
        // The rating details screen gets a callback, so a delete made there removes the same index
        // from this list.
        pushFragment(new ProductRatingDetailsFragment(productId, ratingsAdapter.getRating(selectedRatingIndex).getId(), selectedRatingIndex, this::onRatingDeleteFromRatingDetails));
    }

    @Override
    public void onUserClick(String id, String reType) {
        // Logged-out users go to login first. The lambda handed to onLoginResult repeats this call
        // with the same id and type.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onUserClick(id, reType));
            return;
        }

        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(id, reType));
    }

    @Override
    public void onCreateReviewClick(String image) {
        // The dialog is built only on the first call, with the image passed then. Later calls
        // reuse it, so a different image argument has no effect.
        if (addRatingDialog == null) {
            addRatingDialog = new AddRatingDialog(getContext(), this::onAddRatingClick, image);
        }
        addRatingDialog.show();
    }

    private void onRatingDeleteFromRatingDetails(int selectedRatingIndex) {
        ratingsAdapter.deleteRating(selectedRatingIndex);
    }

    @Override
    public void onCartCountChange(int count) {
        // Zero hides the badge. Counts from 10 upward show the notifications_count_limit string
        // instead of the number, so 9 shows "9" and 10 shows the limit text.
        if (count == 0) {
            binding.cvCartBadge.setVisibility(View.GONE);
        } else {
            binding.cvCartBadge.setVisibility(View.VISIBLE);
            if (count < 10) {
                binding.tvCartBadge.setText(String.valueOf(count));
            } else {
                binding.tvCartBadge.setText(getContext().getString(R.string.notifications_count_limit));
            }
        }
    }

    private void onAddToCartResponse(AccountStatusResponse response) {
        // Handles the responses of both add-to-cart requests, with and without a relation.
        dismissLoading();
        showMessage(R.string.product_was_added_to_cart_successfully);


        // The US format reads ',' as grouping and '.' as the decimal point, so "1,250.50" parses
        // to 1250.5.
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);


        // The add-to-cart bar was hidden when the request was sent. It reappears one second after
        // this response.
        new Handler(Looper.getMainLooper()).postDelayed(() -> binding.mcvAddToCart.setVisibility(View.VISIBLE), 1000);

        // Stock is lowered according to the product shape. Older products without selected
        // variations lower the product quantity and take it as the cap. Older products with
        // variations lower the selected variations and the cap. Example: cap 5 and quantity text 2
        // leave a cap of 3.
        if (!product.isNewVersion()) {
            if (selectedVariations == null || selectedVariations.isEmpty()) {
                product.decreaseQuantity(Integer.parseInt(binding.tvQuantity.getText().toString()));
                maxCounterQuantity = product.getQuantity();
            } else {
                variationsListsAdapter.decreaseSelectedVariationsQuantity(Integer.parseInt(binding.tvQuantity.getText().toString()));
                maxCounterQuantity -= Integer.parseInt(binding.tvQuantity.getText().toString());
            }

        } else {
            if (selectedVariations == null) {
                // The chosen relation loses the ordered amount and its remainder becomes the cap;
                // reaching 0 switches the screen to out of stock.
                relationSelected.decreaseQuantity(Integer.parseInt(binding.tvQuantity.getText().toString()));
                maxCounterQuantity = relationSelected.getQuantity();
                Log.e("onAddToCartResponse: ", relationSelected.getQuantity() + "");
                setOutOfStock(relationSelected.getQuantity() == 0);
            } else {
                maxCounterQuantity -= Integer.parseInt(binding.tvQuantity.getText().toString());
            }
        }

        // Re-evaluates the counter buttons against the new cap. The quantity text still holds the
        // ordered amount, which the total below reads.
        resetCounter();

        setResult();

        if (product.isNewVersion()) {
            // Unit price times ordered quantity: a relation price of 1250.5 with quantity 2 gives
            // 2501. On a ParseException, totalPrice keeps its previous value.
            try {
                totalPrice = Double.parseDouble(formatter.parse(String.valueOf(relationSelected.getPrice())).toString()) * Double.parseDouble(binding.tvQuantity.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Older products use the formatted base price plus variation extras from
                // getTotalPrice, parsed back into a number first.
                totalPrice = Double.parseDouble(formatter.parse(getTotalPrice()).toString()) * Double.parseDouble(binding.tvQuantity.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // A new dialog is made for each success and shows the title, the US-formatted total and
        // the currency. This fragment receives its go-to-cart, continue and dismiss callbacks.
        successAddToCartDialog = new SuccessAddToCartDialog(getParentFragmentManager(),
                product.getTitle(), formatter.format(totalPrice), product.getPricing().getCurrency());
        successAddToCartDialog.setListener(this);
        successAddToCartDialog.showDialog();

        if (!isMessageDialogNeeded) {
            List<BaseFragment> fragments = new ArrayList<>();
            fragments.add(new HomeFragment());
            fragments.add(new CartFragment());
            fragments.add(new CheckoutFragment());
            pushFragmentsUntil(fragments);
        }
    }

    private void onAccountStatusResponse(AccountStatusResponse response) {
        // One account-status response updates the cart and notification badges, stores the user's
        // gender and loads the profile image.
        setCartCount(response.getData().getCarts());
        setNotificationsCount(response.getData().getNotifications());
        PreferencesHelper.putUserGender(response.getData().getInfoContainer().getGender());
        setProfileImage(response.getData().getInfoContainer().getProfileUrl());
    }

    private void requestAccountStatus() {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAccountStatus(bodyParams);
    }

    private void onProductDetailsResponse(ProductDetailsResponse response) {
        Log.e("onProductDetailsResponse: ", response.getStatusCode() + "");
        // The loading placeholder hides whether the request succeeded or failed.
        binding.shimmerViewContainer.setVisibility(View.GONE);

        if (NetworkUtil.isSuccess(response)) {
            // On success the content and cart bar appear and the error screen hides. product
            // becomes the shared bean that every later handler and click reads.
            homeAdapter.setFinishedLoading(true);
            binding.screen404.getRoot().setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.mcvAddToCart.setVisibility(View.VISIBLE);
            binding.rvProductImages.setVisibility(View.VISIBLE);
            product = response.getData();

            Log.e("onAddToCartResponse: ", product.getQuantity() + "");


            // Newer products use paired selections and relations; the else branch handles the
            // independent variation lists of older products.
            if (response.getData().isNewVersion()) {

                initNewVariation(response);

                // The call goes to the main looper 100 ms later, so it runs after this method has
                // set variationSection1Id and variationSection2Id below.
                new Handler(Looper.getMainLooper()).postDelayed(this::setRelations, 100);

                // With cart variations passed in, a list of two sets both section ids from the
                // options' ids; any other non-empty size sets only the first.
                if (selectedVariations != null && !selectedVariations.isEmpty()) {
                    Log.e("onProductDetailsResponse: ", selectedVariations.size() + "");
                    if (selectedVariations.size() == 2) {
                        variationSection1Id = Integer.parseInt(selectedVariations.get(0).getOption().getId());
                        variationSection2Id = Integer.parseInt(selectedVariations.get(1).getOption().getId());

                        variationsSection1Adapter.selectVariationById(variationSection1Id);
                        variationsSection2Adapter.selectVariationById(variationSection2Id);
                    } else {
                        variationSection1Id = Integer.parseInt(selectedVariations.get(0).getOption().getId());
                        variationsSection1Adapter.selectVariationById(variationSection1Id);
                    }

                    storeDefaultVariations();
                } else {
                    // Without a preselection, the cheapest combination becomes the default,
                    // preferring one that is in stock.
                    updateAdaptersWithLowPriceIds();
                    // storeDefaultVariations fills the section lists after the ids are chosen,
                    // because it uses variationSection1Id to pick the second list.
                    this.storeDefaultVariations();
                }


            } else {
                // Older products show the variation lists and hide both section titles and lists.
                binding.rvVariationsLists.setVisibility(View.VISIBLE);
                binding.tvSection1.setVisibility(View.GONE);
                binding.tvSection2.setVisibility(View.GONE);
                binding.rvSection1.setVisibility(View.GONE);
                binding.rvSection2.setVisibility(View.GONE);
                variationsListsAdapter.setData(response.getData().getVariationsLists());
                // Until a variation is picked, the cap is the product's own quantity.
                maxCounterQuantity = product.getQuantity();

                // An older product whose response has no variation lists is shown as out of stock.
                if (variationsListsAdapter.getData().isEmpty()) {
                    setOutOfStock(true);
                }

                // When cart variations were passed in and the product has variation lists,
                // selectCartItemVariations runs 500 ms later on the main looper.
                if (selectedVariations != null && product != null && !product.getVariationsLists().isEmpty()) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::selectCartItemVariations, 500);
                }
            }
            // Saved so image selection can fall back to the product's own images.
            mainProductImages = response.getData().getImages();
            binding.tvTitle.setText(product.getTitle());
            binding.tvCurrency.setText(product.getPricing().getCurrency());
            binding.tvCashOnDeliveryDescription.setText(product.getDelivery());
            binding.tvSecureDeliveryDescription.setText(product.getSafe_delivery());
            // Zero return days shows the no_return text. Any other value is formatted into
            // days_free_return with the day count.
            if (product.getReturn_status().getDays() != 0) {
                binding.tvDaysFreeReturn.setText(String.format(getString(R.string.days_free_return),
                        product.getReturn_status().getDays()));
            } else {
                binding.tvDaysFreeReturn.setText(getString(R.string.no_return));
            }
            binding.tvTitle.setText(product.getTitle());
            binding.tvCurrency.setText(product.getPricing().getCurrency());
            binding.tvReviews.setText(String.format("(%s %s)", product.getReviews(), getContext().getString(R.string.reviews)));
            binding.ivLike.setImageResource(product.isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
            binding.tvRate.setText(product.getRating().getStarts() + "");


            // Shows the product's base formatted price. For newer products, setRelations replaces
            // it with the chosen relation's price when it runs.
            binding.tvPrice.setText(product.getFormattedPrice());

            // When there are no variation lists, the product images load now. For newer products,
            // setRelations can still replace them with a relation's images.
            if (!response.getData().getVariationsLists().isEmpty()) {
                binding.rvVariationsLists.setVisibility(View.VISIBLE);
            } else {
                productImagesAdapter.setData(mainProductImages);
                binding.rvVariationsLists.setVisibility(View.GONE);
            }

            Log.e("onProductDetailsResponse: ", product.getQuantity() + "");

            // Applies the cap chosen above to the counter buttons.
            resetCounter();

            binding.tvOldPrice.setVisibility(product.isDiscount() ? View.VISIBLE : View.GONE);
            binding.tvOldPrice.setText(product.getFormattedOldPrice());
            // OR-ing the flag keeps the existing paint flags and adds strike-through.
            binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The discount badge hides only when the percentage is exactly 0.
            binding.tvDiscount.setVisibility(product.getDiscount() == 0 ? View.GONE : View.VISIBLE);
            binding.tvDiscount.setText(product.getDiscount() + "% off");


            binding.llShopContainer.setVisibility(product.hasShop() ? View.VISIBLE : View.GONE);

            // Shop image and name load only when the product has a shop, matching the container's
            // visibility set just above.
            if (product.hasShop()) {
                ImagesUtil.loadNetworkImage(product.getShop().getImage(), R.drawable.ic_shop_holder, binding.ivShopImage);
                binding.tvShopName.setText(product.getShop().getName());
            }
            // The customization label and card show only while the product's customization status
            // is on.
            binding.tvOtherOptionsLabel.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);
            binding.cvCustomizeYourOrder.setVisibility(product.getCustomization().isStatus() ? View.VISIBLE : View.GONE);

        } else {
            // On failure the error screen shows the server's details text, the content and cart
            // bar hide, and then the generic error handling runs.
            binding.screen404.getRoot().setVisibility(View.VISIBLE);
            binding.screen404.tvError404.setText(response.getDetails());
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.mcvAddToCart.setVisibility(View.GONE);
            NetworkUtil.handleError(response);
        }
    }

    private void onProductDetailsSuggestionsResponse(ProductDetailsSuggestionsResponse response) {
        // The suggestions loader hides for every outcome.
        binding.pbLoader.setVisibility(View.GONE);
        if (NetworkUtil.isSuccess(response)) {
            homeAdapter.addData(response.getData().getList_items());
            homeAdapter.setFinishedLoading(true);
            binding.rvHome.setVisibility(View.VISIBLE);
        } else if (response.getStatusCode() == 404) {
            binding.swipeRefreshLayout.setVisibility(View.GONE);
            binding.mcvAddToCart.setVisibility(View.GONE);
            binding.llProductUnavailable.setVisibility(View.VISIBLE);
        } else {
            NetworkUtil.handleError(response);
        }
    }

    private void resetCounter() {
        // Another name for counterControllerControl. It is called after any change to the quantity
        // text or the cap.
        counterControllerControl();
    }

    /**
     * Acts only for older products. It builds a map from each cart variation's main id to its sub
     * id, then walks every list's variations looking for matching main ids.
     */
    private void selectCartItemVariations() {
        if (!product.isNewVersion()) {
            Map<Object, Object> cartItemMap = new HashMap<>();
            for (Variation item : selectedVariations) {
                cartItemMap.put(item.getMain_var_id(), item.getSub_var_id());
            }
            for (int i = 0; i < variationsListsAdapter.getItemCount(); i++) {

                VariationsList variationsList = variationsListsAdapter.getData().get(i);
                VariationsAdapter variationsAdapter = variationsList.getVariationsAdapter();
                if (variationsAdapter != null) {
                    for (int j = 0; j < variationsAdapter.getItemCount(); j++) {
                        Variation variation = variationsAdapter.getData().get(j);
                        if (cartItemMap.containsKey(variation.getMain_var_id())) {
                            cartItemMap.get(variation.getMain_var_id());
                        }
                    }
                }
            }
        }
    }

    private void onShopClick(View view) {
        // Opens the product's own shop through the profile processor, with the type shops.
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(product.getShop().getId(), "shops"));
    }

    private void onProductDetailsLabelClick(View view) {
        // The specs dialog is created once. Each click asks for this product's specs again before
        // showing it.
        if (productSpecsDialog == null) {
            productSpecsDialog = new ProductSpecsDialog(getContext());
        }
        productSpecsDialog.requestProductSpecs(productId);
        productSpecsDialog.show();
    }

    private void onRatingLabelClick(View view) {
        // Toggles the ratings section and swaps the label's end arrow to match: down while
        // collapsed, up while expanded.
        if (binding.llRatings.getVisibility() == View.VISIBLE) {
            binding.llRatings.setVisibility(View.GONE);
            binding.tvRatingsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow_3, 0);
        } else {
            binding.llRatings.setVisibility(View.VISIBLE);
            binding.tvRatingsLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow_2, 0);
        }
    }

    private void onDescriptionLabelClick(View view) {
        // Created once and reused. The description is taken from the loaded product on every
        // opening.
        if (productDescriptionDialog == null) {
            productDescriptionDialog = new ProductDescriptionDialog(getContext());
        }
        productDescriptionDialog.setDescription(product.getDescription());
        productDescriptionDialog.show();
    }

    private void onDaysFreeReturnClick(View view) {
        if (productNoteDialog == null) {
            // Created once; the return-policy data is added each time it opens.
            productNoteDialog = new ProductNoteDialog(getContext(), this);
        }
        // The product's ProductBean.ReturnStatus and the dialog's ProductDetailsResponse.ReturnStatus
        // share their JSON fields, so Gson copies the one into the other.
        productNoteDialog.addData(new Gson().fromJson(new Gson().toJson(product.getReturn_status()), ProductDetailsResponse.ReturnStatus.class));
        productNoteDialog.show();
    }

    /**
     * The order matters. Observers come first so every response has a handler. The adapters and
     * the positions list must exist before the requests, because requestProductDetails and the
     * response handlers use them.
     */
    private void init() {

        initObserves();
        initVariationsListsAdapter();
        initNewVariationAdapter();
        initHomeAdapter();
        // Must exist before requestProductDetails, which clears it.
        selectedVariationsImagesPositions = new ArrayList<>();

        // Account status is requested only for logged-in users.
        if (PreferencesHelper.isLoggedIn()) {
            requestAccountStatus();
        }
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        // These two only attach the expand and collapse listeners; nothing changes on screen yet.
        onCashOnDeliveryClick();
        onSecureDelivery();
        requestProductDetails();
        requestProductSuggestions();
        binding.fabShare.setOnClickListener(this::onShareClick);
        binding.ivLike.setOnClickListener(this::onLikeCLick);
        binding.btnAddToCart.setOnClickListener(this::onAddToCartCLick);
        binding.btnContinueShopping.setOnClickListener(this::onContinueShoppingClick);
        binding.clCartContainer.setOnClickListener(this::onCartClick);
        binding.llShopContainer.setOnClickListener(this::onShopClick);
        binding.tvDescriptionLabel.setOnClickListener(this::onDescriptionLabelClick);
        binding.tvProductDetailsLabel.setOnClickListener(this::onProductDetailsLabelClick);
        binding.tvRatingsLabel.setOnClickListener(this::onRatingLabelClick);
        binding.llDaysFreeReturnContainer.setOnClickListener(this::onDaysFreeReturnClick);
        binding.screen404.btnGoBack.setOnClickListener(view -> popFragment());
        binding.cvCustomizeYourOrder.setOnClickListener(this::onCustomizeYourOrderClick);
        binding.ivIncreaseQuantity.setOnClickListener(this::onIncreaseQuantityCLick);
        binding.ivDecreaseQuantity.setOnClickListener(this::onDecreaseQuantityCLick);
        // Product images move one page at a time: PagerSnapHelper snaps to whole items, and the
        // decoration draws position dots in a light and a dark gray.
        productImagesAdapter = new ImagesAdapter();
        productImagesAdapter.setType("product");
        pagerSnapHelper = new PagerSnapHelper();
        binding.rvProductImages.setAdapter(productImagesAdapter);
        binding.rvProductImages.addItemDecoration(new DotsIndicatorDecoration(Color.parseColor("#CACACA"), Color.parseColor("#353535")));
        productImagesAdapter.setItemClickListener(this::onProductImageClick);
        pagerSnapHelper.attachToRecyclerView(binding.rvProductImages);
        // Pull-to-refresh reloads everything and stops the spinner at once instead of waiting for
        // the responses.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            resetState();
            binding.swipeRefreshLayout.setRefreshing(false);
        });

        initRatings();
        requestProductRatingOverView();
        binding.llMoreRatings1.setOnClickListener(this::onMoreRatingsClick);
        binding.llMoreRatings2.setOnClickListener(this::onMoreRatingsClick);
        // The review dialog opened from this button gets a null image.
        binding.btnCreateReview.setOnClickListener(v -> onCreateReviewClick(null));
    }

    private void onMoreRatingsClick(View view) {
        // Opens the full ratings list with the product's title and main image. It reads product,
        // so the details must already be loaded.
        pushFragment(new ProductAllRatingsFragment(productId, product.getTitle(), product.getProductImage()));
    }

    private void onAddRatingClick(float rating, String comment) {
        // The rating is sent as its float string, so 4 becomes "4.0".
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("rating", String.valueOf(rating));
        bodyParams.put("comment", comment);
        bodyParams.put("id", productId);
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddRating(bodyParams);
    }

    private void onShareClick(View view) {
        // The share text is a fixed prefix plus the product page address built from productId;
        // createChooser lets the user pick the target app.
        String link = "https://www.shop.example/product/" + productId;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Check out this product: " + link);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, null));
    }

    private void onCartClick(View view) {
        // Logged-out taps go to login first and are repeated with a null view afterwards.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onCartClick(null));
            return;
        }

        pushFragment(new CartFragment());
    }


    private void initHomeAdapter() {
        // The suggestion lists send category, ad and product events back to this fragment.
        homeAdapter = new HomeAdapter();
        binding.rvHome.setAdapter(homeAdapter);
        homeAdapter.setCategoryAdapterListener(this);
        homeAdapter.setAdAdapterListener(this::onAdClick);
        homeAdapter.setProductOnClickHandler(this);
    }

    private void onContinueShoppingClick(View view) {
        popFragment();
    }

    private void onAddToCartCLick(View view) {
        // Logged-out users log in first, then the click is repeated.
        if (!PreferencesHelper.isLoggedIn()) {
            onLoginResult(() -> onAddToCartCLick(null));
        } else {
            // Sets the flag that onAddToCartResponse reads and shows a loader that the response
            // dismisses.
            isMessageDialogNeeded = true;
            showDismissibleLoading();
            // Newer products send the chosen relation id; older ones send the selected variations'
            // return objects. Both read the quantity from the counter text and send an empty note
            // and image.
            if (product.isNewVersion()) {
                presenter.requestAddToCartWithRelation(AddToCartRequest
                        .builder()
                        .product_id(Long.parseLong(productId))
                        .shop_id(PreferencesHelper.getShopId())
                        .re_object("view")
                        .notes("")
                        .image("")
                        .quantity(Integer.parseInt(binding.tvQuantity.getText().toString()))
                        .relation(relationSelectedId)
                        .build());
            } else {
                presenter.requestAddToCart(AddToCartRequest
                        .builder()
                        .product_id(Long.parseLong(productId))
                        .shop_id(PreferencesHelper.getShopId())
                        .re_object("view")
                        .notes("")
                        .image("")
                        .variations(variationsListsAdapter.getSelectedVariationsReturnObjects())
                        .quantity(Integer.parseInt(binding.tvQuantity.getText().toString()))
                        .build());
            }

            // The bar stays hidden until one second after a successful response.
            binding.mcvAddToCart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (addCartNoteDialog != null) {
            addCartNoteDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onAddNoteClick(String note, String image) {
        // The dialog is cleared before sending, so it is empty the next time it opens.
        addCartNoteDialog.clear();

        isMessageDialogNeeded = true;
        showDismissibleLoading();
        Log.e("onAddNoteClick: ", String.valueOf(image));
        // Same request as onAddToCartCLick, but carrying the note and image from the customization
        // dialog.
        if (product.isNewVersion()) {
            presenter.requestAddToCartWithRelation(AddToCartRequest
                    .builder()
                    .product_id(Long.parseLong(productId))
                    .shop_id(PreferencesHelper.getShopId())
                    .re_object("view")
                    .notes(note)
                    .image(image)
                    .quantity(Integer.parseInt(binding.tvQuantity.getText().toString()))
                    .relation(relationSelectedId)
                    .build());
        } else {
            presenter.requestAddToCart(AddToCartRequest
                    .builder()
                    .product_id(Long.parseLong(productId))
                    .shop_id(PreferencesHelper.getShopId())
                    .re_object("view")
                    .variations(variationsListsAdapter.getSelectedVariationsReturnObjects())
                    .notes(note)
                    .image(image)
                    .quantity(Integer.parseInt(binding.tvQuantity.getText().toString()))
                    .build());
        }

        binding.mcvAddToCart.setVisibility(View.GONE);
    }

    private void onProductImageClick(int position) {
        // Taps less than 1000 ms after the last accepted one are ignored. If a tap is accepted at
        // 5000, one at 5600 is dropped and one at 6100 opens the viewer again.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = now;

        // The viewer gets the adapter's current images, which may belong to a variation or
        // relation rather than to the product.
        pushFragment(new ProductImagesViewerFragment(position, productImagesAdapter.getData(), product.getTitle()));
    }

    private void onCustomizeYourOrderClick(View view) {
        // The note dialog is built once and reused. Its note text is refreshed from the product on
        // every opening.
        if (PreferencesHelper.isLoggedIn()) {
            if (addCartNoteDialog == null) {
                addCartNoteDialog = new AddCartNoteDialog(getActivity(), this);
                addCartNoteDialog.setBase64Listener(this::onAddNoteClick);

            }
            addCartNoteDialog.addNote(product.getCustomization().getNote());
            addCartNoteDialog.show();
        } else {
            // Logged-out users are sent to login with an empty follow-up, so the dialog does not
            // open afterwards.
            onLoginResult(() -> {
            });
        }
    }

    private void onIncreaseQuantityCLick(View view) {
        // Adds 1 to the shown number. counterControllerControl then disables the button at the
        // cap, which keeps the value from going past it.
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString()) + 1));
        counterControllerControl();
    }

    private void onDecreaseQuantityCLick(View view) {
        // Subtracts 1. The decrease button is disabled at 1, which keeps the value from going
        // below it.
        binding.tvQuantity.setText(String.valueOf(Integer.parseInt(binding.tvQuantity.getText().toString()) - 1));
        counterControllerControl();
    }

    private void counterControllerControl() {
        // Increase is active while quantity is below the cap, and decrease while quantity is above
        // 1. With cap 3, quantity 1 enables only increase, 2 enables both, and 3 enables only
        // decrease. A cap of 0 or -1 disables increase.
        binding.ivIncreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) < maxCounterQuantity ? R.drawable.ic_increase_active : R.drawable.ic_increase_inactive);
        binding.ivDecreaseQuantity.setImageResource(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1 ? R.drawable.ic_decrease_active : R.drawable.ic_decrease_inactive);
        binding.ivIncreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) < maxCounterQuantity);
        binding.ivDecreaseQuantity.setEnabled(Integer.parseInt(binding.tvQuantity.getText().toString()) > 1);
    }

    private void onLikeCLick(View view) {
        // The local state and heart icon change right after the request is sent, without waiting
        // for a response.
        if (product.isFavorite()) {
            requestProductUnFavorite();
            product.unFavorite();
        } else {
            requestProductFavorite();
            product.favorite();
        }

        binding.ivLike.setImageResource(product.isFavorite() ? R.drawable.ic_love_active : R.drawable.ic_love_inactive);
    }

    public void requestProductDetails() {
        // Image tracking is cleared because the reload rebuilds the variation lists; the product
        // images stay hidden until the response.
        selectedVariationsImagesPositions.clear();

        binding.rvProductImages.setVisibility(View.GONE);
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("product_id", productId);
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        // Optional ids are added only when present, and a recordId of 0 counts as absent.
        if (searchRecordId != null) {
            bodyParams.put("search_record_id", searchRecordId);
        }
        if (notificationId != null) {
            bodyParams.put("notification_id", notificationId);
        }

        if (recordId != 0) {
            bodyParams.put("record_id", String.valueOf(recordId));
        }
        presenter.requestProductDetails(bodyParams);
    }

    public void requestProductSuggestions() {
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("product_id", productId);
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        if (searchRecordId != null) {
            // Suggestions send the search record id under the key search rather than
            // search_record_id.
            bodyParams.put("search", searchRecordId);
        }
        if (notificationId != null) {
            bodyParams.put("notification_id", notificationId);
        }
        presenter.requestProductSuggestions(bodyParams);
        // The loader shows and the suggestion lists hide until
        // onProductDetailsSuggestionsResponse.
        homeAdapter.setFinishedLoading(false);
        binding.pbLoader.setVisibility(View.VISIBLE);
        binding.rvHome.setVisibility(View.GONE);
    }

    public void requestProductUnFavorite() {
        // Logged-in users unfavorite on the server; otherwise the product is removed from local
        // favorites. Either way an ActionBean with isPositive false is published for other
        // screens.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> bodyParams = new HashMap<>();
            bodyParams.put("product_id", productId);
            bodyParams.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(bodyParams);
        } else {
            presenter.deleteFavoriteProduct(product.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(productId).isPositive(false).build());
    }

    public void requestProductFavorite() {
        // Logged-in users favorite on the server; otherwise the whole product is stored locally.
        // Either way a positive ActionBean is published.
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> bodyParams = new HashMap<>();
            bodyParams.put("product_id", productId);
            bodyParams.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(bodyParams);
        } else {
            presenter.insertFavoriteProduct(product);
        }
        setProductFavoriteAction(ActionBean.builder().id(productId).isPositive(true).build());
    }

    private void initVariationsListsAdapter() {
        variationsListsAdapter = new VariationsListsAdapter();
        variationsListsAdapter.setListener(this);
        binding.rvVariationsLists.setAdapter(variationsListsAdapter);
    }

    /**
     * The map starts empty here. storeDefaultVariations fills it and the two section adapters
     * after a newer product loads.
     */
    private void initNewVariationAdapter() {
        variationsSection1Adapter = new VariationsSection1Adapter(this);
        variationsSection2Adapter = new VariationsSection2Adapter(this);
        relation1VariationsMap = new HashMap<>();


        binding.rvSection1.setAdapter(variationsSection1Adapter);
        binding.rvSection2.setAdapter(variationsSection2Adapter);
    }

    private void initNewVariation(ProductDetailsResponse response) {
        // Only the first entry of variations is read, so a newer product needs at least one entry.
        // Its relations are what all the section logic scans.
        selection1 = response.getData().getVariations().get(0).getSelect_1();
        selection2 = response.getData().getVariations().get(0).getSelect_2();
        relation = response.getData().getVariations().get(0).getRelations();

        binding.tvSection1.setText(selection1.getDisplay_name());

        // Without a second selection, the second title and list are hidden.
        if (selection2 != null) {
            binding.tvSection2.setText(selection2.getDisplay_name());
            binding.tvSection2.setVisibility(View.VISIBLE);
            binding.rvSection2.setVisibility(View.VISIBLE);
        } else {
            binding.tvSection2.setVisibility(View.GONE);
            binding.rvSection2.setVisibility(View.GONE);
        }

        binding.rvVariationsLists.setVisibility(View.GONE);
        binding.tvSection1.setVisibility(View.VISIBLE);
        binding.rvSection1.setVisibility(View.VISIBLE);

    }

    // Maps each first-section option that has relations to the second-section options it can combine with
    private void storeDefaultVariations() {
        if (selection1 != null && selection1.getOptions() != null) {
            for (Variation variation : selection1.getOptions()) {
                int relation1Id = Integer.parseInt(variation.getId());

                List<Variation> relatedVariation2List = new ArrayList<>();

                boolean hasRelation2 = false;

                // Each relation whose relation_1 matches collects the second options with the
                // paired id. Example: relations (1,10), (1,11) and (2,10) with options 1, 2 and 3
                // give {1:[10,11], 2:[10]}. Option 3 has no relation and is left out.
                for (Relation relation : relation) {
                    if (relation.getRelation_1() == relation1Id) {

                        // With no second selection, the option still counts as related and its
                        // list stays empty.
                        if (selection2 != null) {

                            for (Variation variation2 : selection2.getOptions()) {
                                if (Integer.parseInt(variation2.getId()) == relation.getRelation_2()) {
                                    relatedVariation2List.add(variation2);

                                }
                            }
                        }
                        hasRelation2 = true;
                    }
                }
                if (hasRelation2) {
                    relation1VariationsMap.put(relation1Id, relatedVariation2List);
                }
            }
            if (!relation1VariationsMap.isEmpty()) {

                List<Variation> variationList = new ArrayList<>();
                // Section 1 lists only options found in the map, in the HashMap's key order rather
                // than the server's order.
                for (Integer key : relation1VariationsMap.keySet()) {
                    for (Variation variation : selection1.getOptions()) {
                        if (Integer.parseInt(variation.getId()) == key) {
                            variationList.add(variation);
                        }
                    }
                }
                variationsSection1Adapter.setData(variationList);
                // The second list belongs to the current first id. If it is missing or empty,
                // section 2 keeps whatever data it had.
                List<Variation> variationsSelection2 = relation1VariationsMap.get(variationSection1Id);
                if (variationsSelection2 != null && !variationsSelection2.isEmpty()) {
                    variationsSection2Adapter.setData(variationsSelection2);
                }


            }
        }
    }


    @Override
    public void onVariationItemClick(Variation variation, int variationListPosition) {
        // Positions outside the adapter's range are ignored entirely.
        if (variationListPosition >= 0 && variationListPosition < variationsListsAdapter.getItemCount()) {

            selectedVariations = variationsListsAdapter.getSelectedVariations();


            // With no selection, cap and stock follow the product. Otherwise the cap is the
            // smallest quantity among the selected variations, and stock follows the adapter's
            // out-of-stock check.
            if (selectedVariations.isEmpty()) {
                maxCounterQuantity = product.getQuantity();
                setOutOfStock(product.getQuantity() == 0);
            } else {
                maxCounterQuantity = variationsListsAdapter.getSelectedMinimumSelectedVariationQuantity();
                setOutOfStock(variationsListsAdapter.isOutOfStock());

            }
            // Any variation change sets the quantity back to 1.
            binding.tvQuantity.setText("1");
            resetCounter();
            // The price label updates 100 ms later with the base price plus the variation extras.
            new Handler(Looper.getMainLooper()).postDelayed(() -> binding.tvPrice.setText(getTotalPrice()), 100);
            // The list's position is removed, then added again only if the new pick has images, so
            // the list keeps the order of the latest image-bearing picks. Picks on lists 0 and
            // then 2, both with images, give [0,2] and show list 2's images. Picking an imageless
            // option on list 2 afterwards leaves [0].
            removeSelectedVariationsImagesPositions(variationListPosition);
            if (variation != null) {
                if (!variation.getImages().isEmpty()) {
                    selectedVariationsImagesPositions.add(variationListPosition);
                }
            }
            Log.e("onVariationItemClick: ", selectedVariationsImagesPositions.size() + "");
            if (!selectedVariationsImagesPositions.isEmpty()) {
                // The last position names the list whose selected variation's images are shown.
                productImagesAdapter.setData(variationsListsAdapter
                        .getData()
                        .get(selectedVariationsImagesPositions.get(selectedVariationsImagesPositions.size() - 1))
                        .getVariationsAdapter()
                        .getSelectedVariation()
                        .getImages());
            } else {
                productImagesAdapter.setData(mainProductImages);
            }
            // The pager goes back to the first image after the image set changes.
            binding.rvProductImages.scrollToPosition(0);

        }


    }

    @Override
    public void onVariationSection1ItemClick(Variation variation, int variationListPosition) {

        // Records the first-section choice, then works out which second-section option goes with
        // it.
        variationSection1Id = Integer.parseInt(variation.getId());

        // For each relation of the chosen first option, the second option it names is looked up in
        // the map's list; the last match found sets variationSection2Id.
        for (Relation relation : relation) {
            if (relation1VariationsMap.containsKey(variationSection1Id) && relation.getRelation_1() == variationSection1Id

            ) {
                List<Variation> variationsSelection2 = relation1VariationsMap.get(relation.getRelation_1());
                for (Variation variation1 : variationsSelection2) {
                    if (variation1.getId().equals(String.valueOf(relation.getRelation_2()))) {
                        variationSection2Id = Integer.parseInt(variation1.getId());
                        variationsSection2Adapter.updateData(variationsSelection2);
                    }
                }
            }
        }
        // Then the first second option that isValidVariation finds in stock is selected. If none
        // is in stock, variationSection2Id keeps the id from the loop above. Example: in list
        // [10,11] with 10 at quantity 0 and 11 at 4, option 11 is selected.
        List<Variation> variationsSelection2 = relation1VariationsMap.get(variationSection1Id);

        if (variationsSelection2 != null && !variationsSelection2.isEmpty()) {
            for (Variation variation1 : variationsSelection2) {
                if (isValidVariation(variation1)) {
                    variationsSection2Adapter.updateData(variationsSelection2);
                    variationsSection2Adapter.selectVariationById(Integer.parseInt(variation1.getId()));
                    variationSection2Id = Integer.parseInt(variation1.getId());
                    break;
                }
            }

        }
        // Applies price, stock, images and cap for the resulting pair.
        setRelations();

    }

    private boolean isValidVariation(Variation variation2) {
        // The first relation for the current first id and this option decides. A pair with no
        // relation counts as unavailable.
        for (Relation relation : relation) {

            if (relation.getRelation_1() == variationSection1Id &&
                    relation.getRelation_2() == Integer.parseInt(variation2.getId())
            ) {
                return relation.getQuantity() > 0;
            }
        }
        return false;
    }

    @Override
    public void onVariationSection2ItemClick(Variation variation, int variationListPosition) {
        // A second-section pick is applied directly together with the current first id.
        variationSection2Id = Integer.parseInt(variation.getId());
        setRelations();

    }

    private void setRelations() {
        Log.e("setRelations2: ", variationSection2Id + "");
        // The first relation matching both ids drives stock state, cap, prices, discount badge and
        // images. If none matches, the screen and relationSelected keep their previous values.
        for (Relation relation1 : relation) {
            if (

                    relation1.getRelation_1() == variationSection1Id &&
                            relation1.getRelation_2() == variationSection2Id
            ) {
                setOutOfStock(relation1.getQuantity() == 0);
                showOutOfStockVariation();
                maxCounterQuantity = relation1.getQuantity();

                binding.tvPrice.setText(GeneralUtil.numberFormat(relation1.getPrice()));
                // The old-price line shows only for a non-zero discounted_price, and the badge
                // only for a non-zero offer percentage.
                binding.tvOldPrice.setVisibility(relation1.getDiscounted_price() == 0 ? View.GONE : View.VISIBLE);
                binding.tvOldPrice.setText(GeneralUtil.numberFormat(relation1.getDiscounted_price()));
                binding.tvDiscount.setVisibility((relation1.getOfferPercentage() != 0) ? View.VISIBLE : View.GONE);
                binding.tvDiscount.setText(relation1.getOfferPercentage() + "% off");
                productImagesAdapter.setData(relation1.getImages());
                binding.rvProductImages.scrollToPosition(0);

                // The quantity returns to 1 and the buttons are evaluated against it.
                binding.tvQuantity.setText("1");
                resetCounter();

                // Kept for the add-to-cart request and for lowering the stock after success.
                relationSelectedId = relation1.getId();
                relationSelected = relation1;

                break;
            }else{
                Log.e("setRelations1: ",variationSection1Id+"  "+variationSection2Id);
            }

        }
    }

    private void showOutOfStockVariation() {
        // Collects the second options whose pairing with the current first option has quantity 0,
        // for the section 2 adapter.
        List<Integer> out_of_stock_lst_2 = new ArrayList<>();
        out_of_stock_lst_2.clear();
        for (Relation relation : relation) {
            Log.e("showOutOfStockVariation: ", relation.getQuantity() + "");
            if (relation.getRelation_1() == variationSection1Id && relation.getQuantity()==0) {

                out_of_stock_lst_2.add(relation.getRelation_2());
            }

        }
        // The first option is marked out of stock only when none of its relations has a quantity
        // above 0.
        boolean hasAvailable = false;
        for (Relation relation : relation) {
            if (relation.getRelation_1() == variationSection1Id && relation.getQuantity() > 0) {
                hasAvailable = true;
                break;
            }
        }
        variationsSection1Adapter.setOutOfStock(!hasAvailable);
        variationsSection2Adapter.setOutOfStock(out_of_stock_lst_2);

        for (Map.Entry<Integer, List<Variation>> entry : relation1VariationsMap.entrySet()) {
            int key = entry.getKey();
            List<Variation> variationList = entry.getValue();

            // Log the key
            Log.d("relation1VariationsMap", "Key: " + key);

            // Log the value (List<Variation>)
            for (Variation variation : variationList) {
                Log.d("relation1VariationsMap", "Variation ID: " + variation.getId() + ", Name: " + variation.getName());
            }
        }

    }

    private void updateAdaptersWithLowPriceIds() {
        // Applies the cheapest pair's ids to both section adapters; with no relations at all, both
        // ids are -1.
        Pair<Integer, Integer> lowPriceIds = getLowPriceIds();
        int section1Id = lowPriceIds.first;
        int section2Id = lowPriceIds.second;

        variationSection1Id = section1Id;
        variationSection2Id = section2Id;
        variationsSection1Adapter.selectVariationById(section1Id);
        variationsSection2Adapter.selectVariationById(variationSection2Id);
    }

    // Cheapest in-stock relation, or the cheapest overall when none is in stock
    private Pair<Integer, Integer> getLowPriceIds() {
        // Two minimums are tracked: lowQuantityPrice over relations with stock and lowPrice over
        // all of them; the second pass runs only when nothing has stock. Example: (1,10) price 50
        // qty 0, (1,11) price 70 qty 3 and (2,10) price 60 qty 1 return (2,10). With every
        // quantity at 0, the same relations return (1,10). Strict < keeps the first of equal
        // prices.
        double lowPrice = Double.MAX_VALUE;
        double lowQuantityPrice = Double.MAX_VALUE;
        int section1Id = -1;
        int section2Id = -1;

        boolean hasAvailable = false;


        for (Relation relation1 : relation) {
            if (relation1.getQuantity() != 0) {
                if (relation1.getPrice() < lowQuantityPrice) {
                    lowQuantityPrice = relation1.getPrice();
                    section1Id = relation1.getRelation_1();
                    section2Id = relation1.getRelation_2();
                    hasAvailable = true;
                }
            }
        }

        if (!hasAvailable) {
            for (Relation relation1 : relation) {
                if (relation1.getPrice() < lowPrice) {
                    lowPrice = relation1.getPrice();
                    section1Id = relation1.getRelation_1();
                    section2Id = relation1.getRelation_2();
                }
            }
        }

        Log.e("getLowPriceIds: ", section1Id + "  " + section2Id);
        return new Pair<>(section1Id, section2Id);
    }


    private void setOutOfStock(boolean isOutOfStock) {
        // One flag drives the out-of-stock banner, the add-to-cart button's tint and enabled
        // state, and the customize card's stroke, text colour, enabled state and icons.
        binding.btnOutOfStock.setVisibility(isOutOfStock ? View.VISIBLE : View.GONE);
        binding.btnAddToCart.setBackgroundTintList(ColorStateList.valueOf(getColor(isOutOfStock ? R.color.gray : R.color.custom_red_2)));
        binding.btnAddToCart.setEnabled(!isOutOfStock);
        binding.cvCustomizeYourOrder.setStrokeColor(ColorStateList.valueOf(getColor(isOutOfStock ? R.color.gray_3 : R.color.custom_red_2)));
        binding.tvCustomizeYourOrderLabel.setTextColor(getColor(isOutOfStock ? R.color.gray_3 : R.color.custom_red_2));
        binding.cvCustomizeYourOrder.setEnabled(!isOutOfStock);

// Retrieve the drawable resources
        Drawable drawable1 = getDrawable(isOutOfStock ? R.drawable.ic_hearts_box_unselected : R.drawable.ic_hearts_box);
        // The arrow comes from the label's context and is tinted gray_3 when out of stock,
        // custom_red_2 otherwise.
        Drawable drawable2 = binding.tvCustomizeYourOrderLabel.getContext().getDrawable(R.drawable.ic_forward_arrow);

// Apply tint to the drawables
        drawable2.setTint(isOutOfStock ? getColor(R.color.gray_3) : getColor(R.color.custom_red_2));

// Check the language preference to apply rotation if necessary
        if (PreferencesHelper.getLanguage().equals("ar")) {
            // Rotate the drawable using custom method
            Drawable rotatedDrawable = rotateDrawable(drawable2, 180);
            // In Arabic the arrow is turned 180 degrees and placed at the start, and the other
            // icon goes at the end. Rotating it 360 degrees keeps its look but returns a
            // BitmapDrawable.
            Drawable rotateDrawable = rotateDrawable(drawable1, 360);

            // Set the rotated drawables using setCompoundDrawablesWithIntrinsicBounds
            binding.tvCustomizeYourOrderLabel.setCompoundDrawablesWithIntrinsicBounds(rotatedDrawable, null, rotateDrawable, null);
        } else {
            // Set the original drawables using setCompoundDrawablesWithIntrinsicBounds
            binding.tvCustomizeYourOrderLabel.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, drawable2, null);
        }
    }


    // Custom method to rotate a Drawable
    private Drawable rotateDrawable(Drawable drawable, float degrees) {
        // Convert the drawable to a bitmap
        Bitmap bitmap;
        // Vector drawables are drawn onto a bitmap at their intrinsic size. Any other drawable
        // must be a BitmapDrawable, or the cast throws ClassCastException.
        if (drawable instanceof VectorDrawable) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }

        // Rotate the bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap with the matrix returns a bitmap sized to the rotated bounds, with
        // filtering on.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Convert the rotated bitmap back to a drawable
        return new BitmapDrawable(getResources(), rotatedBitmap);
    }

    private void removeSelectedVariationsImagesPositions(int variationListPosition) {
        // Removes at most one entry. Comparing get(i) with an int unboxes the Integer, and
        // remove(i) here is the index overload, not remove-by-value.
        for (int i = 0; i < selectedVariationsImagesPositions.size(); i++) {
            if (selectedVariationsImagesPositions.get(i) == variationListPosition) {
                selectedVariationsImagesPositions.remove(i);
                break;
            }
        }
    }

    private String getTotalPrice() {
        // Base price plus the summed prices of the selected variations, formatted by
        // GeneralUtil.numberFormat.
        Log.e("getTotalPrice: ", GeneralUtil.numberFormat(product.getPricing().getPrice() + variationsListsAdapter.getTotalPrices()));
        return GeneralUtil.numberFormat(product.getPricing().getPrice() + variationsListsAdapter.getTotalPrices());
    }

    private void onAdClick(AdBean adBean) {
        // Dispatches on the ad's type. An external ad opens a view intent only when its
        // redirection is non-empty, and a type that matches none of the checks does nothing.
        if (adBean.isProduct()) {
            pushFragment(new ProductDetailsFragment(adBean.getRedirection()));
        } else if (adBean.isAd()) {
            if (adBean.getRedirection() != null && !adBean.getRedirection().isEmpty()) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getRedirection()));
                startActivity(browserIntent);
            }
        } else if (adBean.isCategory()) {
            pushFragment(new ProductsFragment(adBean.getRedirection()));
        } else if (adBean.isShop()) {
            pushFragment(new ShopProfileFragment(adBean.getRedirection()));
        } else if (adBean.isPost()) {
            pushFragment(new PostDetailsFragment(adBean.getRedirection()));
        } else if (adBean.isEvent()) {
            pushFragment(new EventDetailsFragment(adBean.getRedirection()));
        }
    }

    private void onCashOnDeliveryClick() {
        // A tap toggles the section with an AutoTransition. The arrow turns 90 degrees,
        // counter-clockwise in Arabic and clockwise otherwise, and back to 0 on collapse.
        // setFillAfter keeps the arrow at its end angle.
        binding.llCashOnDeliveryContainer.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            if (binding.expandableLayoutCashOnDelivery.getVisibility() == View.GONE) {
                binding.expandableLayoutCashOnDelivery.setVisibility(View.VISIBLE);

                if (PreferencesHelper.getLanguage().equals("ar")) {
                    RotateAnimation rotateAnim = new RotateAnimation(0.0f, -90.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivCashOnDeliveryArrow.startAnimation(rotateAnim);
                } else {
                    RotateAnimation rotateAnim = new RotateAnimation(0.0f, 90.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivCashOnDeliveryArrow.startAnimation(rotateAnim);
                }
            } else {
                binding.expandableLayoutCashOnDelivery.setVisibility(View.GONE);
                if (PreferencesHelper.getLanguage().equals("ar")) {
                    RotateAnimation rotateAnim = new RotateAnimation(-90.0f, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivCashOnDeliveryArrow.startAnimation(rotateAnim);
                } else {
                    RotateAnimation rotateAnim = new RotateAnimation(90.0f, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivCashOnDeliveryArrow.startAnimation(rotateAnim);
                }

            }
        });
    }

    private void onSecureDelivery() {
        // Same toggle and arrow turn as the cash-on-delivery section, applied to the
        // secure-delivery section and its arrow.
        binding.llSecureDeliveryContainer.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            if (binding.expandableLayoutSecureDelivery.getVisibility() == View.GONE) {
                binding.expandableLayoutSecureDelivery.setVisibility(View.VISIBLE);
                if (PreferencesHelper.getLanguage().equals("ar")) {
                    RotateAnimation rotateAnim = new RotateAnimation(0.0f, -90.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivSecureDeliveryArrow.startAnimation(rotateAnim);
                } else {
                    RotateAnimation rotateAnim = new RotateAnimation(0.0f, 90.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivSecureDeliveryArrow.startAnimation(rotateAnim);
                }
            } else {
                binding.expandableLayoutSecureDelivery.setVisibility(View.GONE);
                if (PreferencesHelper.getLanguage().equals("ar")) {
                    RotateAnimation rotateAnim = new RotateAnimation(-90.0f, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivSecureDeliveryArrow.startAnimation(rotateAnim);
                } else {
                    RotateAnimation rotateAnim = new RotateAnimation(90.0f, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnim.setDuration(300);
                    rotateAnim.setFillAfter(true);
                    binding.ivSecureDeliveryArrow.startAnimation(rotateAnim);
                }
            }
        });
    }

    @Override
    public void onCategoryClick(CategoryBean categoryBean) {
        pushFragment(new ProductsFragment(categoryBean.getId()));
    }

    @Override
    public void onSeeAllProductsClick(String title, String route) {
        pushFragment(new SeeMoreProductsFragment(title, route));
    }

    @Override
    public void onSeeAllClick(CategoryBean categoryBean, String route) {
        pushFragment(new SeeMoreCategoriesFragment(categoryBean, route));
    }

    @Override
    public void onProductClick(String productId) {
        pushFragment(new ProductDetailsFragment(productId));
    }

    @Override
    public void onProductFavoriteClick(ProductBean product) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> bodyParams = new HashMap<>();
            bodyParams.put("product_id", product.getId());
            bodyParams.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductFavorite(bodyParams);
        } else {
            presenter.insertFavoriteProduct(product);
        }
        setProductFavoriteAction(ActionBean.builder().id(product.getId()).isPositive(true).build());
    }

    @Override
    public void onProductUnFavoriteClick(ProductBean product) {
        if (PreferencesHelper.isLoggedIn()) {
            HashMap<String, String> bodyParams = new HashMap<>();
            bodyParams.put("product_id", product.getId());
            bodyParams.put("shop_id", PreferencesHelper.getShopId());
            presenter.requestProductUnFavorite(bodyParams);
        } else {
            presenter.deleteFavoriteProduct(product.getId());
        }
        setProductFavoriteAction(ActionBean.builder().id(product.getId()).isPositive(false).build());
    }


    @Override
    public void onFollowClick(String id) {
        // The follow is shown at once through setFollowAction, without waiting for the request's
        // result.
        HashMap<String, String> bodyParams = new HashMap<>();
        bodyParams.put("id", String.valueOf(id));
        bodyParams.put("re_type", "shops");
        bodyParams.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestFollow(bodyParams);
        setFollowAction(ActionBean.builder().id(bodyParams.get("id")).isPositive(true).build());
    }

    @Override
    public void onShopClick(String shopId) {
        pushFragmentWithPopAnimations(new OtherProfileProcessorFragment(shopId, "shops"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the suggestion lists adjust to the new configuration.
        homeAdapter.onConfigurationChanged();
    }

    @Override
    public void onGoToCart() {
        pushFragment(new CartFragment());
    }

    @Override
    public void continueShopping() {
        // Continuing from the success dialog reloads the whole screen, just as dismissing it does.
        resetState();
    }

    @Override
    public void onSuccessDialogDismissed() {
        resetState();
    }

    private void resetState() {
        // The placeholder shows and the cart bar hides during the reload. Adapters and presenter
        // are cleared first so new responses do not append to old rows.
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.mcvAddToCart.setVisibility(View.GONE);
        homeAdapter.clear();
        ratingsAdapter.clear();
        presenter.clear();
        // The previous product decides which variation adapters are cleared, so product must
        // already be loaded before a refresh or continue.
        if (product.isNewVersion()) {
            variationsSection1Adapter.clear();
            variationsSection2Adapter.clear();
        } else {
            variationsListsAdapter.clear();
            // Older products read the selection back from the cleared adapter.
            selectedVariations = variationsListsAdapter.getSelectedVariations();
        }
        requestProductRatingOverView();
        requestProductDetails();
        requestProductSuggestions();
        // Quantity goes back to 1; the cap keeps its old value until a later response sets it.
        binding.tvQuantity.setText("1");
        resetCounter();
        homeAdapter.setFinishedLoading(false);
        // Leaves selectedVariations non-null after every reset.
        if (selectedVariations == null) {
            selectedVariations = new ArrayList<>();
        }
    }
}
