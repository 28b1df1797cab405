/*
 * Binds the category placeholder layout, whose root is a shimmer frame, to typed fields for its
 * card, image, name and see-all text. The inflate methods inflate the layout and hand the root to
 * bind. bind casts the root into clCategoryContainer and then finds the four child views by id, in
 * a fixed order. It stops at the first view it cannot find and throws with that view's resource
 * name.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The root view itself, cast in bind rather than found by id, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ShimmerFrameLayout clCategoryContainer;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeAll;

  private ItemCategoryPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout clCategoryContainer, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.clCategoryContainer = clCategoryContainer;
    this.cvOuterStroke = cvOuterStroke;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; it is attached manually afterwards. A
    // null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_category_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // No id is set before this cast, so a wrong root type throws ClassCastException rather than
      // reaching the missing-view message.
      ShimmerFrameLayout clCategoryContainer = (ShimmerFrameLayout) rootView;

      id = R.id.cv_outer_stroke;
      MaterialCardView cvOuterStroke = ViewBindings.findChildViewById(rootView, id);
      if (cvOuterStroke == null) {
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

      // Checked last. Its message appears only when cv_outer_stroke, iv_image and tv_name were all
      // found.
      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemCategoryPlaceholderBinding((ShimmerFrameLayout) rootView,
          clCategoryContainer, cvOuterStroke, ivImage, tvName, tvSeeAll);
    }
    // id still holds the failed lookup, and its resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
