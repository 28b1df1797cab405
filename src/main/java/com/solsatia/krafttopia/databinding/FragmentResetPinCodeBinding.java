/*
 * Holds typed references to the nineteen views of the fragment_reset_pin_code layout, plus its
 * ConstraintLayout root, so callers reach each view through a final field instead of repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * every id and hands the results to the private constructor, and it can also be called directly on
 * a tree inflated elsewhere. There are no static fields, so instances share no state, and each
 * instance's fields are fixed once it is built.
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

public final class FragmentResetPinCodeBinding implements ViewBinding {
  /**
   * The top view of the layout, cast to ConstraintLayout in bind; it is the one private field and
   * is exposed through getRoot.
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
  public final PinView pvConfirmPin;

  @NonNull
  public final PinView pvPin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private FragmentResetPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnNationalIdNext, @NonNull MaterialButton btnVerifyNationalIdNext,
      @NonNull EditText etNationalId, @NonNull EditText etVerificationCode,
      @NonNull ImageView image, @NonNull LinearLayout llNationalIdContainer,
      @NonNull LinearLayout llSetPinContainer, @NonNull LinearLayout llVerifyNationalIdContainer,
      @NonNull MaterialCardView materialCardView5, @NonNull PinView pvConfirmPin,
      @NonNull PinView pvPin, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendCode,
      @NonNull TextView tvUserId) {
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
    this.pvConfirmPin = pvConfirmPin;
    this.pvPin = pvPin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResendCode = tvResendCode;
    this.tvUserId = tvUserId;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root detached, so the layout's root layout_
   * attributes get no container to apply to.
   */
  @NonNull
  public static FragmentResetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentResetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent,
    // which bind needs; parent is still passed so the root gets layout params for that container.
    View root = inflater.inflate(R.layout.fragment_reset_pin_code, parent, false);
    // Attaching happens by hand after inflation, so root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id it cannot find, and ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentResetPinCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The only normal exit from this labelled block is the return at its end; each failed null
    // check breaks out and skips construction.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById looks through rootView's children and their descendants for the id, and
      // returns null when none matches.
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

      id = R.id.pv_confirm_pin;
      PinView pvConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (pvConfirmPin == null) {
        break missingId;
      }

      id = R.id.pv_pin;
      PinView pvPin = ViewBindings.findChildViewById(rootView, id);
      if (pvPin == null) {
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

      // Lookups run in the constructor's parameter order, so the error names the earliest absent
      // view; for example, if both tv_name and tv_user_id are absent, id still holds R.id.tv_name
      // when the break happens.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // Reached only after all nineteen lookups succeeded; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentResetPinCodeBinding((ConstraintLayout) rootView, actionBar, btnConfirm,
          btnNationalIdNext, btnVerifyNationalIdNext, etNationalId, etVerificationCode, image,
          llNationalIdContainer, llSetPinContainer, llVerifyNationalIdContainer, materialCardView5,
          pvConfirmPin, pvPin, tv1, tv2, tvName, tvPhoneNumber, tvResendCode, tvUserId);
    }
    // id is whatever was assigned just before the failing check, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
