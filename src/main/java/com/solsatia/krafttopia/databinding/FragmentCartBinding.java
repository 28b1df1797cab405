package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.fragment_cart: placeholder, empty-cart view, item and warning lists,
 * totals and the proceed-to-checkout card.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final Button btnProceedToCheckout;

  @NonNull
  public final MaterialCardView cardProceedToCheckout;

  @NonNull
  public final TextView cartItems;

  @NonNull
  public final NestedScrollView llDataContainer;

  @NonNull
  public final LinearLayout llEmptyCart;

  @NonNull
  public final ShimmerFrameLayout llPlaceholder;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final RecyclerView rvWarnings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyCartMessage;

  @NonNull
  public final TextView tvShippingFees;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  private FragmentCartBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinueShopping, @NonNull Button btnProceedToCheckout,
      @NonNull MaterialCardView cardProceedToCheckout, @NonNull TextView cartItems,
      @NonNull NestedScrollView llDataContainer, @NonNull LinearLayout llEmptyCart,
      @NonNull ShimmerFrameLayout llPlaceholder, @NonNull RecyclerView rvCart,
      @NonNull RecyclerView rvWarnings, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmptyCartMessage, @NonNull TextView tvShippingFees,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnContinueShopping = btnContinueShopping;
    this.btnProceedToCheckout = btnProceedToCheckout;
    this.cardProceedToCheckout = cardProceedToCheckout;
    this.cartItems = cartItems;
    this.llDataContainer = llDataContainer;
    this.llEmptyCart = llEmptyCart;
    this.llPlaceholder = llPlaceholder;
    this.rvCart = rvCart;
    this.rvWarnings = rvWarnings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyCartMessage = tvEmptyCartMessage;
    this.tvShippingFees = tvShippingFees;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.btn_proceed_to_checkout;
      Button btnProceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToCheckout == null) {
        break missingId;
      }

      id = R.id.card_proceed_to_checkout;
      MaterialCardView cardProceedToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cardProceedToCheckout == null) {
        break missingId;
      }

      id = R.id.cart_items;
      TextView cartItems = ViewBindings.findChildViewById(rootView, id);
      if (cartItems == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      NestedScrollView llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty_cart;
      LinearLayout llEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCart == null) {
        break missingId;
      }

      id = R.id.ll_placeholder;
      ShimmerFrameLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_cart;
      RecyclerView rvCart = ViewBindings.findChildViewById(rootView, id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.rv_warnings;
      RecyclerView rvWarnings = ViewBindings.findChildViewById(rootView, id);
      if (rvWarnings == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_cart_message;
      TextView tvEmptyCartMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCartMessage == null) {
        break missingId;
      }

      id = R.id.tv_shipping_fees;
      TextView tvShippingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFees == null) {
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

      return new FragmentCartBinding((LinearLayout) rootView, btnContinueShopping,
          btnProceedToCheckout, cardProceedToCheckout, cartItems, llDataContainer, llEmptyCart,
          llPlaceholder, rvCart, rvWarnings, swipeRefreshLayout, tvEmptyCartMessage, tvShippingFees,
          tvSubtotal, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
