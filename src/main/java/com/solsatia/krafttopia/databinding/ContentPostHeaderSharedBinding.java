/*
 * Wraps the content_post_header_shared layout in a typed holder for its LinearLayout root and
 * eight child views, so callers read fields instead of repeating findViewById. Both inflate
 * overloads end in bind, which looks up every child by id once and either returns a fully
 * populated holder or throws, so no holder is built with a null field. The one-argument inflate
 * passes no parent, so the root's layout_ attributes get no parent to build layout params from.
 * ContentPostSharedBinding calls bind here on a child it has already found, instead of inflating
 * again.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

@SuppressWarnings("all")
public final class ContentPostHeaderSharedBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fImageContainer;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final TextView tvUpdatedTheirCoverPhoto;

  @NonNull
  public final TextView tvUpdatedTheirProfilePicture;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private ContentPostHeaderSharedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fImageContainer, @NonNull ImageView ivOnlineStatus,
      @NonNull ImageView ivStatus, @NonNull TextView postTime,
      @NonNull TextView tvUpdatedTheirCoverPhoto,
      @NonNull TextView tvUpdatedTheirProfilePicture, @NonNull ImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.fImageContainer = fImageContainer;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivStatus = ivStatus;
    this.postTime = postTime;
    this.tvUpdatedTheirCoverPhoto = tvUpdatedTheirCoverPhoto;
    this.tvUpdatedTheirProfilePicture = tvUpdatedTheirProfilePicture;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostHeaderSharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostHeaderSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent. The parent is still used to build the root's layout params, and the view
    // is added by hand below.
    View root = inflater.inflate(R.layout.content_post_header_shared, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostHeaderSharedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after any break it names exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and reaching the
    // return means all eight views were found. Lookups run in field order, so with both post_time
    // and user_name absent the error names post_time.
    missingId: {
      id = R.id.f_image_container;
      FrameLayout fImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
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

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has already succeeded.
      return new ContentPostHeaderSharedBinding((LinearLayout) rootView, fImageContainer,
          ivOnlineStatus, ivStatus, postTime, tvUpdatedTheirCoverPhoto,
          tvUpdatedTheirProfilePicture, userImage, userName);
    }
    // getResourceName gives the full package:id/entry name for the id left by the last attempted
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
