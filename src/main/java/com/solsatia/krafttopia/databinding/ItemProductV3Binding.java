/*
 * Gives typed access to a product item layout with a LinearLayout root, covering sixteen child
 * views plus a nested binding for a placeholder layout. The inflate overloads pass the inflated
 * root to bind. bind searches the root's descendants for each id in a fixed order and wraps the
 * placeholder view in its own binding as soon as it is found. It builds the object only when every
 * lookup succeeds; a missing view stops the search and raises a NullPointerException naming that
 * id.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView image;

  /**
   * This field holds a binding object, not a view. bind wraps the view found under
   * item_product_v3_placeholder, so that view's children are reached through this nested binding.
   */
  @NonNull
  public final ItemProductV3PlaceholderBinding itemProductV3Placeholder;

  @NonNull
  public final ImageView ivAddToCart;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final MaterialCardView llShopContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDateTime;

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
   * This constructor is private, so only bind creates instances. Many parameters share a type, so
   * the argument order in bind must match this list exactly, or views land in the wrong fields
   * without a compile error.
   */
  private ItemProductV3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull MaterialCardView cvImageContainer,
      @NonNull ImageView image, @NonNull ItemProductV3PlaceholderBinding itemProductV3Placeholder,
      @NonNull ImageView ivAddToCart, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout llDateTime,
      @NonNull MaterialCardView llShopContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvDateTime, @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvPrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.cvImageContainer = cvImageContainer;
    this.image = image;
    this.itemProductV3Placeholder = itemProductV3Placeholder;
    this.ivAddToCart = ivAddToCart;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llDateTime = llDateTime;
    this.llShopContainer = llShopContainer;
    this.tvCurrency = tvCurrency;
    this.tvDateTime = tvDateTime;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // cv_container is searched among the descendants rather than taken from the root, because
      // the root here is a LinearLayout.
      id = R.id.cv_container;
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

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

      id = R.id.item_product_v3_placeholder;
      // The placeholder is fetched as a plain View, since only its presence is checked at this
      // step. Its typed children come from the nested bind below.
      View itemProductV3Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (itemProductV3Placeholder == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it runs even when a later view turns
      // out to be missing. Any exception it throws is not caught here and skips the missing-id
      // message at the end.
      ItemProductV3PlaceholderBinding binditemProductV3Placeholder = ItemProductV3PlaceholderBinding.bind(itemProductV3Placeholder);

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

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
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

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      // With tv_shop_name present and tv_title absent, id ends as R.id.tv_title, and the thrown
      // message names that id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type fails with a ClassCastException
      // only after all seventeen lookups and the nested bind have succeeded.
      return new ItemProductV3Binding((LinearLayout) rootView, cvContainer, cvImageContainer,
          image, binditemProductV3Placeholder, ivAddToCart, ivLike, ivShopImage, llDateTime,
          llShopContainer, tvCurrency, tvDateTime, tvDiscount, tvOldPrice, tvOutOfStock, tvPrice,
          tvShopName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
