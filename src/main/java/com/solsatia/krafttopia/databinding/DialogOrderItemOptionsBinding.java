package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

/**
 * Binding for R.layout.dialog_order_item_options: the two option rows of an order item and the
 * separator between them.
 */
public final class DialogOrderItemOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancelThisOrder;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final View vSeparator;

  private DialogOrderItemOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancelThisOrder, @NonNull TextView tvContactCustomerService,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvCancelThisOrder = tvCancelThisOrder;
    this.tvContactCustomerService = tvContactCustomerService;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_item_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderItemOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cancel_this_order;
      TextView tvCancelThisOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelThisOrder == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      return new DialogOrderItemOptionsBinding((FrameLayout) rootView, tvCancelThisOrder,
          tvContactCustomerService, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
