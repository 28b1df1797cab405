package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUserOthersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivCopyLink;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llLinksContainer;

  @NonNull
  public final LinearLayout llShopsContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserJoinDate;

  private FragmentUserOthersBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivCopyLink, @NonNull LinearLayout llInfoContainer,
      @NonNull LinearLayout llLinksContainer, @NonNull LinearLayout llShopsContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvLink,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserGender,
      @NonNull TextView tvUserJoinDate) {
    this.rootView = rootView;
    this.ivCopyLink = ivCopyLink;
    this.llInfoContainer = llInfoContainer;
    this.llLinksContainer = llLinksContainer;
    this.llShopsContainer = llShopsContainer;
    this.shimmerLayout = shimmerLayout;
    this.tvLink = tvLink;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserGender = tvUserGender;
    this.tvUserJoinDate = tvUserJoinDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOthersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_copy_link;
      ImageView ivCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_links_container;
      LinearLayout llLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinksContainer == null) {
        break missingId;
      }

      id = R.id.ll_shops_container;
      LinearLayout llShopsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopsContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_gender;
      TextView tvUserGender = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tv_user_join_date;
      TextView tvUserJoinDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJoinDate == null) {
        break missingId;
      }

      return new FragmentUserOthersBinding((NestedScrollView) rootView, ivCopyLink, llInfoContainer,
          llLinksContainer, llShopsContainer, shimmerLayout, tvLink, tvUserBirthday, tvUserGender,
          tvUserJoinDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
