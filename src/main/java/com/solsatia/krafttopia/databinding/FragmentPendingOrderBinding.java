/*
 * Turns the pending-order layout into one object holding typed references to nine of its child
 * views. Both inflate overloads build the view tree from R.layout.fragment_pending_order and pass
 * it to bind. Callers that already hold a root view can call bind directly. bind looks the views
 * up by id in a fixed order and builds an instance only when every lookup succeeds. The first
 * absent id stops the lookups and is reported in a NullPointerException that carries its resource
 * name.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentPendingOrderBinding implements ViewBinding {
  /**
   * Top of the bound tree, typed as LinearLayout because bind casts the view it receives to that
   * type; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is never null, because bind
   * only constructs an instance after all nine lookups have returned a view.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final MaterialButton btnViewAllYourOrders;

  @NonNull
  public final RecyclerView rvInstallmentPayment;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvInstallmentPayment;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private FragmentPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCancelOrder,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnContinueShopping,
      @NonNull MaterialButton btnViewAllYourOrders, @NonNull RecyclerView rvInstallmentPayment,
      @NonNull RecyclerView rvPaymentMethod, @NonNull TextView tvInstallmentPayment,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCancelOrder = btnCancelOrder;
    this.btnContinue = btnContinue;
    this.btnContinueShopping = btnContinueShopping;
    this.btnViewAllYourOrders = btnViewAllYourOrders;
    this.rvInstallmentPayment = rvInstallmentPayment;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvInstallmentPayment = tvInstallmentPayment;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pending_order, parent, false);
    // Attaching calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_view_all_your_orders;
      MaterialButton btnViewAllYourOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllYourOrders == null) {
        break missingId;
      }

      id = R.id.rv_installment_payment;
      RecyclerView rvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_installment_payment;
      TextView tvInstallmentPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPayment == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPendingOrderBinding((LinearLayout) rootView, actionBar, btnCancelOrder,
          btnContinue, btnContinueShopping, btnViewAllYourOrders, rvInstallmentPayment,
          rvPaymentMethod, tvInstallmentPayment, tvOrderId);
    }
    // Reached only through a break, so id still holds the lookup that failed; e.g. if btn_continue
    // is absent, action_bar and btn_cancel_order resolve, id is R.id.btn_continue, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
