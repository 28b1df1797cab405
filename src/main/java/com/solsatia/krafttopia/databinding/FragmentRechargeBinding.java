/*
 * Binds thirteen child views of one inflated layout, whose root is a LinearLayout, to typed public
 * fields so callers can use them without their own id lookups. The two inflate overloads inflate
 * the layout and pass its root to bind, and bind is the only caller of the private constructor.
 * bind checks all thirteen ids in a fixed order and either returns a fully populated instance or
 * throws naming the first id it could not find, so holders of an instance can use every field
 * without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentRechargeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnFindWallet;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnWalletFounded;

  @NonNull
  public final MaterialCardView cvOtherWallet;

  @NonNull
  public final MaterialCardView cvRechargeYourAccountBalance;

  @NonNull
  public final ImageView ivOtherWallet;

  @NonNull
  public final ImageView ivRechargeYourAccountBalance;

  @NonNull
  public final ImageView ivWalletOwnerImage;

  /**
   * A MaterialCardView although named with an ll prefix; bind casts the found view to this type,
   * so changing that layout element's class means changing this field's type too.
   */
  @NonNull
  public final MaterialCardView llFoundWalletContainer;

  /**
   * Unlike llFoundWalletContainer, this one is declared as a LinearLayout.
   */
  @NonNull
  public final LinearLayout llOtherWalletContainer;

  @NonNull
  public final TextView tvWalletOwnerId;

  @NonNull
  public final TextView tvWalletOwnerName;

  /**
   * Private so every instance passes through bind, which has rejected any null view before calling
   * it.
   */
  private FragmentRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnFindWallet,
      @NonNull MaterialButton btnRecharge, @NonNull MaterialButton btnWalletFounded,
      @NonNull MaterialCardView cvOtherWallet, @NonNull MaterialCardView cvRechargeYourAccountBalance,
      @NonNull ImageView ivOtherWallet, @NonNull ImageView ivRechargeYourAccountBalance,
      @NonNull ImageView ivWalletOwnerImage, @NonNull MaterialCardView llFoundWalletContainer,
      @NonNull LinearLayout llOtherWalletContainer, @NonNull TextView tvWalletOwnerId,
      @NonNull TextView tvWalletOwnerName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnFindWallet = btnFindWallet;
    this.btnRecharge = btnRecharge;
    this.btnWalletFounded = btnWalletFounded;
    this.cvOtherWallet = cvOtherWallet;
    this.cvRechargeYourAccountBalance = cvRechargeYourAccountBalance;
    this.ivOtherWallet = ivOtherWallet;
    this.ivRechargeYourAccountBalance = ivRechargeYourAccountBalance;
    this.ivWalletOwnerImage = ivWalletOwnerImage;
    this.llFoundWalletContainer = llFoundWalletContainer;
    this.llOtherWalletContainer = llOtherWalletContainer;
    this.tvWalletOwnerId = tvWalletOwnerId;
    this.tvWalletOwnerName = tvWalletOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root is returned detached and
   * without parent-derived layout params.
   */
  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's root itself; the parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout holding all thirteen ids among its descendants; a missing
   * id leads to NullPointerException naming it, a root of another type to ClassCastException at
   * the final cast.
   */
  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the block ends at the first miss, so with btn_recharge and
    // tv_wallet_owner_name both absent only btn_recharge appears in the message.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_find_wallet;
      MaterialButton btnFindWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnFindWallet == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_wallet_founded;
      MaterialButton btnWalletFounded = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletFounded == null) {
        break missingId;
      }

      id = R.id.cv_other_wallet;
      MaterialCardView cvOtherWallet = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherWallet == null) {
        break missingId;
      }

      id = R.id.cv_recharge_your_account_balance;
      MaterialCardView cvRechargeYourAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvRechargeYourAccountBalance == null) {
        break missingId;
      }

      id = R.id.iv_other_wallet;
      ImageView ivOtherWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherWallet == null) {
        break missingId;
      }

      id = R.id.iv_recharge_your_account_balance;
      ImageView ivRechargeYourAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeYourAccountBalance == null) {
        break missingId;
      }

      id = R.id.iv_wallet_owner_image;
      ImageView ivWalletOwnerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletOwnerImage == null) {
        break missingId;
      }

      // The found view is cast to MaterialCardView on assignment; a view with this id but another
      // class throws ClassCastException rather than taking the missing-id path.
      id = R.id.ll_found_wallet_container;
      MaterialCardView llFoundWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFoundWalletContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_wallet_container;
      LinearLayout llOtherWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherWalletContainer == null) {
        break missingId;
      }

      id = R.id.tv_wallet_owner_id;
      TextView tvWalletOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOwnerId == null) {
        break missingId;
      }

      id = R.id.tv_wallet_owner_name;
      TextView tvWalletOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletOwnerName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root is cast to LinearLayout
      // here.
      return new FragmentRechargeBinding((LinearLayout) rootView, actionBar, btnFindWallet,
          btnRecharge, btnWalletFounded, cvOtherWallet, cvRechargeYourAccountBalance, ivOtherWallet,
          ivRechargeYourAccountBalance, ivWalletOwnerImage, llFoundWalletContainer,
          llOtherWalletContainer, tvWalletOwnerId, tvWalletOwnerName);
    }
    // id still holds the last value assigned, the one whose lookup failed, and getResourceName
    // converts it to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
