/*
 * Wraps content_post_profile_image_changed, a LinearLayout root with two MaterialCardViews and one
 * ImageView. bind searches under rootView for each of the three by id, in the order center stroke,
 * outer stroke, image, and throws at the first one not found. The holder only keeps references and
 * sets no image or style itself.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("all")
public final class ContentPostProfileImageChangedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView ivImage;

  private ContentPostProfileImageChangedBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostProfileImageChangedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostProfileImageChangedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned binding wraps the layout's root; the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.content_post_profile_image_changed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostProfileImageChangedBinding bind(@NonNull View rootView) {
    int id;
    // Every view is searched from rootView, not from within the previous card, so ivImage may sit
    // anywhere below the root and nesting between the cards is not checked.
    missingId: {
      id = R.id.cv_center_stroke;
      MaterialCardView cvCenterStroke = ViewBindings.findChildViewById(rootView, id);
      if (cvCenterStroke == null) {
        break missingId;
      }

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

      // A root of any type other than LinearLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new ContentPostProfileImageChangedBinding((LinearLayout) rootView, cvCenterStroke,
          cvOuterStroke, ivImage);
    }
    // If cv_outer_stroke is absent, id here is R.id.cv_outer_stroke and ivImage was never looked
    // up, so the message names only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
