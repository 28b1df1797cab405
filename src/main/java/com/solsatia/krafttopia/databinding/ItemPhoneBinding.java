/*
 * Holds typed references to the views of the item_phone layout so callers need not look them up
 * again. Both inflate overloads build the layout and pass its root to bind, which finds seven
 * required children by id in a fixed order and stops at the first one that is absent. A binding is
 * only created when every lookup succeeds, so each public field is non-null for the life of the
 * object. The root is cast to ConstraintLayout, so bind expects the layout's top element to be
 * that type.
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

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvMakePrimary;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvVerificationState;

  @NonNull
  public final TextView tvVerifyMobile;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ItemPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivDelete, @NonNull TextView tvMakePrimary, @NonNull TextView tvPhone,
      @NonNull TextView tvPrimary, @NonNull TextView tvVerificationState,
      @NonNull TextView tvVerifyMobile) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.tvMakePrimary = tvMakePrimary;
    this.tvPhone = tvPhone;
    this.tvPrimary = tvPrimary;
    this.tvVerificationState = tvVerificationState;
    this.tvVerifyMobile = tvVerifyMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that suit it; attaching
    // is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so after a break it names the missing
      // view; if tv_phone is absent, id holds R.id.tv_phone and the three views already found are
      // dropped.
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

      id = R.id.tv_make_primary;
      TextView tvMakePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvMakePrimary == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      id = R.id.tv_verify_mobile;
      TextView tvVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMobile == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new ItemPhoneBinding((ConstraintLayout) rootView, icon, ivDelete, tvMakePrimary,
          tvPhone, tvPrimary, tvVerificationState, tvVerifyMobile);
    }
    // Turns the numeric id into a name such as "com.solsatia.krafttopia:id/tv_phone" so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
