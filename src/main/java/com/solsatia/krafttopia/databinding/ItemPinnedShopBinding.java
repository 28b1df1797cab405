/*
 * Holds typed references to the eight required children of the item_pinned_shop layout, whose root
 * is a LinearLayout. The inflate overloads build the layout and forward its root to bind, which
 * finds each child by id in a fixed order and throws at the first one missing. A binding only
 * exists once every lookup has succeeded, so all public fields are non-null. Callers reach the top
 * view through getRoot and the children through the public fields.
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

public final class ItemPinnedShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView managers;

  @NonNull
  public final ImageView publicState;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as a plain View, so callers get only the View methods on it without casting.
   */
  @NonNull
  public final View vExtraPadding;

  /**
   * Private, so a binding can only come from bind with every view already found.
   */
  private ItemPinnedShopBinding(@NonNull LinearLayout rootView, @NonNull TextView currency,
      @NonNull ImageView ivOptions, @NonNull TextView managers, @NonNull ImageView publicState,
      @NonNull ImageView shopImage, @NonNull TextView shopName, @NonNull TextView tvCategory,
      @NonNull View vExtraPadding) {
    this.rootView = rootView;
    this.currency = currency;
    this.ivOptions = ivOptions;
    this.managers = managers;
    this.publicState = publicState;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.tvCategory = tvCategory;
    this.vExtraPadding = vExtraPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinnedShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinnedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false gives the root layout params fitting
    // that parent; any attaching happens only in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pinned_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinnedShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the first
      // absent view; if managers is missing, id is R.id.managers and currency and ivOptions are
      // discarded.
      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.managers;
      TextView managers = ViewBindings.findChildViewById(rootView, id);
      if (managers == null) {
        break missingId;
      }

      id = R.id.publicState;
      ImageView publicState = ViewBindings.findChildViewById(rootView, id);
      if (publicState == null) {
        break missingId;
      }

      id = R.id.shopImage;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.v_extra_padding;
      View vExtraPadding = ViewBindings.findChildViewById(rootView, id);
      if (vExtraPadding == null) {
        break missingId;
      }

      // Runs only after all eight children were found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemPinnedShopBinding((LinearLayout) rootView, currency, ivOptions, managers,
          publicState, shopImage, shopName, tvCategory, vExtraPadding);
    }
    // getResourceName gives the full package, type and entry name, so the error names the layout
    // entry and not just a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
