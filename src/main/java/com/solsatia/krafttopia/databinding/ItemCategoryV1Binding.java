/*
 * Gives typed access to a category card layout whose root is a MaterialCardView. The layout also
 * contains a nested outlined card, a lines image, the category image and a name label. inflate
 * creates the view tree and bind resolves it into this holder. bind treats the root as the
 * container and finds the four children by id, failing on the first that is missing.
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

public final class ItemCategoryV1Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card itself; bind assigns the same cast object here and to rootView.
   */
  @NonNull
  public final MaterialCardView clCategoryContainer;

  /**
   * A separate card found by id under the root, distinct from the root card in
   * clCategoryContainer.
   */
  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView imgLines;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemCategoryV1Binding(@NonNull MaterialCardView rootView,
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
  public static ItemCategoryV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent's layout params if a parent is given; attachToParent then
    // adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryV1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Requires the root to be a MaterialCardView; any other type throws ClassCastException
      // before any id lookup.
      MaterialCardView clCategoryContainer = (MaterialCardView) rootView;

      id = R.id.cv_outer_stroke;
      MaterialCardView cvOuterStroke = ViewBindings.findChildViewById(rootView, id);
      if (cvOuterStroke == null) {
        break missingId;
      }

      // img_lines is the only field this layout has beyond the placeholder variants, and it is
      // required like the rest.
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

      return new ItemCategoryV1Binding((MaterialCardView) rootView, clCategoryContainer,
          cvOuterStroke, imgLines, ivImage, tvName);
    }
    // Runs only after a break, so id is the first missing view in order: cv_outer_stroke, then
    // img_lines, iv_image, tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
