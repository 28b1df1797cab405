/*
 * Binds the dialog_add_to_cart layout, rooted at a NestedScrollView, exposing its image, text and
 * card views such as tvPrice, tvOldPrice and tvShopName. inflate builds the layout and passes the
 * root to bind, which resolves thirteen children by ID and then constructs the binding.
 * nestedScrollView is not looked up: it is the root itself, so it and getRoot return the same
 * object. Any missing child aborts bind with a NullPointerException naming the ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogAddToCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as MaterialCardView; the view carrying btn_view_product must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView btnViewProduct;

  @NonNull
  public final MaterialCardView cvShopImage;

  @NonNull
  public final ImageView ivBtnShopImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * bind requires the view with ll_shop_container to be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView llShopContainer;

  /**
   * Refers to the same object as rootView, so changes made through either affect the one root
   * view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the root for both rootView and nestedScrollView.
   */
  private DialogAddToCartBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView btnViewProduct, @NonNull MaterialCardView cvShopImage,
      @NonNull ImageView ivBtnShopImage, @NonNull ImageView ivClose, @NonNull ImageView ivImage,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout linearLayout7,
      @NonNull MaterialCardView llShopContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvCurrency, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvShopName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnViewProduct = btnViewProduct;
    this.cvShopImage = cvShopImage;
    this.ivBtnShopImage = ivBtnShopImage;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivShopImage = ivShopImage;
    this.linearLayout7 = linearLayout7;
    this.llShopContainer = llShopContainer;
    this.nestedScrollView = nestedScrollView;
    this.tvCurrency = tvCurrency;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout width and height attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_to_cart, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_view_product;
      MaterialCardView btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.cv_shop_image;
      MaterialCardView cvShopImage = ViewBindings.findChildViewById(rootView, id);
      if (cvShopImage == null) {
        break missingId;
      }

      id = R.id.iv_btn_shop_image;
      ImageView ivBtnShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnShopImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_shop_container;
      MaterialCardView llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      // No lookup and no null check: this is the root itself, so it is cast directly; a root of
      // another type throws ClassCastException here, before tv_currency and the later lookups are
      // tried.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      // This cast repeats the one made for nestedScrollView, so by this point it cannot fail.
      return new DialogAddToCartBinding((NestedScrollView) rootView, btnViewProduct, cvShopImage,
          ivBtnShopImage, ivClose, ivImage, ivShopImage, linearLayout7, llShopContainer,
          nestedScrollView, tvCurrency, tvOldPrice, tvPrice, tvShopName, tvTitle);
    }
    // Reached only through a break, with id holding the failed ID; a missing tv_price, for
    // example, stops the search before tv_shop_name and tv_title are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
