/*
 * Wraps an inflated item_post_placeholder tree, whose root is a ShimmerFrameLayout, and exposes
 * its buttons, text views, containers and separator as final fields. Instances come from inflate,
 * which builds the view tree and passes it to bind, or from bind alone on an existing tree. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * If all are found, it hands every view to the private constructor, and the object then only holds
 * the references.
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

public final class ItemPostPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView commentsNumber;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llPostContainer;

  @NonNull
  public final LinearLayout postFooterContent;

  @NonNull
  public final LinearLayout postHeaderContent;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView reactsCount;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView tvUpdatedTheirCoverPhoto;

  @NonNull
  public final TextView tvUpdatedTheirProfilePicture;

  @NonNull
  public final TextView userName;

  /**
   * Only stores the views. All lookups and null checks happen in bind, which is the only caller.
   */
  private ItemPostPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView btnComment, @NonNull ImageView btnLike, @NonNull ImageView btnShare,
      @NonNull TextView commentsNumber, @NonNull ShimmerFrameLayout itemPostPlaceholder,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivOptions, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llPostContainer, @NonNull LinearLayout postFooterContent,
      @NonNull LinearLayout postHeaderContent, @NonNull TextView postTime,
      @NonNull TextView reactsCount, @NonNull View separator1,
      @NonNull TextView tvUpdatedTheirCoverPhoto,
      @NonNull TextView tvUpdatedTheirProfilePicture, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.commentsNumber = commentsNumber;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivOptions = ivOptions;
    this.ivStatus = ivStatus;
    this.llPostContainer = llPostContainer;
    this.postFooterContent = postFooterContent;
    this.postHeaderContent = postHeaderContent;
    this.postTime = postTime;
    this.reactsCount = reactsCount;
    this.separator1 = separator1;
    this.tvUpdatedTheirCoverPhoto = tvUpdatedTheirCoverPhoto;
    this.tvUpdatedTheirProfilePicture = tvUpdatedTheirProfilePicture;
    this.userName = userName;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ShimmerFrameLayout, so callers get the
   * shimmer root without a cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemPostPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout root, and bind must receive the layout root. The parent is
    // still passed so it can build layout params from the root's layout attributes.
    View root = inflater.inflate(R.layout.item_post_placeholder, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostPlaceholderBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the lookup that was attempted last, which is the one that
    // returned null.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Checks run in field order,
    // so if both btn_like and user_name are absent, the error names btn_like.
    missingId: {
      id = R.id.btn_comment;
      // findChildViewById searches only the root's descendants, never the root itself. Its generic
      // result is cast to ImageView at this assignment, so a view of another class under this id
      // throws ClassCastException instead of taking the null path.
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.comments_number;
      TextView commentsNumber = ViewBindings.findChildViewById(rootView, id);
      if (commentsNumber == null) {
        break missingId;
      }

      // The root has no lookup. It is cast directly, so a root that is not a ShimmerFrameLayout
      // throws ClassCastException here, after the first four children were already found.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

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

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_post_container;
      LinearLayout llPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostContainer == null) {
        break missingId;
      }

      id = R.id.post_footer_content;
      LinearLayout postFooterContent = ViewBindings.findChildViewById(rootView, id);
      if (postFooterContent == null) {
        break missingId;
      }

      id = R.id.post_header_content;
      LinearLayout postHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderContent == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.reacts_count;
      TextView reactsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactsCount == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.tv_updated_their_cover_photo;
      TextView tvUpdatedTheirCoverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTheirCoverPhoto == null) {
        break missingId;
      }

      id = R.id.tv_updated_their_profile_picture;
      TextView tvUpdatedTheirProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTheirProfilePicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The same root object is passed both as rootView
      // and as itemPostPlaceholder.
      return new ItemPostPlaceholderBinding((ShimmerFrameLayout) rootView, btnComment, btnLike,
          btnShare, commentsNumber, itemPostPlaceholder, ivOnlineStatus, ivOptions, ivStatus,
          llPostContainer, postFooterContent, postHeaderContent, postTime, reactsCount, separator1,
          tvUpdatedTheirCoverPhoto, tvUpdatedTheirProfilePicture, userName);
    }
    // Produces a name like "com.solsatia.krafttopia:id/btn_like", so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller sees only the first missing view in lookup order; later ones are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
