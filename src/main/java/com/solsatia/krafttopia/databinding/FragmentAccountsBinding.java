/*
 * Binds the fragment_accounts layout: a LinearLayout root and eight child views, namely a toolbar,
 * two MaterialButtons, an ImageView, a RecyclerView and three TextViews. inflate produces the tree
 * and hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind checks each
 * id in field order and returns a binding only when all eight are found; otherwise it throws with
 * the name of the first missing id, so callers never see a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnContinueAsGuest;

  @NonNull
  public final MaterialButton btnLoginUsingAnotherAccount;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after checking all eight lookups, is the only way to create an instance.
   */
  private FragmentAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnContinueAsGuest,
      @NonNull MaterialButton btnLoginUsingAnotherAccount, @NonNull ImageView ivSettings,
      @NonNull RecyclerView rvAccounts, @NonNull TextView tv2, @NonNull TextView tvSignUp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnContinueAsGuest = btnContinueAsGuest;
    this.btnLoginUsingAnotherAccount = btnLoginUsingAnotherAccount;
    this.ivSettings = ivSettings;
    this.rvAccounts = rvAccounts;
    this.tv2 = tv2;
    this.tvSignUp = tvSignUp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater would return the parent, not the
    // root that bind must search; the parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Only the first missing view is reported; e.g. if action_bar, btn_continue_as_guest and
    // btn_login_using_another_account resolve but iv_settings does not, the message names
    // iv_settings and the four later ids are never searched.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_continue_as_guest;
      MaterialButton btnContinueAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAsGuest == null) {
        break missingId;
      }

      id = R.id.btn_login_using_another_account;
      MaterialButton btnLoginUsingAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginUsingAnotherAccount == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout, else ClassCastException is
      // thrown after all lookups have passed.
      return new FragmentAccountsBinding((LinearLayout) rootView, actionBar, btnContinueAsGuest,
          btnLoginUsingAnotherAccount, ivSettings, rvAccounts, tv2, tvSignUp, tvTitle);
    }
    // Reached only by a break; the resource name replaces the bare id number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
