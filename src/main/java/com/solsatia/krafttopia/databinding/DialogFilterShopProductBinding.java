/*
 * Wraps an inflated dialog_filter_shop_product layout, rooted at a ConstraintLayout, in an object
 * that exposes a RadioGroup and two RadioButtons as final fields. inflate hands the root to bind,
 * which looks up radioGroup, then rb_high_price, then rb_low_price. It builds the object only if
 * all three are present, and otherwise throws naming the first absent id.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogFilterShopProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields are found independently by id, so bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHighPrice;

  @NonNull
  public final RadioButton rbLowPrice;

  private DialogFilterShopProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHighPrice,
      @NonNull RadioButton rbLowPrice) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbHighPrice = rbHighPrice;
    this.rbLowPrice = rbLowPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_filter_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterShopProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if both rb_high_price and rb_low_price are absent, the
      // exception names rb_high_price because that lookup runs first.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_high_price;
      RadioButton rbHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbHighPrice == null) {
        break missingId;
      }

      id = R.id.rb_low_price;
      RadioButton rbLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rbLowPrice == null) {
        break missingId;
      }

      return new DialogFilterShopProductBinding((ConstraintLayout) rootView, radioGroup,
          rbHighPrice, rbLowPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
