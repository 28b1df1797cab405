/*
 * Wraps the view tree of the transfer layout and gives typed references to its toolbar, three
 * buttons, three edit texts, two images, a card container and three text views. inflate builds the
 * tree from fragment_transfer and hands it to bind, and bind also accepts a tree inflated
 * elsewhere. bind resolves the thirteen children one at a time and records in id the view it is
 * seeking. It either returns a binding with every field non-null or throws a NullPointerException
 * naming the first absent view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and set once, and the constructor is private, so instances come only from
 * bind after every lookup has succeeded.
 */
public final class FragmentTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnFindWallet;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final MaterialButton btnWalletFounded;

  @NonNull
  public final EditText etAmountToPay;

  @NonNull
  public final EditText etRechargeAmount;

  @NonNull
  public final EditText etWalletId;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivWalletOwnerImage;

  @NonNull
  public final MaterialCardView llFoundWalletContainer;

  @NonNull
  public final TextView tvAllowed;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvWalletOwnerName;

  /**
   * Stores each argument unchanged; its callers have already null-checked every view.
   */
  private FragmentTransferBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnFindWallet,
      @NonNull MaterialButton btnTransfer, @NonNull MaterialButton btnWalletFounded,
      @NonNull EditText etAmountToPay, @NonNull EditText etRechargeAmount,
      @NonNull EditText etWalletId, @NonNull ImageView ivScan, @NonNull ImageView ivWalletOwnerImage,
      @NonNull MaterialCardView llFoundWalletContainer, @NonNull TextView tvAllowed,
      @NonNull TextView tvError, @NonNull TextView tvWalletOwnerName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnFindWallet = btnFindWallet;
    this.btnTransfer = btnTransfer;
    this.btnWalletFounded = btnWalletFounded;
    this.etAmountToPay = etAmountToPay;
    this.etRechargeAmount = etRechargeAmount;
    this.etWalletId = etWalletId;
    this.ivScan = ivScan;
    this.ivWalletOwnerImage = ivWalletOwnerImage;
    this.llFoundWalletContainer = llFoundWalletContainer;
    this.tvAllowed = tvAllowed;
    this.tvError = tvError;
    this.tvWalletOwnerName = tvWalletOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller places
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and addView runs afterwards, so bind receives the layout's own
    // root; when attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A labelled block: any failed lookup breaks out with id still naming that view and skips the
    // return, and only a full pass through all thirteen lookups reaches the constructor.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById returns its result typed to the variable it is assigned to, so a view
      // with this id but a different class throws ClassCastException here rather than breaking
      // out.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported; for example, if both btn_transfer and tv_error are absent, the message names
      // btn_transfer.
      id = R.id.btn_find_wallet;
      MaterialButton btnFindWallet = ViewBindings.findChildViewById(rootView, R.id.btn_find_wallet);
      if (btnFindWallet == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, R.id.btn_transfer);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btn_wallet_founded;
      MaterialButton btnWalletFounded = ViewBindings.findChildViewById(rootView, R.id.btn_wallet_founded);
      if (btnWalletFounded == null) {
        break missingId;
      }

      id = R.id.et_amount_to_pay;
      EditText etAmountToPay = ViewBindings.findChildViewById(rootView, R.id.et_amount_to_pay);
      if (etAmountToPay == null) {
        break missingId;
      }

      id = R.id.et_recharge_amount;
      EditText etRechargeAmount = ViewBindings.findChildViewById(rootView, R.id.et_recharge_amount);
      if (etRechargeAmount == null) {
        break missingId;
      }

      id = R.id.et_wallet_id;
      EditText etWalletId = ViewBindings.findChildViewById(rootView, R.id.et_wallet_id);
      if (etWalletId == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_wallet_owner_image;
      ImageView ivWalletOwnerImage = ViewBindings.findChildViewById(rootView, R.id.iv_wallet_owner_image);
      if (ivWalletOwnerImage == null) {
        break missingId;
      }

      id = R.id.ll_found_wallet_container;
      MaterialCardView llFoundWalletContainer = ViewBindings.findChildViewById(rootView, R.id.ll_found_wallet_container);
      if (llFoundWalletContainer == null) {
        break missingId;
      }

      id = R.id.tv_allowed;
      TextView tvAllowed = ViewBindings.findChildViewById(rootView, R.id.tv_allowed);
      if (tvAllowed == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_wallet_owner_name;
      TextView tvWalletOwnerName = ViewBindings.findChildViewById(rootView, R.id.tv_wallet_owner_name);
      if (tvWalletOwnerName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all the children were found.
      return new FragmentTransferBinding((LinearLayout) rootView, actionBar, btnFindWallet,
          btnTransfer, btnWalletFounded, etAmountToPay, etRechargeAmount, etWalletId, ivScan,
          ivWalletOwnerImage, llFoundWalletContainer, tvAllowed, tvError, tvWalletOwnerName);
    }
    // Runs only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives package:type/entry, e.g. com.solsatia.krafttopia:id/tv_error, so
    // the message shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
