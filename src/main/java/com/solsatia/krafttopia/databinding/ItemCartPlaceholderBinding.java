/*
 * Holds typed references to the children of the item_cart_placeholder layout, built by inflate or
 * bind in the same way as the cart row binding. Several children are held only as plain View,
 * while a few keep specific widget types. bind checks every id before constructing, so an instance
 * only exists when all of them were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemCartPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as View, so bind accepts any view class under this id. Code that needs a widget-specific
   * method must cast the view itself.
   */
  @NonNull
  public final View ivDecreaseQuantity;

  @NonNull
  public final View ivIncreaseQuantity;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Present in this layout's binding but not in ItemCartNewBinding, which in turn has fields this
   * class lacks, so code that handles both bindings cannot reach every child through one shared
   * path.
   */
  @NonNull
  public final LinearLayout llCustomization;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final View tvCurrency;

  @NonNull
  public final View tvDelete;

  @NonNull
  public final View tvPrice;

  @NonNull
  public final View tvQty;

  @NonNull
  public final View tvQuantity;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final View tvTitle;

  @NonNull
  public final View view;

  /**
   * Called only from bind once every lookup has returned non-null.
   */
  private ItemCartPlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View ivDecreaseQuantity, @NonNull View ivIncreaseQuantity,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llCustomization,
      @NonNull RecyclerView rvSpecs, @NonNull View tvCurrency, @NonNull View tvDelete,
      @NonNull View tvPrice, @NonNull View tvQty, @NonNull View tvQuantity,
      @NonNull TextView tvSoldOut, @NonNull View tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.image = image;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.linearLayout2 = linearLayout2;
    this.llCustomization = llCustomization;
    this.rvSpecs = rvSpecs;
    this.tvCurrency = tvCurrency;
    this.tvDelete = tvDelete;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvQuantity = tvQuantity;
    this.tvSoldOut = tvSoldOut;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false inside inflate so that the new root comes back, with parent used only
   * to build its LayoutParams. attachToParent true with a null parent throws NullPointerException
   * at addView.
   */
  @NonNull
  public static ItemCartPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order below, so when several are absent only the first one listed is
   * reported.
   */
  @NonNull
  public static ItemCartPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_decrease_quantity;
      // A lookup typed View can never fail on class, so for these ids only absence leads to the
      // exception.
      View ivDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_increase_quantity;
      View ivIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_customization;
      LinearLayout llCustomization = ViewBindings.findChildViewById(rootView, id);
      if (llCustomization == null) {
        break missingId;
      }

      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      View tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      View tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_price;
      View tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      View tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      View tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      // This lookup has a specific type, so a view under tv_sold_out that is not a TextView fails
      // with ClassCastException instead of the missing-view message.
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      View tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root of item_cart_placeholder to be a ConstraintLayout.
      return new ItemCartPlaceholderBinding((ConstraintLayout) rootView, image, ivDecreaseQuantity,
          ivIncreaseQuantity, linearLayout2, llCustomization, rvSpecs, tvCurrency, tvDelete,
          tvPrice, tvQty, tvQuantity, tvSoldOut, tvTitle, view);
    }
    // Example: if only ll_customization is absent, image, iv_decrease_quantity,
    // iv_increase_quantity and linearLayout2 are found first, the block breaks with id equal to
    // R.id.ll_customization, and the message ends with id/ll_customization.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
