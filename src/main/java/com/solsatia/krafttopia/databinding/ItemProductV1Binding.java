/*
 * Binds an inflated item_product_v1 layout, rooted at a MaterialCardView, to fourteen public view
 * fields. One of them, cardView, is the root itself, and the other thirteen are found by ID below
 * it. Both inflate overloads funnel into bind, which checks each child in a fixed order. It either
 * returns the complete binding through the private constructor or throws for the first missing ID.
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

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductV1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same view as rootView, so cardView and getRoot return one object, and changing one
   * changes the other.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final MaterialCardView llShopContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes the root twice, once for rootView and once
   * for cardView.
   */
  private ItemProductV1Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialCardView cvImageContainer,
      @NonNull ImageView image, @NonNull ImageView ivAddToCart, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivShopImage, @NonNull MaterialCardView llShopContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvPrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvImageContainer = cvImageContainer;
    this.image = image;
    this.ivAddToCart = ivAddToCart;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llShopContainer = llShopContainer;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root, which bind casts to
    // MaterialCardView; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_product_v1, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException at once; every break below comes after id has been assigned.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // If tv_discount and tv_title are both missing, the break comes at tv_discount and tv_title
      // is never looked up.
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

      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      // ivLike must be a FloatingActionButton: any other view class under iv_like makes this
      // assignment throw ClassCastException rather than break to the missing-view error.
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
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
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

      // Checked after tv_old_price and before tv_price, so a layout missing both tv_out_of_stock
      // and tv_price reports tv_out_of_stock.
      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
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

      // rootView is cast a second time for the root field; the cast cannot fail here because the
      // same cast already succeeded at the top of the block.
      return new ItemProductV1Binding((MaterialCardView) rootView, cardView, cvImageContainer, image,
          ivAddToCart, ivLike, ivShopImage, llShopContainer, tvCurrency, tvDiscount, tvOldPrice,
          tvOutOfStock, tvPrice, tvShopName, tvTitle);
    }
    // id holds the last ID tried, for example "com.solsatia.krafttopia:id/tv_out_of_stock"
    // when that view is missing. The error thrown is a NullPointerException, not a Resources
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
