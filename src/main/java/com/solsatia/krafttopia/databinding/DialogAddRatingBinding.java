/*
 * Binds the dialog_add_rating layout: a FrameLayout root holding a MaterialButton, an EditText, an
 * ImageView and a RatingBar. inflate builds the layout and delegates to bind, which checks each of
 * the four children in declaration order and constructs the binding only when all are present; a
 * missing one produces a NullPointerException carrying its resource name.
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

public final class DialogAddRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPush;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivImage;

  /**
   * Must be a RatingBar in the layout, since the unchecked lookup in bind would otherwise fail
   * with ClassCastException.
   */
  @NonNull
  public final RatingBar ratingBar;

  private DialogAddRatingBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPush,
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
  public static DialogAddRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddRatingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_push;
      MaterialButton btnPush = ViewBindings.findChildViewById(rootView, id);
      if (btnPush == null) {
        break missingId;
      }

      // The et_description ID is also used by the cart note dialog; the lookup stays within
      // rootView's tree, so the two layouts do not interfere.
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

      return new DialogAddRatingBinding((FrameLayout) rootView, btnPush, etDescription, ivImage,
          ratingBar);
    }
    // id still holds the ID whose lookup returned null, because each assignment to id comes before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
