/*
 * Binds an inflated item_product_place_holder_new layout, rooted at a ShimmerFrameLayout, to
 * thirteen typed fields. Twelve are found by ID among the views below the root, and one is the
 * root itself. The inflate overloads produce the view tree and call bind. bind looks the children
 * up one at a time and builds the binding through the private constructor only when none is
 * missing; otherwise it throws with the resource name of the first missing view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductPlaceHolderNewBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView: bind fills it with the root rather than a looked-up
   * child, so this field and getRoot return one view.
   */
  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final MaterialCardView llShopContainer;

  /**
   * Typed as plain View rather than TextView, so bind accepts any view class under tv_currency,
   * and callers must cast before setting text on it.
   */
  @NonNull
  public final View tvCurrency;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemProductPlaceHolderNewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvImageContainer, @NonNull ImageView image,
      @NonNull ShimmerFrameLayout itemPostPlaceholder, @NonNull ImageView ivAddToCart,
      @NonNull FloatingActionButton ivLike, @NonNull ImageView ivShopImage,
      @NonNull MaterialCardView llShopContainer, @NonNull View tvCurrency,
      @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.image = image;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ivAddToCart = ivAddToCart;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llShopContainer = llShopContainer;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPlaceHolderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPlaceHolderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; bind's
    // ShimmerFrameLayout casts depend on that.
    View root = inflater.inflate(R.layout.item_product_place_holder_new, parent, false);
    // When attachToParent is true, parent must not be null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPlaceHolderNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks to the throw after this block, and a successful run leaves only
    // through the return.
    missingId: {
      id = R.id.cv_image_container;
      MaterialCardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so there is no ID or null check; a root
      // of another type throws ClassCastException here, before the remaining lookups run.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

      // If iv_add_to_cart and tv_price are both absent, the break happens here and the message
      // names iv_add_to_cart, since later IDs are never tried.
      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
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

      id = R.id.tv_currency;
      // Not narrowed to TextView, which matches the View-typed field, so this lookup cannot fail
      // on the view's class.
      View tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // rootView is cast again for the root field, so rootView and itemPostPlaceholder end up as
      // the same ShimmerFrameLayout instance.
      return new ItemProductPlaceHolderNewBinding((ShimmerFrameLayout) rootView, cvImageContainer,
          image, itemPostPlaceholder, ivAddToCart, ivLike, ivShopImage, llShopContainer, tvCurrency,
          tvDiscount, tvOldPrice, tvPrice, tvShopName, tvTitle);
    }
    // Reports the last ID tried, such as "com.solsatia.krafttopia:id/tv_discount" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
