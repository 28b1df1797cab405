/*
 * Gives typed access to the views of the dialog_success_add_to_cart layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind, which requires two MaterialButtons, a
 * MaterialCardView, an ImageView and two TextViews by id. If all six are found, bind returns one
 * immutable instance; the first absent one raises a NullPointerException with its resource name.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogSuccessAddToCartBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to ConstraintLayout, so binding a view of
   * another type throws ClassCastException once the six lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final MaterialButton btnViewCart;

  @NonNull
  public final MaterialCardView cardTotalPrice;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every argument
   * has been checked against null.
   */
  private DialogSuccessAddToCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinueShopping, @NonNull MaterialButton btnViewCart,
      @NonNull MaterialCardView cardTotalPrice, @NonNull ImageView ivDone,
      @NonNull TextView tvName, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.btnViewCart = btnViewCart;
    this.cardTotalPrice = cardTotalPrice;
    this.ivDone = ivDone;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessAddToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // without attaching; root is added below only when asked.
    View root = inflater.inflate(R.layout.dialog_success_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path after it, and id
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_view_cart;
      MaterialButton btnViewCart = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCart == null) {
        break missingId;
      }

      id = R.id.card_total_price;
      MaterialCardView cardTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalPrice == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all six views are non-null, which is what lets the fields carry
      // @NonNull.
      return new DialogSuccessAddToCartBinding((ConstraintLayout) rootView, btnContinueShopping,
          btnViewCart, cardTotalPrice, ivDone, tvName, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
