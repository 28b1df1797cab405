/*
 * Binds the item_reaction layout: a LinearLayout row with two stroke cards, an avatar and an
 * online-status image, a reaction button, date and name texts, and an included shimmer placeholder
 * bound as ItemReactionPlaceholderBinding. inflate builds the row and delegates to bind. bind
 * resolves each id in a fixed order, binds the placeholder subtree through that class's own bind,
 * and constructs the binding only when every view is found. The first absent id stops the lookup
 * and is turned into its resource name for the thrown NullPointerException.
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

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  /**
   * Its fields point into the placeholder subtree, which carries ids matching this row's own
   * fields, so placeholder views are reached through this field.
   */
  @NonNull
  public final ItemReactionPlaceholderBinding itemReactionPlaceholder;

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

  private ItemReactionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ItemReactionPlaceholderBinding itemReactionPlaceholder, @NonNull ImageView ivImage,
      @NonNull ImageView ivOnlineStatus, @NonNull FloatingActionButton ivReaction,
      @NonNull TextView tvDateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.itemReactionPlaceholder = itemReactionPlaceholder;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivReaction = ivReaction;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With both cv_outer_stroke and tv_name
      // absent, id holds cv_outer_stroke when the block breaks, so only that name appears in the
      // message.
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

      id = R.id.item_reaction_placeholder;
      View itemReactionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemReactionPlaceholder == null) {
        break missingId;
      }
      // If any placeholder child is missing, the nested bind throws with that child's id, before
      // iv_image and the later ids of this row are looked up.
      ItemReactionPlaceholderBinding binding_itemReactionPlaceholder = ItemReactionPlaceholderBinding.bind(itemReactionPlaceholder);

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

      // The root must be a LinearLayout; the cast throws ClassCastException for any other root
      // type.
      return new ItemReactionBinding((LinearLayout) rootView, cvCenterStroke, cvOuterStroke,
          binding_itemReactionPlaceholder, ivImage, ivOnlineStatus, ivReaction, tvDateTime,
          tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
