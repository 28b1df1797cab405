/*
 * Gives typed, non-null references to the views of the fragment_set_pin_code layout, so callers
 * need no lookups of their own. Both inflate methods build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order, then either
 * constructs the binding or throws an exception naming the first id it could not find. The
 * constructor is private and is called only from bind after every lookup succeeds, so each public
 * field of an instance holds a view found under the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; an instance holds
 * only view references and has no other state.
 */
public final class FragmentSetPinCodeBinding implements ViewBinding {
  /**
   * The layout root is not looked up by id: it is the view passed to bind, cast to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnNationalIdNext;

  @NonNull
  public final MaterialButton btnVerifyNationalIdNext;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llNationalIdContainer;

  @NonNull
  public final LinearLayout llSetPinContainer;

  @NonNull
  public final LinearLayout llVerifyNationalIdContainer;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final PinView pinConfirmPassword;

  @NonNull
  public final PinView pinPassword;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPasswordsMatching;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so an instance can only come from bind, which calls this after all 21 lookups return
   * non-null; the arguments are stored as passed, with no further checks.
   */
  private FragmentSetPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnNationalIdNext, @NonNull MaterialButton btnVerifyNationalIdNext,
      @NonNull EditText etNationalId, @NonNull EditText etVerificationCode,
      @NonNull ImageView image, @NonNull LinearLayout llNationalIdContainer,
      @NonNull LinearLayout llSetPinContainer, @NonNull LinearLayout llVerifyNationalIdContainer,
      @NonNull MaterialCardView materialCardView5, @NonNull PinView pinConfirmPassword,
      @NonNull PinView pinPassword, @NonNull PinView pinView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvName, @NonNull TextView tvPasswordsMatching,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendCode, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.btnNationalIdNext = btnNationalIdNext;
    this.btnVerifyNationalIdNext = btnVerifyNationalIdNext;
    this.etNationalId = etNationalId;
    this.etVerificationCode = etVerificationCode;
    this.image = image;
    this.llNationalIdContainer = llNationalIdContainer;
    this.llSetPinContainer = llSetPinContainer;
    this.llVerifyNationalIdContainer = llVerifyNationalIdContainer;
    this.materialCardView5 = materialCardView5;
    this.pinConfirmPassword = pinConfirmPassword;
    this.pinPassword = pinPassword;
    this.pinView = pinView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvPasswordsMatching = tvPasswordsMatching;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResendCode = tvResendCode;
    this.tvUserId = tvUserId;
  }

  /**
   * When the instance came from inflate, this is the top-level view of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached, and it gets no layout params
   * from a parent, so its XML layout_ attributes have nothing to build them.
   */
  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when the caller wants attaching. The parent still supplies the
    // root's layout params, and the call returns the inflated root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_set_pin_code, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ViewBindings.findChildViewById call searches below rootView and skips rootView itself.
   * The result is generic, so a view found with the right id but the wrong class fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentSetPinCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order decides which error appears. If btn_confirm and tv_user_id are both
      // absent, the block exits at btn_confirm, so only that id is reported and the later ids are
      // never searched.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_national_id_next;
      MaterialButton btnNationalIdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNationalIdNext == null) {
        break missingId;
      }

      id = R.id.btn_verify_national_id_next;
      MaterialButton btnVerifyNationalIdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyNationalIdNext == null) {
        break missingId;
      }

      id = R.id.et_national_id;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_national_id_container;
      LinearLayout llNationalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNationalIdContainer == null) {
        break missingId;
      }

      id = R.id.ll_set_pin_container;
      LinearLayout llSetPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSetPinContainer == null) {
        break missingId;
      }

      id = R.id.ll_verify_national_id_container;
      LinearLayout llVerifyNationalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyNationalIdContainer == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.pinConfirmPassword;
      PinView pinConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinConfirmPassword == null) {
        break missingId;
      }

      id = R.id.pinPassword;
      PinView pinPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinPassword == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_passwords_matching;
      TextView tvPasswordsMatching = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordsMatching == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentSetPinCodeBinding((ConstraintLayout) rootView, actionBar, btnConfirm,
          btnNationalIdNext, btnVerifyNationalIdNext, etNationalId, etVerificationCode, image,
          llNationalIdContainer, llSetPinContainer, llVerifyNationalIdContainer, materialCardView5,
          pinConfirmPassword, pinPassword, pinView, tv1, tv2, tvName, tvPasswordsMatching,
          tvPhoneNumber, tvResendCode, tvUserId);
    }
    // Here id still holds the lookup that failed, and getResourceName turns that integer into its
    // package:type/entry name. A missing btn_confirm is therefore reported with a name ending in
    // id/btn_confirm rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return contract, so a broken layout fails at bind time
    // instead of on a later field access, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
