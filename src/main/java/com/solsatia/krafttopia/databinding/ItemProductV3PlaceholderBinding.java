/*
 * Holds typed references to the views of the item_product_v3_placeholder layout, whose root is a
 * ShimmerFrameLayout. Both inflate methods create the layout and end in bind, and a caller that
 * already has an inflated root can pass it to bind directly. bind looks up each required child in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. A binding
 * that is returned therefore has all fourteen view fields set, and the root is reachable both
 * through getRoot and as itemPostPlaceholder.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductV3PlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llShopContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDeliveryDays;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a view, so
   * no argument is null.
   */
  private ItemProductV3PlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView image,
      @NonNull ShimmerFrameLayout itemPostPlaceholder, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout llShopContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvDeliveryDays, @NonNull TextView tvDiscount,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.image = image;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llShopContainer = llShopContainer;
    this.tvCurrency = tvCurrency;
    this.tvDeliveryDays = tvDeliveryDays;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV3PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV3PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build the root's layout params while leaving
    // attachment to the addView below. Because of that, attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_v3_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV3PlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block as soon as a lookup returns null, with id still holding
    // the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.cv_container;
      // findChildViewById searches only the descendants of rootView, so it never returns the root
      // itself.
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is taken by a cast, not by an id lookup, so a rootView that is not a
      // ShimmerFrameLayout throws ClassCastException here.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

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
      LinearLayout llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_delivery_days;
      TextView tvDeliveryDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDays == null) {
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

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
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

      return new ItemProductV3PlaceholderBinding((ShimmerFrameLayout) rootView, cvContainer, image,
          itemPostPlaceholder, ivLike, ivShopImage, llShopContainer, tvCurrency, tvDeliveryDays,
          tvDiscount, tvOldPrice, tvPrice, tvRate, tvShopName, tvTitle);
    }
    // This is reached only through a break. For example, if tv_price is absent, the lookups up to
    // tv_old_price succeed, id is R.id.tv_price, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
