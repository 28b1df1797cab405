package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentGiftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToSetting;

  @NonNull
  public final MaterialButton btnScanNow;

  @NonNull
  public final ConstraintLayout clEmptyGifts;

  @NonNull
  public final ConstraintLayout clGoToSettings;

  private FragmentGiftsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoToSetting, @NonNull MaterialButton btnScanNow,
      @NonNull ConstraintLayout clEmptyGifts, @NonNull ConstraintLayout clGoToSettings) {
    this.rootView = rootView;
    this.btnGoToSetting = btnGoToSetting;
    this.btnScanNow = btnScanNow;
    this.clEmptyGifts = clEmptyGifts;
    this.clGoToSettings = clGoToSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_to_setting;
      MaterialButton btnGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSetting == null) {
        break missingId;
      }

      id = R.id.btn_scan_now;
      MaterialButton btnScanNow = ViewBindings.findChildViewById(rootView, id);
      if (btnScanNow == null) {
        break missingId;
      }

      id = R.id.cl_empty_gifts;
      ConstraintLayout clEmptyGifts = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyGifts == null) {
        break missingId;
      }

      id = R.id.cl_go_to_settings;
      ConstraintLayout clGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (clGoToSettings == null) {
        break missingId;
      }

      return new FragmentGiftsBinding((LinearLayout) rootView, btnGoToSetting, btnScanNow,
          clEmptyGifts, clGoToSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
