/*
 * Gives typed access to a product card layout whose root is a MaterialCardView, and exposes that
 * root both through getRoot and as cvContainer. The inflate overloads hand the inflated root to
 * bind. bind first casts the root, then looks up seven child views by id in a fixed order. It
 * throws a NullPointerException naming the first id not found, so the later lookups never run.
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

public final class ItemProductV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as the root view, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  private ItemProductV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull MaterialCardView cvImageContainer,
      @NonNull ImageView image, @NonNull FloatingActionButton ivLike, @NonNull TextView tvCurrency,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOutOfStock, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.cvImageContainer = cvImageContainer;
    this.image = image;
    this.ivLike = ivLike;
    this.tvCurrency = tvCurrency;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens afterwards. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, so it needs no id lookup and cannot fail the null
      // checks. A root that is not a MaterialCardView throws a ClassCastException here, before any
      // search. id is first assigned just below, so no break can reach the error path with id
      // unset.
      MaterialCardView cvContainer = (MaterialCardView) rootView;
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

      id = R.id.iv_like;
      FloatingActionButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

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

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      // If tv_price is the only missing view, the six earlier lookups succeed, id is left as
      // R.id.tv_price, and the message names that id.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Root and cvContainer receive the same view. This cast repeats the one done at the top of
      // the block and cannot fail at this point.
      return new ItemProductV2Binding((MaterialCardView) rootView, cvContainer, cvImageContainer,
          image, ivLike, tvCurrency, tvOldPrice, tvOutOfStock, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
