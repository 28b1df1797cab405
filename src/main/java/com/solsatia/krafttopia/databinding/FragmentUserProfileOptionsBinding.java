/*
 * Binds the fragment_user_profile_options layout, whose root is a LinearLayout, to typed fields in
 * the same way. inflate creates the views, and bind resolves each required id in turn. bind builds
 * the holder only if all views are present, and otherwise throws NullPointerException naming the
 * first missing id. Ids such as action_bar, btn_follow and iv_image also occur in
 * fragment_user_profile, but each binding looks them up only within its own tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, through the private constructor. Unlike the profile binding, this
 * one has no nested binding, and every field is a plain view.
 */
public final class FragmentUserProfileOptionsBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a tree whose root is a FrameLayout, like
   * fragment_user_profile's, fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnUnfollow;

  /**
   * This id is a FrameLayout in this layout, and iv_image below is a plain ImageView here. The
   * declared types here must follow this layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout fImageContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Only the RecyclerView itself is bound here. bind sets no adapter or layout manager on it, so
   * those are left to the caller.
   */
  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShopsLabel;

  private FragmentUserProfileOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnUnfollow,
      @NonNull FrameLayout fImageContainer, @NonNull ImageView ivImage,
      @NonNull ImageView ivOnlineStatus, @NonNull RecyclerView rvShops, @NonNull TextView tvBlock,
      @NonNull TextView tvLink, @NonNull TextView tvName, @NonNull TextView tvReport,
      @NonNull TextView tvShopsLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCopy = btnCopy;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.fImageContainer = fImageContainer;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.rvShops = rvShops;
    this.tvBlock = tvBlock;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvShopsLabel = tvShopsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand, so the returned
    // binding always wraps this layout's LinearLayout. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null check leaves this labelled block past its return, so the code after the block
    // runs only when some view is missing.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      MaterialButton btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.f_image_container;
      FrameLayout fImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fImageContainer == null) {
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

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_shops_label;
      TextView tvShopsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShopsLabel == null) {
        break missingId;
      }

      // Reached only when all the lookups are non-null. btnFollow and btnUnfollow share a type, so
      // swapping them here would still compile and leave each field holding the other button.
      return new FragmentUserProfileOptionsBinding((LinearLayout) rootView, actionBar, btnCopy,
          btnFollow, btnUnfollow, fImageContainer, ivImage, ivOnlineStatus, rvShops, tvBlock,
          tvLink, tvName, tvReport, tvShopsLabel);
    }
    // id still holds the failed lookup. For example, a missing tv_report is reported as
    // "com.solsatia.krafttopia:id/tv_report".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if both btn_copy and rv_shops were absent, only btn_copy is named, since it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
