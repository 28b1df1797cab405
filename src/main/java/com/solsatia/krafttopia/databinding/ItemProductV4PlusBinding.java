/*
 * Wraps the item_product_v4_plus layout, whose root is a FrameLayout, in final view references.
 * inflate builds the layout and passes it to bind. bind stores the root itself in cvContainer,
 * then looks up the other ten views by id and throws a NullPointerException naming the first
 * missing one. As a result, getRoot and cvContainer return the same object.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductV4PlusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is not found by id: bind stores the root view here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout cvContainer;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final MaterialCardView cvPriceContainer;

  @NonNull
  public final FrameLayout flPriceContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  /**
   * This private constructor is called only from bind, after all ten lookups have produced views.
   */
  private ItemProductV4PlusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cvContainer,
      @NonNull MaterialCardView cvImageContainer, @NonNull MaterialCardView cvPriceContainer,
      @NonNull FrameLayout flPriceContainer, @NonNull ImageView image,
      @NonNull FloatingActionButton ivLike, @NonNull TextView tvCategory,
      @NonNull TextView tvCurrency, @NonNull TextView tvName, @NonNull TextView tvOutOfStock,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.cvImageContainer = cvImageContainer;
    this.cvPriceContainer = cvPriceContainer;
    this.flPriceContainer = flPriceContainer;
    this.image = image;
    this.ivLike = ivLike;
    this.tvCategory = tvCategory;
    this.tvCurrency = tvCurrency;
    this.tvName = tvName;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV4PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV4PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only, and addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_v4_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV4PlusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving this block by break sends control to the error code, with id still naming the lookup
    // that failed.
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout cvContainer = (FrameLayout) rootView;

      id = R.id.cv_image_container;
      // Lookups search only the root's descendants, which is why the root itself is bound by the
      // cast above.
      MaterialCardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.cv_price_container;
      MaterialCardView cvPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvPriceContainer == null) {
        break missingId;
      }

      id = R.id.fl_price_container;
      FrameLayout flPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPriceContainer == null) {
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

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // This is reached only when every lookup returned a view. rootView is passed both as the
      // root and, through the earlier cast, as cvContainer.
      return new ItemProductV4PlusBinding((FrameLayout) rootView, cvContainer, cvImageContainer,
          cvPriceContainer, flPriceContainer, image, ivLike, tvCategory, tvCurrency, tvName, tvOutOfStock,
          tvPrice);
    }
    // For example, if tv_out_of_stock is absent, the lookups through tv_name succeed, id is
    // R.id.tv_out_of_stock, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
