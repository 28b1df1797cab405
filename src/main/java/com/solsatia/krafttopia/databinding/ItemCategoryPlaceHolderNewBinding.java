/*
 * Wraps the category shimmer placeholder layout and exposes typed references to its container,
 * outlined card, image and name views. Callers either use one of the inflate methods or bind a
 * view they already inflated. Both paths end in bind, which resolves every view once, in a fixed
 * order, and throws if any of them is absent. The root ShimmerFrameLayout is held twice: once as
 * the root and once as itemPostPlaceholder.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryPlaceHolderNewBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, which getRoot returns; it is the same object as
   * itemPostPlaceholder.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout clCategoryContainer;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  /**
   * Not looked up by id: bind casts the root itself into this field, so shimmer calls made through
   * it act on the whole item.
   */
  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemCategoryPlaceHolderNewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout clCategoryContainer, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ShimmerFrameLayout itemPostPlaceholder, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCategoryContainer = clCategoryContainer;
    this.cvOuterStroke = cvOuterStroke;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryPlaceHolderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryPlaceHolderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so a given parent only supplies layout params; the view is
    // attached by hand below, so inflate returns the item root, not the parent. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category_place_holder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryPlaceHolderNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cl_category_container;
      LinearLayout clCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCategoryContainer == null) {
        break missingId;
      }

      id = R.id.cv_outer_stroke;
      MaterialCardView cvOuterStroke = ViewBindings.findChildViewById(rootView, id);
      if (cvOuterStroke == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be a ShimmerFrameLayout or this
      // throws ClassCastException.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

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

      return new ItemCategoryPlaceHolderNewBinding((ShimmerFrameLayout) rootView,
          clCategoryContainer, cvOuterStroke, itemPostPlaceholder, ivImage, tvName);
    }
    // Reached only through break, with id naming the first view that failed. For example, if the
    // two lookups before it succeed and iv_image is absent, the message carries the resource name
    // of R.id.iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
