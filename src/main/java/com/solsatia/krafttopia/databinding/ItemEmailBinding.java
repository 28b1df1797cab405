/*
 * Wraps the item_email layout by inflating it or taking an existing view tree, then looking up its
 * seven child views by id and holding them as public final fields beside the root
 * ConstraintLayout. Both inflate overloads end in bind, so every route checks the same views in
 * the same order. bind either returns an object with every field set or throws, so a caller never
 * receives a binding with a null field.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

/**
 * Instances come only from bind because the constructor is private, and each instance keeps the
 * one view tree it was bound to.
 */
public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMakePrimary;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvVerificationState;

  @NonNull
  public final TextView tvVerifyEmail;

  private ItemEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivDelete, @NonNull TextView tvEmail, @NonNull TextView tvMakePrimary,
      @NonNull TextView tvPrimary, @NonNull TextView tvVerificationState,
      @NonNull TextView tvVerifyEmail) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.tvEmail = tvEmail;
    this.tvMakePrimary = tvMakePrimary;
    this.tvPrimary = tvPrimary;
    this.tvVerificationState = tvVerificationState;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params taken from any parent and
   * is left unattached.
   */
  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params even if
   * attachToParent is false. When attachToParent is true the parent must not be null, since
   * addView is then called on it.
   */
  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the view separately, so root is always the layout's own
    // root and never the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order. If tv_email and tv_primary are both absent, id still
      // holds R.id.tv_email at the break, so the message names tv_email and tv_primary is never
      // searched.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_make_primary;
      TextView tvMakePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePrimary == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_verification_state;
      TextView tvVerificationState = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationState == null) {
        break missingId;
      }

      id = R.id.tv_verify_email;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException here, after all seven lookups have passed, instead of the missing-view
      // exception.
      return new ItemEmailBinding((ConstraintLayout) rootView, icon, ivDelete, tvEmail,
          tvMakePrimary, tvPrimary, tvVerificationState, tvVerifyEmail);
    }
    // getResourceName gives the full name, e.g. "com.solsatia.krafttopia:id/tv_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
