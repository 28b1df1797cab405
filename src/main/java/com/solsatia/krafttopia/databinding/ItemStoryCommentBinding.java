/*
 * Binds the item_story_comment layout, exposing a card, an image, name and time labels, an
 * ExpandableTextView for the comment text and a nested binding for an included comment
 * placeholder. Inflation and binding happen in one pass: inflate builds the view tree and bind
 * resolves the six children in declaration order, failing fast on the first absent one. Callers
 * use getRoot to reach the LinearLayout that was inflated or passed in.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemStoryCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ItemCommentPlaceholderBinding itemCommentPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ExpandableTextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemStoryCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView,
      @NonNull ItemCommentPlaceholderBinding itemCommentPlaceholder, @NonNull ImageView ivImage,
      @NonNull ExpandableTextView tvComment, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemCommentPlaceholder = itemCommentPlaceholder;
    this.ivImage = ivImage;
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
  public static ItemStoryCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent only after
    // inflation, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_story_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_comment_placeholder;
      View itemCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPlaceholder == null) {
        break missingId;
      }
      // The placeholder's own bind validates its children, so a broken placeholder layout throws
      // from there, reporting that layout's missing id rather than one of these.
      ItemCommentPlaceholderBinding binding_itemCommentPlaceholder = ItemCommentPlaceholderBinding.bind(itemCommentPlaceholder);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      // ExpandableTextView is resolved like any stock widget; the lookup needs the id to exist and
      // the found view to be of this class, else ClassCastException.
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

      return new ItemStoryCommentBinding((LinearLayout) rootView, cardView,
          binding_itemCommentPlaceholder, ivImage, tvComment, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
