/*
 * Binds the dialog_added_to_cart layout, rooted at a NestedScrollView, with two MaterialButtons,
 * an ImageView, a LinearLayout and a ProgressBar. inflate builds the layout and delegates to bind,
 * which looks up five children by ID, takes nestedScrollView from the root itself, and only then
 * constructs the binding; any missing child ends bind with a NullPointerException naming its ID.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogAddedToCartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCompleteYourShopping;

  @NonNull
  public final MaterialButton btnGoToConfirmTheOrder;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Holds the root view again under a second name; it and getRoot return the same object.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Required like every other child: a layout without progressBar makes bind throw rather than
   * leave this null.
   */
  @NonNull
  public final ProgressBar progressBar;

  private DialogAddedToCartBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCompleteYourShopping,
      @NonNull MaterialButton btnGoToConfirmTheOrder, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout7, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCompleteYourShopping = btnCompleteYourShopping;
    this.btnGoToConfirmTheOrder = btnGoToConfirmTheOrder;
    this.ivClose = ivClose;
    this.linearLayout7 = linearLayout7;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout parameters from the parent
    // while leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.dialog_added_to_cart, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedToCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_complete_your_shopping;
      MaterialButton btnCompleteYourShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteYourShopping == null) {
        break missingId;
      }

      id = R.id.btn_go_to_confirm_the_order;
      MaterialButton btnGoToConfirmTheOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToConfirmTheOrder == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here, after the first four lookups have succeeded and before
      // progressBar is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogAddedToCartBinding((NestedScrollView) rootView, btnCompleteYourShopping,
          btnGoToConfirmTheOrder, ivClose, linearLayout7, nestedScrollView, progressBar);
    }
    // id is the last ID assigned, which is the one whose lookup failed; the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
