/*
 * Builds a typed handle over the bottom_sheet_verify_mobile layout: its LinearLayout root plus a
 * button, a code input field, a resend container and a resend text. Callers either inflate, which
 * creates the view tree and hands it to bind, or call bind directly on a tree that already exists.
 * Both paths end in the single private constructor. bind resolves every view before constructing,
 * so a built object never holds a null field.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llResendContainer;

  @NonNull
  public final TextView tvResendCode;

  private BottomSheetVerifyMobileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull EditText etCode,
      @NonNull LinearLayout llResendContainer, @NonNull TextView tvResendCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.llResendContainer = llResendContainer;
    this.tvResendCode = tvResendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use its layout parameters. Attachment is always
    // false here and is done by addView below, so the view is attached at most once. A true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.bottom_sheet_verify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVerifyMobileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are looked up in a fixed order, and id is reassigned before each lookup. If two views
    // are absent, say et_code and tv_resend_code, the break leaves id at et_code, and only that
    // one is reported.
    missingId: {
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

      id = R.id.ll_resend_container;
      LinearLayout llResendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResendContainer == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new BottomSheetVerifyMobileBinding((LinearLayout) rootView, btnNext, etCode,
          llResendContainer, tvResendCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
