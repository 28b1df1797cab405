/*
 * Maps the item_reaction_placeholder layout, a ShimmerFrameLayout whose children mirror the
 * reaction row, to final typed fields. The children are two stroke cards, two images, a reaction
 * button and two texts. inflate creates the tree from the layout and hands it to bind;
 * ItemReactionBinding.bind also reaches bind with its included placeholder view. Views are looked
 * up one at a time in declaration order, and the first missing one ends the lookup with a
 * NullPointerException naming its id. A binding therefore exists only when all seven child views
 * are present.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemReactionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final FloatingActionButton ivReaction;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  private ItemReactionPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineStatus,
      @NonNull FloatingActionButton ivReaction, @NonNull TextView tvDateTime,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivReaction = ivReaction;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. The attach step follows and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reaction_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionPlaceholderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in order from cv_center_stroke to tv_name; if several are missing, only
      // the earliest in this order is reported.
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

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_reaction;
      // The reaction view is taken as a FloatingActionButton. A view with this id but an unrelated
      // type fails at this assignment with ClassCastException, rather than being reported as
      // missing.
      FloatingActionButton ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ShimmerFrameLayout, the type getRoot returns.
      return new ItemReactionPlaceholderBinding((ShimmerFrameLayout) rootView, cvCenterStroke,
          cvOuterStroke, ivImage, ivOnlineStatus, ivReaction, tvDateTime, tvName);
    }
    // Example message: "Missing required view with ID: com.solsatia.krafttopia:id/tv_name"
    // when only the name text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
