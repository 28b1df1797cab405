/*
 * Binds the bottom_sheet_product_details layout, rooted in a LinearLayout, to thirty-two public
 * view fields plus its root. inflate builds the view tree without attaching it, adds it to the
 * parent only when asked, and hands it to bind. bind looks up every id in the same order the
 * fields are declared and calls the constructor only if all are found, so a returned binding never
 * holds a null field. The first missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomSheetProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the given view to
   * LinearLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once bind returns, so callers can read the views
   * directly without calling findViewById again.
   */
  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final MaterialButton btnOutOfStock;

  @NonNull
  public final MaterialCardView cvCustomizeYourOrder;

  @NonNull
  public final ImageView ivDecreaseQuantity;

  @NonNull
  public final ImageView ivIncreaseQuantity;

  /**
   * The view under iv_like is assigned to a FloatingActionButton, so the layout must supply that
   * type or a subclass there, else bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivShopImage;

  /**
   * Typed MaterialCardView: the view found under ll_shop_container must be a MaterialCardView,
   * because the generic lookup in bind casts on assignment.
   */
  @NonNull
  public final MaterialCardView llShopContainer;

  /**
   * Found by id among the root's descendants like the other fields; it is a separate view from the
   * LinearLayout root.
   */
  @NonNull
  public final LinearLayout llSoldOut;

  @NonNull
  public final MaterialCardView mcvAddToCart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * pb_decrease_quantity and pb_increase_quantity are required like every other field, so a layout
   * that drops either one makes bind throw.
   */
  @NonNull
  public final ProgressBar pbDecreaseQuantity;

  @NonNull
  public final ProgressBar pbIncreaseQuantity;

  /**
   * Four RecyclerView fields follow; bind only finds them, so adapters and layout managers are
   * left for callers to set.
   */
  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final RecyclerView rvSection1;

  @NonNull
  public final RecyclerView rvSection2;

  @NonNull
  public final RecyclerView rvVariationsLists;

  /**
   * Declared as a plain View, so the separator1 id may hold any view type without a cast failure.
   */
  @NonNull
  public final View separator1;

  /**
   * Its type comes from the imported Shimmer library; bind assigns the view under
   * shimmer_view_container to it, so the layout must place that class or a subclass there.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Thirteen TextView fields follow in alphabetical order of their names, which is also the order
   * bind checks them in.
   */
  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCustomizeYourOrderLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOtherOptionsLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final TextView tvSection1;

  @NonNull
  public final TextView tvSection2;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull MaterialButton btnOutOfStock,
      @NonNull MaterialCardView cvCustomizeYourOrder, @NonNull ImageView ivDecreaseQuantity,
      @NonNull ImageView ivIncreaseQuantity, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivShopImage, @NonNull MaterialCardView llShopContainer,
      @NonNull LinearLayout llSoldOut, @NonNull MaterialCardView mcvAddToCart,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar pbDecreaseQuantity,
      @NonNull ProgressBar pbIncreaseQuantity, @NonNull RecyclerView rvProductImages,
      @NonNull RecyclerView rvSection1, @NonNull RecyclerView rvSection2,
      @NonNull RecyclerView rvVariationsLists, @NonNull View separator1,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvCustomizeYourOrderLabel, @NonNull TextView tvDiscount,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOtherOptionsLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvRate,
      @NonNull TextView tvReviews, @NonNull TextView tvSection1, @NonNull TextView tvSection2,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    // Only bind calls this private constructor, after every lookup has returned non-null, so each
    // assignment here stores a view that is present.
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnOutOfStock = btnOutOfStock;
    this.cvCustomizeYourOrder = cvCustomizeYourOrder;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llShopContainer = llShopContainer;
    this.llSoldOut = llSoldOut;
    this.mcvAddToCart = mcvAddToCart;
    this.nestedScrollView = nestedScrollView;
    this.pbDecreaseQuantity = pbDecreaseQuantity;
    this.pbIncreaseQuantity = pbIncreaseQuantity;
    this.rvProductImages = rvProductImages;
    this.rvSection1 = rvSection1;
    this.rvSection2 = rvSection2;
    this.rvVariationsLists = rvVariationsLists;
    this.separator1 = separator1;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvCurrency = tvCurrency;
    this.tvCustomizeYourOrderLabel = tvCustomizeYourOrderLabel;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvOtherOptionsLabel = tvOtherOptionsLabel;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
    this.tvReviews = tvReviews;
    this.tvSection1 = tvSection1;
    this.tvSection2 = tvSection2;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received and cast, which is the same view inflate created when the
   * binding came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters match that parent, while false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.bottom_sheet_product_details, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw below while
    // id still holds the id that failed; for example, if tv_discount is absent, the lookups stop
    // there with id set to R.id.tv_discount, and the ids after it are never checked.
    missingId: {
      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_out_of_stock;
      MaterialButton btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.cv_customize_your_order;
      MaterialCardView cvCustomizeYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (cvCustomizeYourOrder == null) {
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

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_shop_container;
      MaterialCardView llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      id = R.id.ll_sold_out;
      LinearLayout llSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (llSoldOut == null) {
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

      id = R.id.rv_product_images;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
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

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; many neighbours share
      // a type, such as the RecyclerView lists or the thirteen TextViews, so a swap would still
      // compile and bind the wrong views.
      return new BottomSheetProductDetailsBinding((LinearLayout) rootView, btnAddToCart,
          btnOutOfStock, cvCustomizeYourOrder, ivDecreaseQuantity, ivIncreaseQuantity, ivLike,
          ivShopImage, llShopContainer, llSoldOut, mcvAddToCart, nestedScrollView,
          pbDecreaseQuantity, pbIncreaseQuantity, rvProductImages, rvSection1, rvSection2,
          rvVariationsLists, separator1, shimmerViewContainer, tvCurrency,
          tvCustomizeYourOrderLabel, tvDiscount, tvOldPrice, tvOtherOptionsLabel, tvPrice,
          tvQuantity, tvRate, tvReviews, tvSection1, tvSection2, tvShopName, tvTitle);
    }
    // id still holds the failed lookup's id here; getResourceName expands it to its full
    // package-qualified resource name, which concat appends to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
