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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solsatia.krafttopia.R;

/**
 * Views of fragment_wallet: the balance cards, the wallet actions and the last transactions.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnTransactions;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final MaterialCardView cardChangePasscode;

  @NonNull
  public final ImageView ivNoTransaction;

  @NonNull
  public final RecyclerView rvBalances;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView tvNoTransaction;

  @NonNull
  public final TextView tvSeeAll;

  private FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRecharge,
      @NonNull MaterialButton btnTransactions, @NonNull MaterialButton btnTransfer,
      @NonNull MaterialCardView cardChangePasscode, @NonNull ImageView ivNoTransaction,
      @NonNull RecyclerView rvBalances, @NonNull RecyclerView rvTransactions,
      @NonNull TextView tvNoTransaction, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.btnTransactions = btnTransactions;
    this.btnTransfer = btnTransfer;
    this.cardChangePasscode = cardChangePasscode;
    this.ivNoTransaction = ivNoTransaction;
    this.rvBalances = rvBalances;
    this.rvTransactions = rvTransactions;
    this.tvNoTransaction = tvNoTransaction;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_transactions;
      MaterialButton btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.card_change_passcode;
      MaterialCardView cardChangePasscode = ViewBindings.findChildViewById(rootView, id);
      if (cardChangePasscode == null) {
        break missingId;
      }

      id = R.id.iv_no_transaction;
      ImageView ivNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTransaction == null) {
        break missingId;
      }

      id = R.id.rv_balances;
      RecyclerView rvBalances = ViewBindings.findChildViewById(rootView, id);
      if (rvBalances == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.tv_no_transaction;
      TextView tvNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransaction == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, btnRecharge, btnTransactions,
          btnTransfer, cardChangePasscode, ivNoTransaction, rvBalances, rvTransactions,
          tvNoTransaction, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
