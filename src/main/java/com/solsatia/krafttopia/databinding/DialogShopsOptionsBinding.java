/*
 * Binds the dialog_shops_options layout to a LinearLayout and two TextViews under a FrameLayout
 * root. inflate creates the tree and passes it to bind, which resolves the three ids in order.
 * bind returns a binding only when all three exist, and otherwise throws a NullPointerException
 * naming the first absent id.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogShopsOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another class at this id would not match the declared
   * type.
   */
  @NonNull
  public final LinearLayout llMyOptionsContainer;

  @NonNull
  public final TextView tvPinShop;

  @NonNull
  public final TextView tvUnPinShop;

  private DialogShopsOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMyOptionsContainer, @NonNull TextView tvPinShop,
      @NonNull TextView tvUnPinShop) {
    this.rootView = rootView;
    this.llMyOptionsContainer = llMyOptionsContainer;
    this.tvPinShop = tvPinShop;
    this.tvUnPinShop = tvUnPinShop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shops_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopsOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Three lookups; if ll_my_options_container is missing, neither TextView is searched for.
    missingId: {
      id = R.id.ll_my_options_container;
      LinearLayout llMyOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyOptionsContainer == null) {
        break missingId;
      }

      id = R.id.tv_pin_shop;
      TextView tvPinShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinShop == null) {
        break missingId;
      }

      id = R.id.tv_un_pin_shop;
      TextView tvUnPinShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPinShop == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws.
      return new DialogShopsOptionsBinding((FrameLayout) rootView, llMyOptionsContainer, tvPinShop,
          tvUnPinShop);
    }
    // id still holds the id that failed, which becomes the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
