/*
 * Holds typed references to the item_category layout, whose top view is a MaterialCardView that
 * also serves as the category container, along with an outer stroke card, two images and a name
 * text. One exposed field is the root itself, so getRoot and clCategoryContainer return the same
 * object. inflate builds the tree and bind checks the remaining ids before the private constructor
 * stores them.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView. bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final MaterialCardView clCategoryContainer;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView imgLines;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView clCategoryContainer, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ImageView imgLines, @NonNull ImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCategoryContainer = clCategoryContainer;
    this.cvOuterStroke = cvOuterStroke;
    this.imgLines = imgLines;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken straight from rootView because findChildViewById only searches below the root and
      // would not match the root's own id. The cast throws ClassCastException before any id is
      // searched if the root is not a MaterialCardView, and this step can never take the
      // missing-id path.
      MaterialCardView clCategoryContainer = (MaterialCardView) rootView;

      id = R.id.cv_outer_stroke;
      MaterialCardView cvOuterStroke = ViewBindings.findChildViewById(rootView, id);
      if (cvOuterStroke == null) {
        break missingId;
      }

      id = R.id.img_lines;
      ImageView imgLines = ViewBindings.findChildViewById(rootView, id);
      if (imgLines == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clCategoryContainer.
      return new ItemCategoryBinding((MaterialCardView) rootView, clCategoryContainer, cvOuterStroke,
          imgLines, ivImage, tvName);
    }
    // Example: if iv_image is absent, cv_outer_stroke and img_lines were found first, and the
    // message ends with id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
