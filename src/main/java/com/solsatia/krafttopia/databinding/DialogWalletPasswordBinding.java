/*
 * Holds typed references to twelve child views of the dialog_wallet_password layout under a
 * FrameLayout root: four MaterialButtons, five LinearLayouts, a PinView and two TextViews. inflate
 * creates the tree and forwards its root to bind, and bind may also be called on a tree inflated
 * elsewhere. bind resolves the ids one by one in field order and builds the binding only if all
 * twelve are present; otherwise it throws with the name of the first missing id. getRoot hands
 * back the same root that bind received.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogWalletPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddMobile;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnCustomerService;

  @NonNull
  public final MaterialButton btnWalletActivation;

  @NonNull
  public final LinearLayout llActiveContainer;

  @NonNull
  public final LinearLayout llBlockedContainer;

  @NonNull
  public final LinearLayout llMobileContainer;

  @NonNull
  public final LinearLayout llPasswordIncorrect;

  @NonNull
  public final LinearLayout llPasswordNeededContainer;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes it twelve views it has already
   * checked for null.
   */
  private DialogWalletPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddMobile, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnCustomerService, @NonNull MaterialButton btnWalletActivation,
      @NonNull LinearLayout llActiveContainer, @NonNull LinearLayout llBlockedContainer,
      @NonNull LinearLayout llMobileContainer, @NonNull LinearLayout llPasswordIncorrect,
      @NonNull LinearLayout llPasswordNeededContainer, @NonNull PinView pinView,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddMobile = btnAddMobile;
    this.btnConfirm = btnConfirm;
    this.btnCustomerService = btnCustomerService;
    this.btnWalletActivation = btnWalletActivation;
    this.llActiveContainer = llActiveContainer;
    this.llBlockedContainer = llBlockedContainer;
    this.llMobileContainer = llMobileContainer;
    this.llPasswordIncorrect = llPasswordIncorrect;
    this.llPasswordNeededContainer = llPasswordNeededContainer;
    this.pinView = pinView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent because with true it returns
    // the parent instead of the inflated root, which bind needs; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_wallet_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups stop at the first failure; e.g. if btn_add_mobile and btn_confirm are found but
    // btn_customer_service is not, id still holds R.id.btn_customer_service when the break lands,
    // that name goes into the message, and the remaining nine ids are never searched.
    missingId: {
      id = R.id.btn_add_mobile;
      MaterialButton btnAddMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMobile == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_customer_service;
      MaterialButton btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_wallet_activation;
      MaterialButton btnWalletActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletActivation == null) {
        break missingId;
      }

      id = R.id.ll_active_container;
      LinearLayout llActiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActiveContainer == null) {
        break missingId;
      }

      id = R.id.ll_blocked_container;
      LinearLayout llBlockedContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockedContainer == null) {
        break missingId;
      }

      id = R.id.ll_mobile_container;
      LinearLayout llMobileContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMobileContainer == null) {
        break missingId;
      }

      id = R.id.ll_password_incorrect;
      LinearLayout llPasswordIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordIncorrect == null) {
        break missingId;
      }

      id = R.id.ll_password_needed_container;
      LinearLayout llPasswordNeededContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordNeededContainer == null) {
        break missingId;
      }

      // Unlike its neighbours this id is spelled in camel case, and the R.id constant must match
      // the resource spelling exactly for the lookup to compile.
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all twelve views are non-null; the cast throws ClassCastException if the
      // root given to bind is not a FrameLayout.
      return new DialogWalletPasswordBinding((FrameLayout) rootView, btnAddMobile, btnConfirm,
          btnCustomerService, btnWalletActivation, llActiveContainer, llBlockedContainer,
          llMobileContainer, llPasswordIncorrect, llPasswordNeededContainer, pinView,
          tvForgetPassword, tvTitle);
    }
    // Converts the failing id into its resource name so the exception message identifies the
    // absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
