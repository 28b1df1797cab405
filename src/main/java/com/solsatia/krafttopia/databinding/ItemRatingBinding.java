/*
 * Wraps the item_rating layout and exposes its twenty-two required child views as final fields.
 * Inflation always passes through bind, which resolves the IDs in a fixed order. Two of them,
 * cv_reacts and item_rating_placeholder, are wrapped in their own bindings before being stored. If
 * any ID is absent, the lookup stops there and a NullPointerException names it. Once built, the
 * references never change.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final MaterialButton btnCreateReview;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  /**
   * Stored as a binding rather than the raw view, so the views inside cv_reacts are reached
   * through it.
   */
  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final FrameLayout flUserImage;

  /**
   * Bound through ItemRatingPlaceholderBinding.bind, which casts the found view to
   * ShimmerFrameLayout. Both of that binding's fields then refer to the same view.
   */
  @NonNull
  public final ItemRatingPlaceholderBinding itemRatingPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivOptions;

  /**
   * Typed as plain View, so any widget carrying the line or line2 ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llRatingContainer;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingFooterContent;

  @NonNull
  public final ExpandableTextView ratingText;

  @NonNull
  public final TextView ratingTime;

  @NonNull
  public final TextView tvLikeNumbers;

  @NonNull
  public final TextView tvMyReviewsLabel;

  @NonNull
  public final TextView tvReplyNumbers;

  @NonNull
  public final TextView userName;

  private ItemRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnComment,
      @NonNull MaterialButton btnCreateReview, @NonNull ImageView btnLike,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ContentReactBinding cvReacts, @NonNull FrameLayout flUserImage,
      @NonNull ItemRatingPlaceholderBinding itemRatingPlaceholder, @NonNull ImageView ivImage,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivOptions, @NonNull View line,
      @NonNull View line2, @NonNull LinearLayout llRatingContainer, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingFooterContent, @NonNull ExpandableTextView ratingText,
      @NonNull TextView ratingTime, @NonNull TextView tvLikeNumbers,
      @NonNull TextView tvMyReviewsLabel, @NonNull TextView tvReplyNumbers,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnCreateReview = btnCreateReview;
    this.btnLike = btnLike;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.cvReacts = cvReacts;
    this.flUserImage = flUserImage;
    this.itemRatingPlaceholder = itemRatingPlaceholder;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivOptions = ivOptions;
    this.line = line;
    this.line2 = line2;
    this.llRatingContainer = llRatingContainer;
    this.ratingBar = ratingBar;
    this.ratingFooterContent = ratingFooterContent;
    this.ratingText = ratingText;
    this.ratingTime = ratingTime;
    this.tvLikeNumbers = tvLikeNumbers;
    this.tvMyReviewsLabel = tvMyReviewsLabel;
    this.tvReplyNumbers = tvReplyNumbers;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root view, which bind needs. parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id set to
    // whatever was being looked up. The lookups run in the order the fields are declared, so the
    // first missing one in that order is the one reported.
    missingId: {
      id = R.id.btn_comment;
      // The result is cast to the type of the variable it is assigned to. A view of the wrong
      // class under this ID therefore fails with ClassCastException instead of returning null, and
      // the same holds for every typed lookup below.
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_create_review;
      MaterialButton btnCreateReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateReview == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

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

      id = R.id.cv_reacts;
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later ID is missing, this binding is simply discarded.
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.fl_user_image;
      FrameLayout flUserImage = ViewBindings.findChildViewById(rootView, id);
      if (flUserImage == null) {
        break missingId;
      }

      View itemRatingPlaceholder;
      id = R.id.item_rating_placeholder;
      itemRatingPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingPlaceholder == null) {
        break missingId;
      }
      // This bind casts the found view to ShimmerFrameLayout, so the item_rating_placeholder ID
      // must sit on a shimmer layout.
      ItemRatingPlaceholderBinding binding_itemRatingPlaceholder = ItemRatingPlaceholderBinding.bind(itemRatingPlaceholder);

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

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_rating_container;
      LinearLayout llRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_footer_content;
      LinearLayout ratingFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingFooterContent == null) {
        break missingId;
      }

      id = R.id.rating_text;
      // The layout must use ExpandableTextView for rating_text, because the assignment casts to
      // it.
      ExpandableTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.rating_time;
      TextView ratingTime = ViewBindings.findChildViewById(rootView, id);
      if (ratingTime == null) {
        break missingId;
      }

      id = R.id.tv_like_numbers;
      TextView tvLikeNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumbers == null) {
        break missingId;
      }

      id = R.id.tv_my_reviews_label;
      TextView tvMyReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReviewsLabel == null) {
        break missingId;
      }

      id = R.id.tv_reply_numbers;
      TextView tvReplyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNumbers == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all twenty-two lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because several adjacent parameters share a type
      // (line and line2, or ratingTime and tvLikeNumbers) and a swap would still compile.
      return new ItemRatingBinding((LinearLayout) rootView, btnComment, btnCreateReview, btnLike,
          cvCenterStroke, cvOuterStroke, binding_cvReacts, flUserImage, binding_itemRatingPlaceholder,
          ivImage, ivOnlineStatus, ivOptions, line, line2, llRatingContainer, ratingBar,
          ratingFooterContent, ratingText, ratingTime, tvLikeNumbers, tvMyReviewsLabel,
          tvReplyNumbers, userName);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // tv_reply_numbers is reported by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
