/*
 * Binds the account deletion layout, under a ConstraintLayout root, to fields for its toolbar,
 * four MaterialButtons and three text views. Creation runs from inflate to bind to the private
 * constructor. bind checks the eight children by ID in declaration order and reports only the
 * first missing one. The public fields are final and set once, so code using the binding reaches
 * these views directly instead of searching the tree again.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton customerErvice;

  /**
   * Typed here as a MaterialButton. If the view with this ID is not a MaterialButton, the
   * assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final MaterialButton deactivateAccountForDays;

  @NonNull
  public final MaterialButton device;

  @NonNull
  public final MaterialButton logOut;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvDeleteAccount;

  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton customerErvice,
      @NonNull MaterialButton deactivateAccountForDays, @NonNull MaterialButton device,
      @NonNull MaterialButton logOut, @NonNull TextView textView68, @NonNull TextView textView70,
      @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.customerErvice = customerErvice;
    this.deactivateAccountForDays = deactivateAccountForDays;
    this.device = device;
    this.logOut = logOut;
    this.textView68 = textView68;
    this.textView70 = textView70;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives an unattached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the exception code.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.customer_ervice;
      MaterialButton customerErvice = ViewBindings.findChildViewById(rootView, id);
      if (customerErvice == null) {
        break missingId;
      }

      id = R.id.deactivate_account_for_days;
      MaterialButton deactivateAccountForDays = ViewBindings.findChildViewById(rootView, id);
      if (deactivateAccountForDays == null) {
        break missingId;
      }

      id = R.id.device;
      MaterialButton device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.log_out;
      MaterialButton logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, actionBar, customerErvice,
          deactivateAccountForDays, device, logOut, textView68, textView70, tvDeleteAccount);
    }
    // id names only the first failure. For example, if textView70 and tv_delete_account are both
    // absent, the break at textView70 means the message names textView70 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
