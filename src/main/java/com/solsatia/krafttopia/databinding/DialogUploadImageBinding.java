/*
 * Gives typed access to the two TextViews of the dialog_upload_image layout under a FrameLayout
 * root. inflate builds the tree and calls bind, which requires take_photo and upLoadPhoto by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogUploadImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView upLoadPhoto;

  /**
   * Private, so both text views reach it only after bind has checked them for null.
   */
  private DialogUploadImageBinding(@NonNull FrameLayout rootView, @NonNull TextView takePhoto,
      @NonNull TextView upLoadPhoto) {
    this.rootView = rootView;
    this.takePhoto = takePhoto;
    this.upLoadPhoto = upLoadPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
    // With attachToParent true, root is added to parent here after inflation, and parent must then
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Checked second, so if take_photo is also absent the error names take_photo instead.
      id = R.id.upLoadPhoto;
      TextView upLoadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (upLoadPhoto == null) {
        break missingId;
      }

      return new DialogUploadImageBinding((FrameLayout) rootView, takePhoto, upLoadPhoto);
    }
    // Turns the int id into its resource name for the message, such as the name of upLoadPhoto
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
