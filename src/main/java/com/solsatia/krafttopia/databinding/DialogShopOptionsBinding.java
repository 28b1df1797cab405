/*
 * Binds the dialog_shop_options layout to seven TextViews and three plain Views under a
 * FrameLayout root. inflate builds the tree and passes it to bind. bind resolves the ten ids in
 * order and builds the binding only when all are found. A missing view ends the lookups at once
 * with a NullPointerException carrying that view's resource name.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class DialogShopOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShareShop;

  @NonNull
  public final TextView tvUnfollow;

  /**
   * The three View fields are typed as plain View, so any view class placed at their ids satisfies
   * the lookup.
   */
  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewNotifications;

  @NonNull
  public final View viewUnfollow;

  private DialogShopOptionsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvMessage, @NonNull TextView tvNotifications, @NonNull TextView tvRating,
      @NonNull TextView tvReport, @NonNull TextView tvShareShop, @NonNull TextView tvUnfollow,
      @NonNull View viewMessage, @NonNull View viewNotifications, @NonNull View viewUnfollow) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvMessage = tvMessage;
    this.tvNotifications = tvNotifications;
    this.tvRating = tvRating;
    this.tvReport = tvReport;
    this.tvShareShop = tvShareShop;
    this.tvUnfollow = tvUnfollow;
    this.viewMessage = viewMessage;
    this.viewNotifications = viewNotifications;
    this.viewUnfollow = viewUnfollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false means the root is attached at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_shop_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // The TextViews are checked before the plain Views. A missing tv_block is therefore reported
    // even if view_unfollow is also missing.
    missingId: {
      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      // The id used here is tv_Rating, with a capital R, and it binds to the field tvRating.
      id = R.id.tv_Rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share_shop;
      TextView tvShareShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShareShop == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      // Lookups with the View type cannot fail on type, only on the id being absent under the
      // root.
      id = R.id.view_message;
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.view_notifications;
      View viewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifications == null) {
        break missingId;
      }

      id = R.id.view_unfollow;
      View viewUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (viewUnfollow == null) {
        break missingId;
      }

      // The constructor receives the views in declaration order. The cast requires the root to be
      // a FrameLayout.
      return new DialogShopOptionsBinding((FrameLayout) rootView, tvBlock, tvMessage,
          tvNotifications, tvRating, tvReport, tvShareShop, tvUnfollow, viewMessage,
          viewNotifications, viewUnfollow);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
