/*
 * Binds a checkout line-item layout with a LinearLayout root to thirteen typed child views. These
 * cover the product image and its shadow, the variations and warning containers, two separators,
 * and the currency, price, quantity, remove, shipping type, title and warning texts. inflate
 * produces the view tree and bind finds each child by id, in a fixed order. bind throws on the
 * first child it cannot find, so a returned holder always has every field set. The root is cast
 * only after all lookups succeed.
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

public final class ItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivShadowContainer;

  /**
   * A container found by id; bind only checks that it exists and does not fill it.
   */
  @NonNull
  public final LinearLayout llVariationsContainer;

  /**
   * The warning container, message and separator are all required, so the layout must include them
   * even when no warning is shown.
   */
  @NonNull
  public final LinearLayout llWarningContainer;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningMessage;

  @NonNull
  public final View vWarningSeparator;

  /**
   * Takes the root plus the thirteen children, in the same order that bind finds them.
   */
  private ItemCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivShadowContainer, @NonNull LinearLayout llVariationsContainer,
      @NonNull LinearLayout llWarningContainer, @NonNull View separator,
      @NonNull TextView tvCurrency, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvRemove, @NonNull TextView tvShippingType, @NonNull TextView tvTitle,
      @NonNull TextView tvWarningMessage, @NonNull View vWarningSeparator) {
    this.rootView = rootView;
    this.image = image;
    this.ivShadowContainer = ivShadowContainer;
    this.llVariationsContainer = llVariationsContainer;
    this.llWarningContainer = llWarningContainer;
    this.separator = separator;
    this.tvCurrency = tvCurrency;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRemove = tvRemove;
    this.tvShippingType = tvShippingType;
    this.tvTitle = tvTitle;
    this.tvWarningMessage = tvWarningMessage;
    this.vWarningSeparator = vWarningSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so a given parent only shapes the layout params; with attachToParent
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_shadow_container;
      ImageView ivShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowContainer == null) {
        break missingId;
      }

      id = R.id.ll_variations_container;
      LinearLayout llVariationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVariationsContainer == null) {
        break missingId;
      }

      id = R.id.ll_warning_container;
      LinearLayout llWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWarningContainer == null) {
        break missingId;
      }

      // separator and v_warning_separator are looked up only as View, with no narrower type
      // required.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      // tv_title comes after tv_shipping_type, so if both are absent, only tv_shipping_type is
      // reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_message;
      TextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // The final lookup; reaching it means the twelve earlier children were all found.
      id = R.id.v_warning_separator;
      View vWarningSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vWarningSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after every child lookup succeeds.
      return new ItemCheckoutBinding((LinearLayout) rootView, image, ivShadowContainer,
          llVariationsContainer, llWarningContainer, separator, tvCurrency, tvPrice, tvQuantity,
          tvRemove, tvShippingType, tvTitle, tvWarningMessage, vWarningSeparator);
    }
    // For example, if tv_price is absent, the six lookups before it succeed, id equals
    // R.id.tv_price, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
