/*
 * Gives typed access to the views in the fragment_shop_profile_options layout. Each inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up each required child by ID in a fixed order and passes
 * them all to the private constructor. If any child is absent, binding stops with a
 * NullPointerException naming that ID, so a returned instance has every field non-null. The
 * instance only keeps references to views owned by the tree it was bound to.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentShopProfileOptionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; it is the very View given to
   * bind, cast to LinearLayout.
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

  @NonNull
  public final MaterialCardView cvFacebook;

  @NonNull
  public final MaterialCardView cvInstagram;

  @NonNull
  public final MaterialCardView cvTwitter;

  @NonNull
  public final MaterialCardView cvWebsite;

  @NonNull
  public final MaterialCardView cvWhatsapp;

  @NonNull
  public final FrameLayout fImageContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvBranchesLabel;

  @NonNull
  public final TextView tvFacebookName;

  @NonNull
  public final TextView tvInstagramName;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSocialMediaAccounts;

  @NonNull
  public final TextView tvTwitterName;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWebsiteName;

  @NonNull
  public final TextView tvWhatsappName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * values are stored as given.
   */
  private FragmentShopProfileOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCopy,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnUnfollow,
      @NonNull MaterialCardView cvFacebook, @NonNull MaterialCardView cvInstagram,
      @NonNull MaterialCardView cvTwitter, @NonNull MaterialCardView cvWebsite,
      @NonNull MaterialCardView cvWhatsapp, @NonNull FrameLayout fImageContainer,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineStatus,
      @NonNull RecyclerView rvBranches, @NonNull TextView tvBlock,
      @NonNull TextView tvBranchesLabel, @NonNull TextView tvFacebookName,
      @NonNull TextView tvInstagramName, @NonNull TextView tvLink, @NonNull TextView tvName,
      @NonNull TextView tvReport, @NonNull TextView tvSocialMediaAccounts,
      @NonNull TextView tvTwitterName, @NonNull TextView tvWebsite,
      @NonNull TextView tvWebsiteName, @NonNull TextView tvWhatsappName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCopy = btnCopy;
    this.btnFollow = btnFollow;
    this.btnUnfollow = btnUnfollow;
    this.cvFacebook = cvFacebook;
    this.cvInstagram = cvInstagram;
    this.cvTwitter = cvTwitter;
    this.cvWebsite = cvWebsite;
    this.cvWhatsapp = cvWhatsapp;
    this.fImageContainer = fImageContainer;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.rvBranches = rvBranches;
    this.tvBlock = tvBlock;
    this.tvBranchesLabel = tvBranchesLabel;
    this.tvFacebookName = tvFacebookName;
    this.tvInstagramName = tvInstagramName;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvSocialMediaAccounts = tvSocialMediaAccounts;
    this.tvTwitterName = tvTwitterName;
    this.tvWebsite = tvWebsite;
    this.tvWebsiteName = tvWebsiteName;
    this.tvWhatsappName = tvWhatsappName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but its own attach flag
    // is always false; attaching happens separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_shop_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShopProfileOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    // id is set before each search, so when a break leaves this block, id names the first view not
    // found. For example, if the action bar and copy button exist but btn_follow does not, the
    // third check breaks, the error names btn_follow, and no later view is searched.
    missingId: {
      id = R.id.action_bar;
      // The declared type comes from the local variable through the generic return; a view of
      // another class under this ID would fail with a ClassCastException, not with the
      // missing-view error.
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

      id = R.id.cv_facebook;
      MaterialCardView cvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cvFacebook == null) {
        break missingId;
      }

      id = R.id.cv_instagram;
      MaterialCardView cvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (cvInstagram == null) {
        break missingId;
      }

      id = R.id.cv_twitter;
      MaterialCardView cvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (cvTwitter == null) {
        break missingId;
      }

      id = R.id.cv_website;
      MaterialCardView cvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (cvWebsite == null) {
        break missingId;
      }

      id = R.id.cv_whatsapp;
      MaterialCardView cvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (cvWhatsapp == null) {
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

      id = R.id.rv_branches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_branches_label;
      TextView tvBranchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_facebook_name;
      TextView tvFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookName == null) {
        break missingId;
      }

      id = R.id.tv_instagram_name;
      TextView tvInstagramName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramName == null) {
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

      id = R.id.tv_social_media_accounts;
      TextView tvSocialMediaAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialMediaAccounts == null) {
        break missingId;
      }

      id = R.id.tv_twitter_name;
      TextView tvTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterName == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tv_website_name;
      TextView tvWebsiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteName == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_name;
      TextView tvWhatsappName = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The cast to LinearLayout comes last, so a root
      // of another type that still holds every child fails here with a ClassCastException.
      return new FragmentShopProfileOptionsBinding((LinearLayout) rootView, actionBar, btnCopy,
          btnFollow, btnUnfollow, cvFacebook, cvInstagram, cvTwitter, cvWebsite, cvWhatsapp,
          fImageContainer, ivImage, ivOnlineStatus, rvBranches, tvBlock, tvBranchesLabel,
          tvFacebookName, tvInstagramName, tvLink, tvName, tvReport, tvSocialMediaAccounts,
          tvTwitterName, tvWebsite, tvWebsiteName, tvWhatsappName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull promise: a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
