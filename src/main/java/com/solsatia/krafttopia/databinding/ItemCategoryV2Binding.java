/*
 * Binds a category row layout with a ConstraintLayout root to fields for its outlined card, image,
 * name and see-all label. The inflate methods produce the view tree and delegate to bind. bind
 * uses the root itself as clCategoryContainer. It then looks up four children by id in order and
 * throws on the first one that is missing. A successful bind returns a holder whose fields are all
 * non-null.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemCategoryV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; it is not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clCategoryContainer;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeAll;

  private ItemCategoryV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategoryContainer, @NonNull MaterialCardView cvOuterStroke,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; when attachToParent is true,
    // it is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_category_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryV2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      ConstraintLayout clCategoryContainer = (ConstraintLayout) rootView;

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

      // The last lookup; a missing see-all label is reported only after the other three children
      // were found.
      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemCategoryV2Binding((ConstraintLayout) rootView, clCategoryContainer,
          cvOuterStroke, ivImage, tvName, tvSeeAll);
    }
    // For example, when tv_name is absent, id equals R.id.tv_name here and its full resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
