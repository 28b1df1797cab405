/*
 * Holds typed references to nine child views of the dialog_user_options layout, whose root is a
 * FrameLayout. Either inflate builds the view tree and passes its root to bind, or a caller hands
 * bind a tree that already exists; bind then looks up each child by id in a fixed order. It
 * returns a binding only when every lookup succeeds and otherwise throws naming the first id it
 * failed to find, so no field of a returned binding is null.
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

public final class DialogUserOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShareProfile;

  @NonNull
  public final TextView tvUnfollow;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewNotifications;

  @NonNull
  public final View viewUnfollow;

  private DialogUserOptionsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBlock,
      @NonNull TextView tvMessage, @NonNull TextView tvNotifications, @NonNull TextView tvReport,
      @NonNull TextView tvShareProfile, @NonNull TextView tvUnfollow, @NonNull View viewMessage,
      @NonNull View viewNotifications, @NonNull View viewUnfollow) {
    this.rootView = rootView;
    this.tvBlock = tvBlock;
    this.tvMessage = tvMessage;
    this.tvNotifications = tvNotifications;
    this.tvReport = tvReport;
    this.tvShareProfile = tvShareProfile;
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
  public static DialogUserOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the returned root into a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false because with true it would return the
    // parent rather than the inflated root, and bind would then search the wrong tree; parent is
    // still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.dialog_user_options, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed; e.g. if
    // tv_block and tv_message are found but tv_notifications is not, the message names
    // tv_notifications and the six later ids are never searched.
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

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_share_profile;
      TextView tvShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfile == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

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

      // The cast requires the root handed to bind to be a FrameLayout; any other type throws
      // ClassCastException here even though all nine lookups passed.
      return new DialogUserOptionsBinding((FrameLayout) rootView, tvBlock, tvMessage,
          tvNotifications, tvReport, tvShareProfile, tvUnfollow, viewMessage, viewNotifications,
          viewUnfollow);
    }
    // Reached only through a break; turning the id into its resource name makes the message say
    // which view is absent instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
