/*
 * Wraps the item_rating_comment layout and exposes nine required child views, two of them
 * (cv_reacts and item_comment_placeholder) as nested bindings. Both inflate overloads end in bind,
 * which looks the IDs up in declaration order. If any is missing, bind throws a
 * NullPointerException naming the first one it cannot find. Otherwise it returns a binding whose
 * fields never change.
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
import com.solsatia.krafttopia.classes.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemRatingCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final ItemCommentPlaceholderBinding itemCommentPlaceholder;

  @NonNull
  public final ImageView ivImage;

  /**
   * A MaterialButton rather than a TextView, so the lookup fails with ClassCastException if
   * reacts_count is placed on a plain text view.
   */
  @NonNull
  public final MaterialButton reactsCount;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRatingCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLike,
      @NonNull MaterialCardView cardView, @NonNull ContentReactBinding cvReacts,
      @NonNull ItemCommentPlaceholderBinding itemCommentPlaceholder, @NonNull ImageView ivImage,
      @NonNull MaterialButton reactsCount, @NonNull ExpandableTextView tvComment,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.cardView = cardView;
    this.cvReacts = cvReacts;
    this.itemCommentPlaceholder = itemCommentPlaceholder;
    this.ivImage = ivImage;
    this.reactsCount = reactsCount;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that root is the layout root handed to bind. parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.item_rating_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup and later IDs are not checked. With both tv_name
    // and tv_time absent, only tv_name is reported.
    missingId: {
      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      // Built before the remaining lookups run. If a later lookup fails, this nested binding is
      // dropped along with everything else.
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.item_comment_placeholder;
      View itemCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPlaceholder == null) {
        break missingId;
      }
      ItemCommentPlaceholderBinding binding_itemCommentPlaceholder = ItemCommentPlaceholderBinding.bind(itemCommentPlaceholder);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.reacts_count;
      MaterialButton reactsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactsCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ExpandableTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvName and tvTime are adjacent and share the TextView type, so their order here must match
      // the constructor's parameter list or the fields would silently swap.
      return new ItemRatingCommentBinding((LinearLayout) rootView, btnLike, cardView,
          binding_cvReacts, binding_itemCommentPlaceholder, ivImage, reactsCount, tvComment, tvName,
          tvTime);
    }
    // Converts the numeric ID to its package:type/name resource name for the message. For example,
    // a missing cardView is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
