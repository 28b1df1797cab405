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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.solsatia.krafttopia.R;

/**
 * Views of the code entry screen shared by email, phone and forgot-password verification. The
 * resend link sits in its container, shown when the countdown ends.
 */
public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnDeleteAccount;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llResendContainer;

  @NonNull
  public final TextView tvEditEmail;

  @NonNull
  public final TextView tvReSendIn;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  private FragmentVerificationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnDeleteAccount,
      @NonNull MaterialButton btnNext, @NonNull EditText etCode, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llResendContainer, @NonNull TextView tvEditEmail,
      @NonNull TextView tvReSendIn, @NonNull TextView tvResendCode, @NonNull TextView tvTitle,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.ivLogo = ivLogo;
    this.llResendContainer = llResendContainer;
    this.tvEditEmail = tvEditEmail;
    this.tvReSendIn = tvReSendIn;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      MaterialButton btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_resend_container;
      LinearLayout llResendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResendContainer == null) {
        break missingId;
      }

      id = R.id.tv_edit_email;
      TextView tvEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tv_re_send_in;
      TextView tvReSendIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendIn == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new FragmentVerificationBinding((NestedScrollView) rootView, actionBar,
          btnDeleteAccount, btnNext, etCode, ivLogo, llResendContainer, tvEditEmail, tvReSendIn,
          tvResendCode, tvTitle, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
