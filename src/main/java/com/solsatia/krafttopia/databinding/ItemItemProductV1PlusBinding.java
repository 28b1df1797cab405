/*
 * Binds the product card layout item_item_product_v1_plus, whose root is a MaterialCardView, and
 * exposes twelve of its child views: three ImageViews, a LinearLayout, a MaterialCardView and
 * seven TextViews. inflate creates the view tree and hands it to bind. bind resolves all twelve
 * children in a fixed order and constructs the binding only if every lookup succeeds, so every
 * public field is non-null once the binding is built. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemItemProductV1PlusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llProductContainer1;

  /**
   * Despite the ll prefix, this field is a MaterialCardView; bind casts the view with id
   * ll_shop_container to that type, so a LinearLayout there would throw ClassCastException.
   */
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

  private ItemItemProductV1PlusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAddToCart, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout llProductContainer1,
      @NonNull MaterialCardView llShopContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvPrice, @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddToCart = ivAddToCart;
    this.ivProductImage = ivProductImage;
    this.ivShopImage = ivShopImage;
    this.llProductContainer1 = llProductContainer1;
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
  public static ItemItemProductV1PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemProductV1PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the card root is what reaches bind. With attachToParent
    // true the root is added to the parent afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_item_product_v1_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemProductV1PlusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // The lookups run in the order below, and that order decides which id the error names when
      // several are absent.
      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_product_container1;
      LinearLayout llProductContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_shop_container;
      // Unlike llProductContainer1, which is resolved as a LinearLayout, this view must be a
      // MaterialCardView to satisfy the assignment.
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

      // Requires the layout's root to be a MaterialCardView; otherwise ClassCastException is
      // thrown after all twelve lookups have already succeeded.
      return new ItemItemProductV1PlusBinding((MaterialCardView) rootView, ivAddToCart, ivProductImage, ivShopImage, llProductContainer1, llShopContainer, tvCurrency, tvDiscount, tvOldPrice, tvOutOfStock, tvPrice, tvShopName, tvTitle);
    }
    // With tv_price and tv_title both missing, the break at tv_price fires first, so only tv_price
    // is named and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
