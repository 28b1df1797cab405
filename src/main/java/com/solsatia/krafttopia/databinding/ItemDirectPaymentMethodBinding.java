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
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.item_direct_payment_method: icon, name and the selected/unselected marks of
 * one payment method.
 */
public final class ItemDirectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clSelectedShippingCompany;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView title;

  private ItemDirectPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clSelectedShippingCompany, @NonNull ImageView image,
      @NonNull ImageView ivSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.clSelectedShippingCompany = clSelectedShippingCompany;
    this.image = image;
    this.ivSwitch = ivSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direct_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_selected_shipping_company;
      ConstraintLayout clSelectedShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedShippingCompany == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemDirectPaymentMethodBinding((MaterialCardView) rootView,
          clSelectedShippingCompany, image, ivSwitch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
