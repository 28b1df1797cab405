/*
 * Holds typed references to the root and ten child views of an inflated
 * item_product_fav_placeholder layout, whose root is a ShimmerFrameLayout, so callers do not have
 * to look views up again. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by ID and reaches the private constructor only after all ten are found. If
 * any child is missing, bind throws instead of returning a partly filled binding, so every public
 * field is non-null once an instance exists.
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

public final class ItemProductFavPlaceholderBinding implements ViewBinding {
  /**
   * Private, and returned only by getRoot, which keeps its ShimmerFrameLayout type instead of
   * widening it to View.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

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
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; the references are stored without
   * checks because bind has already found every one of them.
   */
  private ItemProductFavPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull ImageView image,
      @NonNull ImageView ivAddToCart, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivShopImage, @NonNull MaterialCardView llShopContainer,
      @NonNull TextView tvCurrency, @NonNull TextView tvPrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.image = image;
    this.ivAddToCart = ivAddToCart;
    this.ivLike = ivLike;
    this.ivShopImage = ivShopImage;
    this.llShopContainer = llShopContainer;
    this.tvCurrency = tvCurrency;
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
  public static ItemProductFavPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFavPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which bind needs for its cast; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.item_product_fav_placeholder, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFavPlaceholderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only normal
    // exit is the return at its end.
    missingId: {
      // The checks run in this fixed order, so if both image and tv_title are missing, the error
      // names image and tv_title is never looked up.
      id = R.id.cv_container;
      // findChildViewById searches the views below rootView and returns null when none has the ID;
      // a view of the wrong class makes the assignment throw ClassCastException instead.
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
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

      // The root cast runs only after all ten lookups succeed; a root that is not a
      // ShimmerFrameLayout throws ClassCastException, not the missing-view error.
      return new ItemProductFavPlaceholderBinding((ShimmerFrameLayout) rootView, cvContainer, image,
          ivAddToCart, ivLike, ivShopImage, llShopContainer, tvCurrency, tvPrice, tvShopName,
          tvTitle);
    }
    // id still holds the last ID tried, so the message names the view that failed, for example
    // "com.solsatia.krafttopia:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
