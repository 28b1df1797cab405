/*
 * Wraps an inflated dialog_event_share layout in an object that gives typed access to its root
 * FrameLayout and two TextViews. inflate produces the tree and passes it to bind. bind requires
 * both tv_copy_link and tv_other_share among the root's descendants, checking tv_copy_link first,
 * and throws naming whichever is absent first.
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

public final class DialogEventShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvOtherShare;

  private DialogEventShareBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCopyLink,
      @NonNull TextView tvOtherShare) {
    this.rootView = rootView;
    this.tvCopyLink = tvCopyLink;
    this.tvOtherShare = tvOtherShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_event_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached above.
    return bind(root);
  }

  @NonNull
  public static DialogEventShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_other_share;
      TextView tvOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherShare == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root class throws ClassCastException
      // here.
      return new DialogEventShareBinding((FrameLayout) rootView, tvCopyLink, tvOtherShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
