/*
 * Wraps the fragment_order_details layout in one object that holds a final, non-null reference to
 * the root LinearLayout and to each of its 29 child views looked up by ID. Callers obtain an
 * instance either from inflate, which inflates the layout and hands the root to bind, or from bind
 * directly on a view that is already inflated. bind resolves every child in a fixed order and
 * either builds the object through the private constructor or throws if any ID is absent, so a
 * returned instance never carries a null field. Fields are assigned once in the constructor and
 * never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, since the constructor is private; getRoot exposes the top
 * view the caller should attach or return from the fragment.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same object that bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final MaterialCardView cvTopSelectPaymentMethod;

  @NonNull
  public final ImageView ivShippingCompanyLogo;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llShippingDetailsView;

  /**
   * Held as a plain LinearLayout; the ImageViews tvRequested, tvShipped, tvOnTheWay and
   * tvDelivered are separate fields and are not reached through this container by this class.
   */
  @NonNull
  public final LinearLayout llStepper;

  @NonNull
  public final RecyclerView rvOrderItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCashOnDeliveryFees;

  @NonNull
  public final TextView tvConfirmationTime;

  /**
   * Typed ImageView despite its tv prefix, as are tvOnTheWay, tvRequested and tvShipped, so
   * TextView methods such as setText are not available on it.
   */
  @NonNull
  public final ImageView tvDelivered;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final ImageView tvOnTheWay;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrdersCount;

  @NonNull
  public final TextView tvPaymentMethodType;

  @NonNull
  public final ImageView tvRequested;

  @NonNull
  public final ImageView tvShipped;

  @NonNull
  public final TextView tvShippingCompanyName;

  @NonNull
  public final TextView tvShippingFees;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnSelect,
      @NonNull MaterialCardView cvTopSelectPaymentMethod, @NonNull ImageView ivShippingCompanyLogo,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llShippingDetailsView,
      @NonNull LinearLayout llStepper, @NonNull RecyclerView rvOrderItems,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvCashOnDeliveryFees,
      @NonNull TextView tvConfirmationTime, @NonNull ImageView tvDelivered,
      @NonNull TextView tvDiscount, @NonNull TextView tvEmail, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMobile, @NonNull ImageView tvOnTheWay, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrdersCount, @NonNull TextView tvPaymentMethodType,
      @NonNull ImageView tvRequested, @NonNull ImageView tvShipped,
      @NonNull TextView tvShippingCompanyName, @NonNull TextView tvShippingFees,
      @NonNull TextView tvStatus, @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnSelect = btnSelect;
    this.cvTopSelectPaymentMethod = cvTopSelectPaymentMethod;
    this.ivShippingCompanyLogo = ivShippingCompanyLogo;
    this.llDiscount = llDiscount;
    this.llShippingDetailsView = llShippingDetailsView;
    this.llStepper = llStepper;
    this.rvOrderItems = rvOrderItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCashOnDeliveryFees = tvCashOnDeliveryFees;
    this.tvConfirmationTime = tvConfirmationTime;
    this.tvDelivered = tvDelivered;
    this.tvDiscount = tvDiscount;
    this.tvEmail = tvEmail;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMobile = tvMobile;
    this.tvOnTheWay = tvOnTheWay;
    this.tvOrderId = tvOrderId;
    this.tvOrdersCount = tvOrdersCount;
    this.tvPaymentMethodType = tvPaymentMethodType;
    this.tvRequested = tvRequested;
    this.tvShipped = tvShipped;
    this.tvShippingCompanyName = tvShippingCompanyName;
    this.tvShippingFees = tvShippingFees;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the LinearLayout passed to bind, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container until some later code adds it to one.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout params during
    // inflation; attaching happens in the next step, and bind runs on the root view either way.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent with the layout params it received during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected IDs, for example a root that inflate just
   * produced or one a fragment already holds. Each lookup runs in turn, and the first ID that is
   * missing decides the exception message, even when later IDs are missing too: if btn_select and
   * tv_total are both absent, only btn_select is reported.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.action_bar;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and yields null when nothing matches; the generic return is assigned to
      // the declared type without a checked cast.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cv_top_select_payment_method;
      MaterialCardView cvTopSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cvTopSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.iv_shipping_company_logo;
      ImageView ivShippingCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShippingCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_shipping_details_view;
      LinearLayout llShippingDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llShippingDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_stepper;
      LinearLayout llStepper = ViewBindings.findChildViewById(rootView, id);
      if (llStepper == null) {
        break missingId;
      }

      id = R.id.rv_order_items;
      RecyclerView rvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItems == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is camel case, so the resource is R.id.swipeRefreshLayout
      // rather than a snake-case name.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_cash_on_delivery_fees;
      TextView tvCashOnDeliveryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOnDeliveryFees == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_time;
      TextView tvConfirmationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationTime == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      ImageView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_on_the_way;
      ImageView tvOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTheWay == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_orders_count;
      TextView tvOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersCount == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_type;
      TextView tvPaymentMethodType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodType == null) {
        break missingId;
      }

      id = R.id.tv_requested;
      ImageView tvRequested = ViewBindings.findChildViewById(rootView, id);
      if (tvRequested == null) {
        break missingId;
      }

      id = R.id.tv_shipped;
      ImageView tvShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvShipped == null) {
        break missingId;
      }

      id = R.id.tv_shipping_company_name;
      TextView tvShippingCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fees;
      TextView tvShippingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFees == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a root of another
      // type passes all null checks and then fails with ClassCastException instead of the
      // missing-view message.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, actionBar, btnSelect,
          cvTopSelectPaymentMethod, ivShippingCompanyLogo, llDiscount, llShippingDetailsView,
          llStepper, rvOrderItems, swipeRefreshLayout, tvAddress, tvCancelOrder,
          tvCashOnDeliveryFees, tvConfirmationTime, tvDelivered, tvDiscount, tvEmail, tvLastUpdate,
          tvMobile, tvOnTheWay, tvOrderId, tvOrdersCount, tvPaymentMethodType, tvRequested,
          tvShipped, tvShippingCompanyName, tvShippingFees, tvStatus, tvSubtotal, tvTotal);
    }
    // Reached only through a break, with id holding the last ID that was tried. getResourceName
    // turns that int into a readable name of the form package:id/entry, for example ending in
    // id/tv_total when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message names the resource, so the
    // failure happens at bind time rather than later, when some field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
