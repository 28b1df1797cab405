/*
 * Binds the account deactivation layout, under a ConstraintLayout root, to fields for its toolbar,
 * three MaterialButtons and two text views. inflate builds the view tree and routes it through
 * bind. bind finds all six children by ID in declaration order and constructs the binding, or
 * throws naming the first absent ID. Each field name follows its layout ID, so customer_ervice
 * becomes customerErvice.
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

public final class FragmentDeactivateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton customerErvice;

  /**
   * Typed here as a TextView. The delete-account binding types the same ID as a MaterialButton, so
   * each binding depends only on the type that its own layout gives this ID.
   */
  @NonNull
  public final TextView deactivateAccountForDays;

  @NonNull
  public final MaterialButton device;

  @NonNull
  public final MaterialButton logOut;

  @NonNull
  public final TextView textView68;

  private FragmentDeactivateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton customerErvice,
      @NonNull TextView deactivateAccountForDays, @NonNull MaterialButton device,
      @NonNull MaterialButton logOut, @NonNull TextView textView68) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.customerErvice = customerErvice;
    this.deactivateAccountForDays = deactivateAccountForDays;
    this.device = device;
    this.logOut = logOut;
    this.textView68 = textView68;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. addView does the attaching, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deactivate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The constant must match the layout ID exactly as it is spelled, customer_ervice, or this
      // lookup and bind fail.
      id = R.id.customer_ervice;
      MaterialButton customerErvice = ViewBindings.findChildViewById(rootView, id);
      if (customerErvice == null) {
        break missingId;
      }

      id = R.id.deactivate_account_for_days;
      TextView deactivateAccountForDays = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires a ConstraintLayout root. A different root type throws ClassCastException
      // after every lookup has passed.
      return new FragmentDeactivateAccountBinding((ConstraintLayout) rootView, actionBar,
          customerErvice, deactivateAccountForDays, device, logOut, textView68);
    }
    // For example, if device is missing, id was set to R.id.device just before that lookup failed,
    // so the message names device even though log_out and textView68 were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
