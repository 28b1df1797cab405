/*
 * Gives typed access to the dialog_user_notification_options layout, which holds nine views under
 * a FrameLayout root: three LinearLayouts, three SwitchMaterials and three TextViews. inflate
 * builds the tree and passes its root to bind. bind looks up the LinearLayouts first, then the
 * switches, then the TextViews. When all nine are found it returns one immutable instance; the
 * first missing id ends the search with a NullPointerException that names it.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogUserNotificationOptionsBinding implements ViewBinding {
  /**
   * FrameLayout root handed back by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llAllNotifications;

  @NonNull
  public final LinearLayout llPosts;

  @NonNull
  public final LinearLayout llStories;

  /**
   * Fields keep the SwitchMaterial type, so callers can use its methods without casting.
   */
  @NonNull
  public final SwitchMaterial sAllNotifications;

  @NonNull
  public final SwitchMaterial sPosts;

  @NonNull
  public final SwitchMaterial sStories;

  @NonNull
  public final TextView tvAllNotifications;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvStories;

  private DialogUserNotificationOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAllNotifications, @NonNull LinearLayout llPosts,
      @NonNull LinearLayout llStories, @NonNull SwitchMaterial sAllNotifications,
      @NonNull SwitchMaterial sPosts, @NonNull SwitchMaterial sStories,
      @NonNull TextView tvAllNotifications, @NonNull TextView tvPosts, @NonNull TextView tvStories) {
    this.rootView = rootView;
    this.llAllNotifications = llAllNotifications;
    this.llPosts = llPosts;
    this.llStories = llStories;
    this.sAllNotifications = sAllNotifications;
    this.sPosts = sPosts;
    this.sStories = sStories;
    this.tvAllNotifications = tvAllNotifications;
    this.tvPosts = tvPosts;
    this.tvStories = tvStories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the next step adds root to parent,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_user_notification_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserNotificationOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_all_notifications;
      LinearLayout llAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llAllNotifications == null) {
        break missingId;
      }

      id = R.id.ll_posts;
      LinearLayout llPosts = ViewBindings.findChildViewById(rootView, id);
      if (llPosts == null) {
        break missingId;
      }

      id = R.id.ll_stories;
      LinearLayout llStories = ViewBindings.findChildViewById(rootView, id);
      if (llStories == null) {
        break missingId;
      }

      // Switch lookups start only after all three LinearLayouts were found, so with ll_posts and
      // s_posts both missing the error names ll_posts.
      id = R.id.s_all_notifications;
      SwitchMaterial sAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sAllNotifications == null) {
        break missingId;
      }

      id = R.id.s_posts;
      SwitchMaterial sPosts = ViewBindings.findChildViewById(rootView, id);
      if (sPosts == null) {
        break missingId;
      }

      id = R.id.s_stories;
      SwitchMaterial sStories = ViewBindings.findChildViewById(rootView, id);
      if (sStories == null) {
        break missingId;
      }

      id = R.id.tv_all_notifications;
      TextView tvAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotifications == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      TextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_stories;
      TextView tvStories = ViewBindings.findChildViewById(rootView, id);
      if (tvStories == null) {
        break missingId;
      }

      // Reached only if none of the nine lookups broke out; the cast to FrameLayout throws
      // ClassCastException for a root of another type.
      return new DialogUserNotificationOptionsBinding((FrameLayout) rootView, llAllNotifications,
          llPosts, llStories, sAllNotifications, sPosts, sStories, tvAllNotifications, tvPosts,
          tvStories);
    }
    // Message example: a missing tv_stories yields the prefix followed by the full resource name
    // of tv_stories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
