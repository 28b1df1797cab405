/*
 * Holds typed references to the views of the history-comment item layout, so callers can reach
 * them without repeated lookups. A binding comes either from inflate, which inflates
 * R.layout.item_history_comment and hands the root to bind, or from bind called on a view that is
 * already inflated. bind resolves every child by id in a fixed order and wraps the nested
 * placeholder in its own ItemHistoryCommentPlaceholderBinding. Only then does it construct the
 * instance, so a constructed binding never holds a null view. All fields are final and are set
 * once in the private constructor.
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

public final class ItemHistoryCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  /**
   * Wraps the included placeholder view, whose own bind requires that view to be a
   * ShimmerFrameLayout.
   */
  @NonNull
  public final ItemHistoryCommentPlaceholderBinding itemHistoryCommentPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  private ItemHistoryCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ItemHistoryCommentPlaceholderBinding itemHistoryCommentPlaceholder,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineStatus, @NonNull TextView tvComment,
      @NonNull TextView tvDateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.itemHistoryCommentPlaceholder = itemHistoryCommentPlaceholder;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvComment = tvComment;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, and attach is always
    // false so the returned view is the item root rather than the parent. Attaching is done
    // separately below, and with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_history_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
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

      id = R.id.item_history_comment_placeholder;
      View itemHistoryCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryCommentPlaceholder == null) {
        break missingId;
      }
      // Binding the nested placeholder here, before the remaining lookups, means a placeholder
      // view that is not a ShimmerFrameLayout fails with ClassCastException rather than a
      // missing-id error.
      ItemHistoryCommentPlaceholderBinding binditemHistoryCommentPlaceholder = ItemHistoryCommentPlaceholderBinding.bind(itemHistoryCommentPlaceholder);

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

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ItemHistoryCommentBinding((LinearLayout) rootView, cvCenterStroke, cvOuterStroke,
          binditemHistoryCommentPlaceholder, ivImage, ivOnlineStatus, tvComment, tvDateTime,
          tvName);
    }
    // Reached only through a break, so id still holds the first id not found; with both iv_image
    // and tv_name absent, the message names iv_image. getResourceName gives the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
