/*
 * Gives typed access to six views of the fragment_successful_order layout: a toolbar, three
 * buttons and two text views under a LinearLayout root. inflate creates the tree and always ends
 * in bind. bind searches for the views in a fixed order and either returns a binding with every
 * field non-null or throws on the first view it cannot find.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentSuccessfulOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final MaterialButton btnViewAllYourOrders;

  @NonNull
  public final MaterialButton btnViewOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdText;

  private FragmentSuccessfulOrderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnContinueShopping,
      @NonNull MaterialButton btnViewAllYourOrders, @NonNull MaterialButton btnViewOrder,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnContinueShopping = btnContinueShopping;
    this.btnViewAllYourOrders = btnViewAllYourOrders;
    this.btnViewOrder = btnViewOrder;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdText = tvOrderIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfulOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfulOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params. Because false is passed, attaching is
    // left to the step below.
    View root = inflater.inflate(R.layout.fragment_successful_order, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfulOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id naming the view that failed.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.btn_view_order;
      MaterialButton btnViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id_text;
      TextView tvOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdText == null) {
        break missingId;
      }

      // This return is only reached when all six lookups succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentSuccessfulOrderBinding((LinearLayout) rootView, actionBar,
          btnContinueShopping, btnViewAllYourOrders, btnViewOrder, tvOrderId, tvOrderIdText);
    }
    // Because lookups stop at the first failure, only one name is reported. For example, if both
    // btn_view_order and tv_order_id are absent, the search breaks at btn_view_order, tv_order_id
    // is never searched, and only btn_view_order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
