/*
 * Holds direct, typed references to the views of the fragment_product_details layout, so the code
 * that shows that screen can reach each one without its own lookups. The two inflate methods build
 * the view tree from that layout, attach it to a parent if asked, and hand the root to bind. bind
 * looks up each required id under the root in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. When every lookup succeeds, bind passes all results
 * to the private constructor. The screen_404 view is wrapped in its own Screen404Binding rather
 * than exposed as a plain view, and instances hold no state other than these view references.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout before storing it,
   * so this is the same object that was passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor from bind's lookups, so none is
   * null in a constructed binding. Each refers to a view below rootView, found by the id the field
   * is named after; for example, actionBar comes from R.id.action_bar, and snake_case ids become
   * camelCase field names.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final MaterialButton btnOutOfStock;

  /**
   * Looked up by R.id.cartImage, an id already written in camelCase, so the field name matches it
   * letter for letter.
   */
  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ConstraintLayout clCartContainer;

  @NonNull
  public final MaterialCardView cvCartBadge;

  @NonNull
  public final MaterialCardView cvCustomizeYourOrder;

  @NonNull
  public final LinearLayout expandableLayoutCashOnDelivery;

  @NonNull
  public final LinearLayout expandableLayoutSecureDelivery;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final ImageView ivCashOnDeliveryArrow;

  @NonNull
  public final ImageView ivDaysFreeReturnArrow;

  @NonNull
  public final ImageView ivDecreaseQuantity;

  @NonNull
  public final ImageView ivIncreaseQuantity;

  /**
   * Declared as FloatingActionButton even though its name starts with iv. bind assigns the result
   * of the R.id.iv_like lookup to this type, so the view under that id must be a
   * FloatingActionButton or a subclass.
   */
  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivSecureDeliveryArrow;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llAddToCart;

  @NonNull
  public final LinearLayout llCashOnDeliveryContainer;

  @NonNull
  public final LinearLayout llDaysFreeReturnContainer;

  @NonNull
  public final LinearLayout llMoreRatings1;

  @NonNull
  public final LinearLayout llMoreRatings2;

  @NonNull
  public final LinearLayout llProductUnavailable;

  @NonNull
  public final LinearLayout llRatingContainer;

  @NonNull
  public final LinearLayout llRatings;

  @NonNull
  public final LinearLayout llRatingsHolder;

  @NonNull
  public final LinearLayout llSecureDeliveryContainer;

  /**
   * Declared as MaterialCardView even though its name starts with ll. bind looks up
   * R.id.ll_shop_container with this type, so that is the class the layout has to provide.
   */
  @NonNull
  public final MaterialCardView llShopContainer;

  @NonNull
  public final MaterialCardView mcvAddToCart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * pbDecreaseQuantity and pbIncreaseQuantity sit beside the quantity arrows above. The binding
   * only exposes them; their visibility and progress stay at the layout's values until other code
   * changes them.
   */
  @NonNull
  public final ProgressBar pbDecreaseQuantity;

  @NonNull
  public final ProgressBar pbIncreaseQuantity;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * progressBar1 to progressBar5 come from R.id.progressBar1 to R.id.progressBar5 and are looked
   * up in that order, so if several are missing, only the lowest-numbered one is reported.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ProgressBar progressBar5;

  /**
   * A plain RatingBar whose rating starts at whatever the layout sets; nothing here writes a value
   * into it.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * None of the RecyclerView fields gets an adapter or layout manager here. Whoever uses the
   * binding has to supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final RecyclerView rvRatings;

  @NonNull
  public final RecyclerView rvSection1;

  @NonNull
  public final RecyclerView rvSection2;

  @NonNull
  public final RecyclerView rvVariationsLists;

  /**
   * A nested binding, not a View. bind finds the screen_404 view and passes it to
   * Screen404Binding.bind, so views inside it are reached through this object's own fields rather
   * than fields of this class.
   */
  @NonNull
  public final Screen404Binding screen404;

  /**
   * A ShimmerFrameLayout from the shimmer library, looked up like the other views. Starting or
   * stopping its animation is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Typed as the project's CustomSwipeToRefresh, so any behaviour that class adds is available
   * without a cast.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  /**
   * TextView fields get no text from this class; each shows what the layout defines until other
   * code sets it.
   */
  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvCashOnDeliveryDescription;

  @NonNull
  public final TextView tvCashOnDeliveryLabel;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCustomizeYourOrderLabel;

  @NonNull
  public final TextView tvDaysFreeReturn;

  @NonNull
  public final TextView tvDescriptionLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvNoRatings;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOtherOptionsLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDetailsLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRatingAverage;

  @NonNull
  public final TextView tvRatingsAndReviewsLabel1;

  @NonNull
  public final TextView tvRatingsAndReviewsLabel2;

  @NonNull
  public final TextView tvRatingsLabel;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvSecureDelivery;

  @NonNull
  public final TextView tvSecureDeliveryDescription;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Many
   * parameters share a type, such as the long run of TextViews, so a reordering here or in bind's
   * call would still compile but store views in the wrong fields; the two lists must stay in the
   * same order.
   */
  private FragmentProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnAddToCart,
      @NonNull MaterialButton btnContinueShopping, @NonNull MaterialButton btnCreateReview,
      @NonNull MaterialButton btnOutOfStock, @NonNull ImageView cartImage,
      @NonNull ConstraintLayout clCartContainer, @NonNull MaterialCardView cvCartBadge,
      @NonNull MaterialCardView cvCustomizeYourOrder,
      @NonNull LinearLayout expandableLayoutCashOnDelivery,
      @NonNull LinearLayout expandableLayoutSecureDelivery, @NonNull FloatingActionButton fabShare,
      @NonNull ImageView ivCashOnDeliveryArrow, @NonNull ImageView ivDaysFreeReturnArrow,
      @NonNull ImageView ivDecreaseQuantity, @NonNull ImageView ivIncreaseQuantity,
      @NonNull FloatingActionButton ivLike, @NonNull ImageView ivSecureDeliveryArrow,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout llAddToCart,
      @NonNull LinearLayout llCashOnDeliveryContainer,
      @NonNull LinearLayout llDaysFreeReturnContainer, @NonNull LinearLayout llMoreRatings1,
      @NonNull LinearLayout llMoreRatings2, @NonNull LinearLayout llProductUnavailable,
      @NonNull LinearLayout llRatingContainer, @NonNull LinearLayout llRatings,
      @NonNull LinearLayout llRatingsHolder, @NonNull LinearLayout llSecureDeliveryContainer,
      @NonNull MaterialCardView llShopContainer, @NonNull MaterialCardView mcvAddToCart,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbDecreaseQuantity,
      @NonNull ProgressBar pbIncreaseQuantity, @NonNull ProgressBar pbLoader,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBar4,
      @NonNull ProgressBar progressBar5, @NonNull RatingBar ratingBar, @NonNull RecyclerView rvHome,
      @NonNull RecyclerView rvProductImages, @NonNull RecyclerView rvRatings,
      @NonNull RecyclerView rvSection1, @NonNull RecyclerView rvSection2,
      @NonNull RecyclerView rvVariationsLists, @NonNull Screen404Binding screen404,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull TextView tvCartBadge,
      @NonNull TextView tvCashOnDeliveryDescription, @NonNull TextView tvCashOnDeliveryLabel,
      @NonNull TextView tvCurrency, @NonNull TextView tvCustomizeYourOrderLabel,
      @NonNull TextView tvDaysFreeReturn, @NonNull TextView tvDescriptionLabel,
      @NonNull TextView tvDiscount, @NonNull TextView tvMyReviewsLabel,
      @NonNull TextView tvNoRatings, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOtherOptionsLabel, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDetailsLabel, @NonNull TextView tvQuantity,
      @NonNull TextView tvRate, @NonNull TextView tvRatingAverage,
      @NonNull TextView tvRatingsAndReviewsLabel1,
      @NonNull TextView tvRatingsAndReviewsLabel2, @NonNull TextView tvRatingsLabel,
      @NonNull TextView tvReviews, @NonNull TextView tvSection1, @NonNull TextView tvSection2,
      @NonNull TextView tvSecureDelivery, @NonNull TextView tvSecureDeliveryDescription,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    // Plain assignments with no checks, because bind has already rejected any null lookup before
    // calling here.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAddToCart = btnAddToCart;
    this.btnContinueShopping = btnContinueShopping;
    this.btnCreateReview = btnCreateReview;
    this.btnOutOfStock = btnOutOfStock;
    this.cartImage = cartImage;
    this.clCartContainer = clCartContainer;
    this.cvCartBadge = cvCartBadge;
    this.cvCustomizeYourOrder = cvCustomizeYourOrder;
    this.expandableLayoutCashOnDelivery = expandableLayoutCashOnDelivery;
    this.expandableLayoutSecureDelivery = expandableLayoutSecureDelivery;
    this.fabShare = fabShare;
    this.ivCashOnDeliveryArrow = ivCashOnDeliveryArrow;
    this.ivDaysFreeReturnArrow = ivDaysFreeReturnArrow;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.ivLike = ivLike;
    this.ivSecureDeliveryArrow = ivSecureDeliveryArrow;
    this.ivShopImage = ivShopImage;
    this.llAddToCart = llAddToCart;
    this.llCashOnDeliveryContainer = llCashOnDeliveryContainer;
    this.llDaysFreeReturnContainer = llDaysFreeReturnContainer;
    this.llMoreRatings1 = llMoreRatings1;
    this.llMoreRatings2 = llMoreRatings2;
    this.llProductUnavailable = llProductUnavailable;
    this.llRatingContainer = llRatingContainer;
    this.llRatings = llRatings;
    this.llRatingsHolder = llRatingsHolder;
    this.llSecureDeliveryContainer = llSecureDeliveryContainer;
    this.llShopContainer = llShopContainer;
    this.mcvAddToCart = mcvAddToCart;
    this.nestedScrollView = nestedScrollView;
    this.pbDecreaseQuantity = pbDecreaseQuantity;
    this.pbIncreaseQuantity = pbIncreaseQuantity;
    this.pbLoader = pbLoader;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBar4 = progressBar4;
    this.progressBar5 = progressBar5;
    this.ratingBar = ratingBar;
    this.rvHome = rvHome;
    this.rvProductImages = rvProductImages;
    this.rvRatings = rvRatings;
    this.rvSection1 = rvSection1;
    this.rvSection2 = rvSection2;
    this.rvVariationsLists = rvVariationsLists;
    this.screen404 = screen404;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCartBadge = tvCartBadge;
    this.tvCashOnDeliveryDescription = tvCashOnDeliveryDescription;
    this.tvCashOnDeliveryLabel = tvCashOnDeliveryLabel;
    this.tvCurrency = tvCurrency;
    this.tvCustomizeYourOrderLabel = tvCustomizeYourOrderLabel;
    this.tvDaysFreeReturn = tvDaysFreeReturn;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvDiscount = tvDiscount;
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvNoRatings = tvNoRatings;
    this.tvOldPrice = tvOldPrice;
    this.tvOtherOptionsLabel = tvOtherOptionsLabel;
    this.tvPrice = tvPrice;
    this.tvProductDetailsLabel = tvProductDetailsLabel;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvRatingAverage = tvRatingAverage;
    this.tvRatingsAndReviewsLabel1 = tvRatingsAndReviewsLabel1;
    this.tvRatingsAndReviewsLabel2 = tvRatingsAndReviewsLabel2;
    this.tvRatingsLabel = tvRatingsLabel;
    this.tvReviews = tvReviews;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvSecureDelivery = tvSecureDelivery;
    this.tvSecureDeliveryDescription = tvSecureDeliveryDescription;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  /**
   * Meets the ViewBinding contract with a LinearLayout return type, so callers get the concrete
   * root class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root element, so its layout_ attributes are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new view. When attachToParent is false, parent may be null and is only used to build the
   * root's layout params.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching. The parent still supplies the root's
    // LayoutParams, while LayoutInflater returns the new root itself rather than the parent, which
    // bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // The attach is done by hand after inflation. With attachToParent false, the new root is left
    // detached, and the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. Its lookups search only below root, so attaching does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, for example one inflated elsewhere from the same
   * layout. rootView must be a LinearLayout, or the cast at the constructor call throws
   * ClassCastException after all lookups have passed. A missing id throws NullPointerException
   * instead, so callers see one exception or the other, never a partly filled binding.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is declared outside the labelled block so it still holds the failing value after a break.
    // Lookups run top to bottom, so when several views are missing, only the first one in this
    // order is reported.
    missingId: {
      // Each step sets id before its lookup. This ordering is what makes the throw name the exact
      // view that failed; moving the assignment after the lookup would report the previous id
      // instead.
      id = R.id.action_bar;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. Its generic result is cast to the declared type on assignment, so a view
      // with a matching id but an incompatible class throws ClassCastException here rather than
      // returning null.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_create_review;
      MaterialButton btnCreateReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReview == null) {
        break missingId;
      }

      id = R.id.btn_out_of_stock;
      MaterialButton btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.cartImage;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      ConstraintLayout clCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.cv_cart_badge;
      MaterialCardView cvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvCartBadge == null) {
        break missingId;
      }

      id = R.id.cv_customize_your_order;
      MaterialCardView cvCustomizeYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomizeYourOrder == null) {
        break missingId;
      }

      id = R.id.expandable_layout_cash_on_delivery;
      LinearLayout expandableLayoutCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutCashOnDelivery == null) {
        break missingId;
      }

      id = R.id.expandable_layout_secure_delivery;
      LinearLayout expandableLayoutSecureDelivery = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayoutSecureDelivery == null) {
        break missingId;
      }

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.iv_cash_on_delivery_arrow;
      ImageView ivCashOnDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCashOnDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.iv_days_free_return_arrow;
      ImageView ivDaysFreeReturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDaysFreeReturnArrow == null) {
        break missingId;
      }

      id = R.id.iv_decrease_quantity;
      ImageView ivDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_increase_quantity;
      ImageView ivIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_like;
      FloatingActionButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_secure_delivery_arrow;
      ImageView ivSecureDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSecureDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_add_to_cart;
      LinearLayout llAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddToCart == null) {
        break missingId;
      }

      id = R.id.ll_cash_on_delivery_container;
      LinearLayout llCashOnDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCashOnDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ll_days_free_return_container;
      LinearLayout llDaysFreeReturnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDaysFreeReturnContainer == null) {
        break missingId;
      }

      // ll_more_ratings_1 and ll_more_ratings_2 drop their underscores but keep the trailing
      // digits, giving llMoreRatings1 and llMoreRatings2.
      id = R.id.ll_more_ratings_1;
      LinearLayout llMoreRatings1 = ViewBindings.findChildViewById(rootView, id);
      if (llMoreRatings1 == null) {
        break missingId;
      }

      id = R.id.ll_more_ratings_2;
      LinearLayout llMoreRatings2 = ViewBindings.findChildViewById(rootView, id);
      if (llMoreRatings2 == null) {
        break missingId;
      }

      id = R.id.ll_product_unavailable;
      LinearLayout llProductUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (llProductUnavailable == null) {
        break missingId;
      }

      id = R.id.ll_rating_container;
      LinearLayout llRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContainer == null) {
        break missingId;
      }

      id = R.id.ll_ratings;
      LinearLayout llRatings = ViewBindings.findChildViewById(rootView, id);
      if (llRatings == null) {
        break missingId;
      }

      id = R.id.ll_ratings_holder;
      LinearLayout llRatingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llRatingsHolder == null) {
        break missingId;
      }

      id = R.id.ll_secure_delivery_container;
      LinearLayout llSecureDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecureDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ll_shop_container;
      MaterialCardView llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      id = R.id.mcv_add_to_cart;
      MaterialCardView mcvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddToCart == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb_decrease_quantity;
      ProgressBar pbDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.pb_increase_quantity;
      ProgressBar pbIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      // R.id.ratingBar is camelCase like R.id.cartImage, so the local and field names copy it
      // directly.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.rv_product_images;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
        break missingId;
      }

      id = R.id.rv_ratings;
      RecyclerView rvRatings = ViewBindings.findChildViewById(rootView, id);
      if (rvRatings == null) {
        break missingId;
      }

      id = R.id.rv_section1;
      RecyclerView rvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSection1 == null) {
        break missingId;
      }

      id = R.id.rv_section2;
      RecyclerView rvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSection2 == null) {
        break missingId;
      }

      id = R.id.rv_variations_lists;
      RecyclerView rvVariationsLists = ViewBindings.findChildViewById(rootView, id);
      if (rvVariationsLists == null) {
        break missingId;
      }

      // Looked up as a plain View, because what is kept is not this view but the binding built
      // from it on the next step.
      id = R.id.screen_404;
      View screen404 = ViewBindings.findChildViewById(rootView, id);
      if (screen404 == null) {
        break missingId;
      }
      // Screen404Binding.bind applies its own checks to the included view. If it throws, none of
      // the lookups below run, so a problem inside screen_404 surfaces before any missing id
      // further down.
      Screen404Binding binding_screen404 = Screen404Binding.bind(screen404);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The only lookup typed with a project class; the declared type must match the class used in
      // the layout under R.id.swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tv_cash_on_delivery_description;
      TextView tvCashOnDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOnDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tv_cash_on_delivery_label;
      TextView tvCashOnDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOnDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_customize_your_order_label;
      TextView tvCustomizeYourOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeYourOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_days_free_return;
      TextView tvDaysFreeReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysFreeReturn == null) {
        break missingId;
      }

      id = R.id.tv_description_label;
      TextView tvDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_my_reviews_label;
      TextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_ratings;
      TextView tvNoRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatings == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_other_options_label;
      TextView tvOtherOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_details_label;
      TextView tvProductDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rating_average;
      TextView tvRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAverage == null) {
        break missingId;
      }

      id = R.id.tv_ratings_and_reviews_label_1;
      TextView tvRatingsAndReviewsLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsAndReviewsLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_ratings_and_reviews_label_2;
      TextView tvRatingsAndReviewsLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsAndReviewsLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_ratings_label;
      TextView tvRatingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsLabel == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_section1;
      TextView tvSection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1 == null) {
        break missingId;
      }

      id = R.id.tv_section2;
      TextView tvSection2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSection2 == null) {
        break missingId;
      }

      id = R.id.tv_secure_delivery;
      TextView tvSecureDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvSecureDelivery == null) {
        break missingId;
      }

      id = R.id.tv_secure_delivery_description;
      TextView tvSecureDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecureDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Last lookup in the chain. Getting past this null check means every required id has
      // resolved, and the constructor call below is reached.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all lookups. The wrapped binding_screen404,
      // not the raw screen404 view, fills the screen404 field.
      return new FragmentProductDetailsBinding((LinearLayout) rootView, actionBar, btnAddToCart,
          btnContinueShopping, btnCreateReview, btnOutOfStock, cartImage, clCartContainer,
          cvCartBadge, cvCustomizeYourOrder, expandableLayoutCashOnDelivery,
          expandableLayoutSecureDelivery, fabShare, ivCashOnDeliveryArrow, ivDaysFreeReturnArrow,
          ivDecreaseQuantity, ivIncreaseQuantity, ivLike, ivSecureDeliveryArrow, ivShopImage,
          llAddToCart, llCashOnDeliveryContainer, llDaysFreeReturnContainer, llMoreRatings1,
          llMoreRatings2, llProductUnavailable, llRatingContainer, llRatings, llRatingsHolder,
          llSecureDeliveryContainer, llShopContainer, mcvAddToCart, nestedScrollView,
          pbDecreaseQuantity, pbIncreaseQuantity, pbLoader, progressBar1, progressBar2,
          progressBar3, progressBar4, progressBar5, ratingBar, rvHome, rvProductImages, rvRatings,
          rvSection1, rvSection2, rvVariationsLists, binding_screen404, shimmerViewContainer,
          swipeRefreshLayout, tvCartBadge, tvCashOnDeliveryDescription, tvCashOnDeliveryLabel,
          tvCurrency, tvCustomizeYourOrderLabel, tvDaysFreeReturn, tvDescriptionLabel, tvDiscount,
          tvMyReviewsLabel, tvNoRatings, tvOldPrice, tvOtherOptionsLabel, tvPrice,
          tvProductDetailsLabel, tvQuantity, tvRate, tvRatingAverage, tvRatingsAndReviewsLabel1,
          tvRatingsAndReviewsLabel2, tvRatingsLabel, tvReviews, tvSection1, tvSection2,
          tvSecureDelivery, tvSecureDeliveryDescription, tvShopName, tvTitle);
    }
    // Reached only through a break out of the labelled block. Resources.getResourceName turns the
    // int into package:type/entry form, so a missing tv_title gives
    // com.solsatia.krafttopia:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message such as "Missing required view with ID:
    // com.solsatia.krafttopia:id/tv_title", so the id that failed can be read straight from the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
