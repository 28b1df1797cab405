/*
 * Wraps an inflated dialog_edit_rating layout, rooted at a FrameLayout, in an object that exposes
 * four required descendant views as final fields. Both inflate methods end in bind. bind searches
 * for each id in turn and constructs the object only when all four exist; otherwise it throws with
 * the resource name of the first one not found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEditRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPush;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivImage;

  /**
   * Bound to id ratingBar. The RatingBar type is enforced by the cast on lookup, so a different
   * widget class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  private DialogEditRatingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPush,
      @NonNull EditText etDescription, @NonNull ImageView ivImage, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.etDescription = etDescription;
    this.ivImage = ivImage;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the flag check, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_push;
      MaterialButton btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null. The root must itself be a
      // FrameLayout, or this cast throws.
      return new DialogEditRatingBinding((FrameLayout) rootView, btnPush, etDescription, ivImage,
          ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
