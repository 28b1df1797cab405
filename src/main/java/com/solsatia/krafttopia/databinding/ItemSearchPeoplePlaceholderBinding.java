/*
 * Binds the item_search_people_placeholder layout, a ShimmerFrameLayout root holding an image
 * container, an avatar, an online-status icon, a followers count and a name text. inflate builds
 * the tree and passes it to bind. bind finds each child id in order and throws a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and as itemPostPlaceholder, which bind fills by casting the root instead of searching for it.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

public final class ItemSearchPeoplePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout fImageContainer;

  /**
   * Same object as rootView; both fields refer to the one shimmer layout.
   */
  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvPeopleName;

  private ItemSearchPeoplePlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull FrameLayout fImageContainer, @NonNull ShimmerFrameLayout itemPostPlaceholder,
      @NonNull ImageView ivImage, @NonNull ImageView ivOnlineStatus,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvPeopleName) {
    this.rootView = rootView;
    this.fImageContainer = fImageContainer;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ivImage = ivImage;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvFollowersCount = tvFollowersCount;
    this.tvPeopleName = tvPeopleName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPeoplePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPeoplePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without attaching
    // it. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_people_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPeoplePlaceholderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is made for itemPostPlaceholder, because ViewBindings.findChildViewById searches
      // only below the root, so the root's own view is taken by a cast. f_image_container is the
      // only lookup before that cast, and a missing container stops binding before any image or
      // text is searched.
      id = R.id.f_image_container;
      FrameLayout fImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fImageContainer == null) {
        break missingId;
      }

      // The root view itself carries this id.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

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

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleName == null) {
        break missingId;
      }

      // rootView is passed both as the root and as itemPostPlaceholder. A root that is not a
      // ShimmerFrameLayout has already thrown ClassCastException at the earlier cast, before
      // iv_image was looked up.
      return new ItemSearchPeoplePlaceholderBinding((ShimmerFrameLayout) rootView, fImageContainer,
          itemPostPlaceholder, ivImage, ivOnlineStatus, tvFollowersCount, tvPeopleName);
    }
    // Example: "Missing required view with ID: com.solsatia.krafttopia:id/f_image_container",
    // the first id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
