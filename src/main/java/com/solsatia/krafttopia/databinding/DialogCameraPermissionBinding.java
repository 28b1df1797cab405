/*
 * Binds the dialog_camera_permission layout to a FrameLayout root and four required children: two
 * MaterialButtons, an ImageView and a TextView. The two inflate overloads differ only in whether a
 * parent is supplied and whether the view is attached to it. Both hand the root to bind, which
 * collects the children and builds the instance through the private constructor. A binding
 * therefore never exists with a missing child.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAllowCameraPermission;

  @NonNull
  public final MaterialButton btnNoCameraPermission;

  @NonNull
  public final ImageView ivCameraPermission;

  @NonNull
  public final TextView tvCameraPermission;

  private DialogCameraPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAllowCameraPermission,
      @NonNull MaterialButton btnNoCameraPermission, @NonNull ImageView ivCameraPermission,
      @NonNull TextView tvCameraPermission) {
    this.rootView = rootView;
    this.btnAllowCameraPermission = btnAllowCameraPermission;
    this.btnNoCameraPermission = btnNoCameraPermission;
    this.ivCameraPermission = ivCameraPermission;
    this.tvCameraPermission = tvCameraPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a parent, the inflater still derives layout params
    // from it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_allow_camera_permission;
      MaterialButton btnAllowCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowCameraPermission == null) {
        break missingId;
      }

      id = R.id.btn_no_camera_permission;
      MaterialButton btnNoCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnNoCameraPermission == null) {
        break missingId;
      }

      id = R.id.iv_camera_permission;
      ImageView ivCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraPermission == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission;
      TextView tvCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermission == null) {
        break missingId;
      }

      return new DialogCameraPermissionBinding((FrameLayout) rootView, btnAllowCameraPermission,
          btnNoCameraPermission, ivCameraPermission, tvCameraPermission);
    }
    // getResourceName turns the failing integer ID into its resource name for the message. id
    // holds the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
