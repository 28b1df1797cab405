/*
 * Binds the image crop-and-upload layout to fields for the toolbar, cancel and save buttons, a
 * circular crop preview from the hdodenhof CircleImageView library, and a background view. inflate
 * builds the tree and hands it to bind, which resolves each child by ID. bind then either
 * constructs the binding or throws, naming the first missing ID. All fields are final and set once
 * in the private constructor, so a binding refers only to the views of the tree it was built from.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCropAndUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CircleImageView ivCropImage;

  /**
   * Declared as a plain View, so bind accepts any view type that carries this ID.
   */
  @NonNull
  public final View vAddOptionsBackground;

  private FragmentCropAndUploadImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull CircleImageView ivCropImage,
      @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivCropImage = ivCropImage;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropAndUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropAndUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the only attach path is the addView below. That path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crop_and_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropAndUploadImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_crop_image;
      // The generic lookup result is cast to CircleImageView on assignment. If the view with this
      // ID is another class, this line throws ClassCastException instead of the missing-view
      // exception.
      CircleImageView ivCropImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCropImage == null) {
        break missingId;
      }

      id = R.id.v_add_options_background;
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentCropAndUploadImageBinding((LinearLayout) rootView, actionBar, btnCancel,
          btnSave, ivCropImage, vAddOptionsBackground);
    }
    // id still holds the ID of the lookup that returned null. For example, if btn_save is missing,
    // the message names btn_save, because action_bar and btn_cancel were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
