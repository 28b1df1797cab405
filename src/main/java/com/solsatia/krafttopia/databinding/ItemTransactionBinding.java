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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solsatia.krafttopia.R;

/**
 * Views of item_transaction: one deposit or withdraw row, with the loading placeholder below it.
 */
public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabStatus;

  @NonNull
  public final ItemTransactionPlaceholderBinding itemTransactionPlaceholder;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llWalletOwnerName;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWalletOwnerName;

  @NonNull
  public final TextView tvWalletOwnerNameLabel;

  private ItemTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabStatus,
      @NonNull ItemTransactionPlaceholderBinding itemTransactionPlaceholder,
      @NonNull LinearLayout llOrderId, @NonNull LinearLayout llWalletOwnerName,
      @NonNull TextView tvCost, @NonNull TextView tvDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvWalletOwnerName,
      @NonNull TextView tvWalletOwnerNameLabel) {
    this.rootView = rootView;
    this.fabStatus = fabStatus;
    this.itemTransactionPlaceholder = itemTransactionPlaceholder;
    this.llOrderId = llOrderId;
    this.llWalletOwnerName = llWalletOwnerName;
    this.tvCost = tvCost;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvWalletOwnerName = tvWalletOwnerName;
    this.tvWalletOwnerNameLabel = tvWalletOwnerNameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fab_status;
      FloatingActionButton fabStatus = ViewBindings.findChildViewById(rootView, id);
      if (fabStatus == null) {
        break missingId;
      }

      id = R.id.item_transaction_placeholder;
      View itemTransactionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionPlaceholder == null) {
        break missingId;
      }
      ItemTransactionPlaceholderBinding binding_itemTransactionPlaceholder = ItemTransactionPlaceholderBinding.bind(itemTransactionPlaceholder);

      id = R.id.ll_order_id;
      LinearLayout llOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.ll_wallet_owner_name;
      LinearLayout llWalletOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (llWalletOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_wallet_owner_name;
      TextView tvWalletOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_owner_name_label;
      TextView tvWalletOwnerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOwnerNameLabel == null) {
        break missingId;
      }

      return new ItemTransactionBinding((LinearLayout) rootView, fabStatus,
          binding_itemTransactionPlaceholder, llOrderId, llWalletOwnerName, tvCost, tvDate,
          tvOrderId, tvStatus, tvWalletOwnerName, tvWalletOwnerNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
