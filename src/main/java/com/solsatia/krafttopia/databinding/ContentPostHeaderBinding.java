/*
 * Binds the content_post_header layout: a LinearLayout root containing two card views, four image
 * views and six text views. inflate builds the view tree and forwards it to bind, which looks up
 * all twelve children in a fixed order and only then calls the private constructor. A fully built
 * instance therefore has every field set. Any missing child aborts construction with an exception
 * naming it.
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

public final class ContentPostHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both stroke cards are MaterialCardView, so card-specific properties can be set through these
   * fields without a cast.
   */
  @NonNull
  public final MaterialCardView cvCenterStroke;

  @NonNull
  public final MaterialCardView cvOuterStroke;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView postTime;

  /**
   * tvFollow and tvUnfollow, like the two updated-their texts below, are separate views that must
   * each exist. The binding does not choose which one is shown.
   */
  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUnfollow;

  @NonNull
  public final TextView tvUpdatedTheirCoverPhoto;

  @NonNull
  public final TextView tvUpdatedTheirProfilePicture;

  @NonNull
  public final TextView userName;

  /**
   * Twelve child references plus the root are stored as given. The parameter order matches the
   * call at the end of bind, so adding a view means changing both places in step.
   */
  private ContentPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvCenterStroke, @NonNull MaterialCardView cvOuterStroke,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivOptions,
      @NonNull ImageView ivStatus, @NonNull TextView postTime, @NonNull TextView tvFollow,
      @NonNull TextView tvUnfollow, @NonNull TextView tvUpdatedTheirCoverPhoto,
      @NonNull TextView tvUpdatedTheirProfilePicture, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cvCenterStroke = cvCenterStroke;
    this.cvOuterStroke = cvOuterStroke;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivOptions = ivOptions;
    this.ivStatus = ivStatus;
    this.postTime = postTime;
    this.tvFollow = tvFollow;
    this.tvUnfollow = tvUnfollow;
    this.tvUpdatedTheirCoverPhoto = tvUpdatedTheirCoverPhoto;
    this.tvUpdatedTheirProfilePicture = tvUpdatedTheirProfilePicture;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, using parent only for layout parameters. Attaching
    // is done by addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.content_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups proceed from cv_center_stroke to user_name, and each one overwrites id first. If
    // iv_options is absent, the break happens with id equal to iv_options, the seven later lookups
    // are skipped, and the message names iv_options.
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

      id = R.id.post_time;
      TextView postTime = ViewBindings.findChildViewById(rootView, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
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

      // The root cast happens last, so a root of the wrong type throws ClassCastException only
      // after all twelve child lookups have passed.
      return new ContentPostHeaderBinding((LinearLayout) rootView, cvCenterStroke, cvOuterStroke,
          ivImage, ivOnlineStatus, ivOptions, ivStatus, postTime, tvFollow, tvUnfollow,
          tvUpdatedTheirCoverPhoto, tvUpdatedTheirProfilePicture, userName);
    }
    // getResourceName turns the id into a name like package:id/user_name for the message, and the
    // exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
