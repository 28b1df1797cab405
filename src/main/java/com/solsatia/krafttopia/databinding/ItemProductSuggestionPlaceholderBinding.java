/*
 * Binds an inflated item_product_suggestion_placeholder layout, whose root is a MaterialCardView,
 * to seven child views: a button, two images, a rating bar and three text views. inflate builds
 * the tree and delegates to bind. bind resolves each child by ID and builds the binding only when
 * all seven exist; otherwise it throws a NullPointerException naming the missing ID. No public
 * field holds the root; it is reached only through getRoot.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductSuggestionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final ImageView image;

  /**
   * Typed as ImageView, so a view under iv_like that is not an ImageView makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all seven views were found.
   */
  private ItemProductSuggestionPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull ImageView image, @NonNull ImageView ivLike,
      @NonNull RatingBar ratingBar, @NonNull TextView tvCurrency, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.image = image;
    this.ivLike = ivLike;
    this.ratingBar = ratingBar;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSuggestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root and adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSuggestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_product_suggestion_placeholder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSuggestionPlaceholderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A null lookup breaks out of this block to the throw; the return at its end is the only other
    // exit.
    missingId: {
      // The button is checked first, so it is the one reported whenever it is missing, even if
      // other children are missing too.
      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a
      // MaterialCardView throws ClassCastException instead of the missing-view error.
      return new ItemProductSuggestionPlaceholderBinding((MaterialCardView) rootView, btnAddToCart,
          image, ivLike, ratingBar, tvCurrency, tvPrice, tvTitle);
    }
    // The message names the missing view, for example
    // "com.solsatia.krafttopia:id/btn_add_to_cart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
