/*
 * Holds direct references to the seven views of the accounts_dialog layout under a LinearLayout
 * root. Callers either call inflate, which builds the layout and hands it to bind, or call bind on
 * a view tree they already have. bind looks up every required id in a fixed order and either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * find. The fields are final and set once in the private constructor, so a binding never changes
 * which views it points at.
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
import com.google.android.material.button.MaterialButton;

public final class AccountsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private AccountsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinueAsGuest, @NonNull MaterialButton btnLoginUsingAnotherAccount,
      @NonNull ImageView ivSettings, @NonNull RecyclerView rvAccounts, @NonNull TextView tv2,
      @NonNull TextView tvSignUp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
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
  public static AccountsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that parent, while false keeps
    // the inflater from adding it, so the attach step below runs only on request; attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.accounts_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming that view, which skips the
    // constructor and reaches the throw; if all seven are found, the return exits first.
    missingId: {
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

      return new AccountsDialogBinding((LinearLayout) rootView, btnContinueAsGuest,
          btnLoginUsingAnotherAccount, ivSettings, rvAccounts, tv2, tvSignUp, tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
