/*
 * Wraps the inflated item_gallery layout, rooted at a ConstraintLayout, and exposes its ImageView
 * and TextView. inflate hands the root to bind, which throws a NullPointerException naming the
 * first missing id and otherwise returns a fully populated instance.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rowGalleryPic;

  @NonNull
  public final TextView tvSelected;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rowGalleryPic,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.rowGalleryPic = rowGalleryPic;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and parent only shapes the layout params. If attachToParent is true
    // with a null parent, the call fails in addView.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // row_gallery_pic is checked before tv_selected, so if both are missing the message names
    // row_gallery_pic.
    missingId: {
      id = R.id.row_gallery_pic;
      ImageView rowGalleryPic = ViewBindings.findChildViewById(rootView, id);
      if (rowGalleryPic == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ItemGalleryBinding((ConstraintLayout) rootView, rowGalleryPic, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
