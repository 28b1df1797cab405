/*
 * Wraps the cart_item_variation layout so code can reach its card, its colour view and its two
 * text views as fields instead of repeated lookups. inflate builds the tree from the layout and
 * passes it to bind, and bind may also be called on a tree inflated elsewhere. All fields are
 * final and set once in the private constructor. bind reaches that constructor only after every
 * lookup succeeds.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class CartItemVariationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvColorVariation;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivVariationColor;

  @NonNull
  public final TextView tvVariationName;

  @NonNull
  public final TextView tvVariationValue;

  private CartItemVariationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvColorVariation, @NonNull View ivVariationColor,
      @NonNull TextView tvVariationName, @NonNull TextView tvVariationValue) {
    this.rootView = rootView;
    this.cvColorVariation = cvColorVariation;
    this.ivVariationColor = ivVariationColor;
    this.tvVariationName = tvVariationName;
    this.tvVariationValue = tvVariationValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps attachment explicit.
    // If attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.cart_item_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemVariationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.cv_color_variation;
      CardView cvColorVariation = ViewBindings.findChildViewById(rootView, id);
      if (cvColorVariation == null) {
        break missingId;
      }

      id = R.id.iv_variation_color;
      View ivVariationColor = ViewBindings.findChildViewById(rootView, id);
      if (ivVariationColor == null) {
        break missingId;
      }

      id = R.id.tv_variation_name;
      TextView tvVariationName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationName == null) {
        break missingId;
      }

      id = R.id.tv_variation_value;
      TextView tvVariationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationValue == null) {
        break missingId;
      }

      return new CartItemVariationBinding((LinearLayout) rootView, cvColorVariation,
          ivVariationColor, tvVariationName, tvVariationValue);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/tv_variation_name, so the message shows which view is absent. An id unknown to
    // the resources would instead raise Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
