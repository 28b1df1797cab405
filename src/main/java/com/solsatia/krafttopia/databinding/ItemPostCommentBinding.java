/*
 * Gives typed access to the item_post_comment layout, a LinearLayout root with seven plain views
 * and two included sub-layouts. The inflate overloads build the layout and hand its root to bind.
 * bind finds the nine children in a fixed order and wraps each included sub-layout in its own
 * binding as soon as it is found. The first absent child ends the lookup with a
 * NullPointerException naming its id, so a returned binding always has every field non-null.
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

public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This field and itemCommentPlaceholder hold nested bindings for included sub-layouts, not
   * Views; their inner views are reached through them.
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final ItemCommentPlaceholderBinding itemCommentPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MaterialButton reactsCount;

  /**
   * Typed as the project's ExpandableTextView, so the view found under tv_comment must be of that
   * class.
   */
  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind with every view found and both nested bindings
   * built.
   */
  private ItemPostCommentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLike,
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
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done solely by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report the missing view; if iv_image is absent,
      // id holds R.id.iv_image and the four earlier results are dropped.
      id = R.id.btn_like;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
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
      // The nested bind runs before any later lookup, so an exception from it passes straight to
      // the caller and skips the missing-id message below.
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
      // The lookup's result type comes from this assignment, so a view under tv_comment that is
      // not an ExpandableTextView throws ClassCastException here, not the missing-view error.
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

      // Reached only when all nine lookups and both nested binds succeeded; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemPostCommentBinding((LinearLayout) rootView, btnLike, cardView,
          binding_cvReacts, binding_itemCommentPlaceholder, ivImage, reactsCount, tvComment, tvName,
          tvTime);
    }
    // The full resource name of the missing id is used so the message identifies the layout entry,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
