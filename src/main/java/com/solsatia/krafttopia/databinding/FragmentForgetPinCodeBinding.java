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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.solsatia.krafttopia.R;

/**
 * Views of the forgotten-PIN steps. Each step has its own container: national id, code check and
 * the new PIN.
 */
public final class FragmentForgetPinCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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
  public final PinView pvConfirmPin;

  @NonNull
  public final PinView pvPin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUserId;

  private FragmentForgetPinCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnNationalIdNext,
      @NonNull MaterialButton btnVerifyNationalIdNext, @NonNull EditText etNationalId,
      @NonNull EditText etVerificationCode, @NonNull ImageView image,
      @NonNull LinearLayout llNationalIdContainer, @NonNull LinearLayout llSetPinContainer,
      @NonNull LinearLayout llVerifyNationalIdContainer, @NonNull PinView pvConfirmPin,
      @NonNull PinView pvPin, @NonNull TextView tvName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNationalIdNext = btnNationalIdNext;
    this.btnVerifyNationalIdNext = btnVerifyNationalIdNext;
    this.etNationalId = etNationalId;
    this.etVerificationCode = etVerificationCode;
    this.image = image;
    this.llNationalIdContainer = llNationalIdContainer;
    this.llSetPinContainer = llSetPinContainer;
    this.llVerifyNationalIdContainer = llVerifyNationalIdContainer;
    this.pvConfirmPin = pvConfirmPin;
    this.pvPin = pvPin;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPinCodeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      return new FragmentForgetPinCodeBinding((NestedScrollView) rootView, btnConfirm,
          btnNationalIdNext, btnVerifyNationalIdNext, etNationalId, etVerificationCode, image,
          llNationalIdContainer, llSetPinContainer, llVerifyNationalIdContainer, pvConfirmPin,
          pvPin, tvName, tvPhoneNumber, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
