/*
 * Wraps the item_event_image layout, looking up blurView as a plain View and iv_event as an
 * ImageView under a root ConstraintLayout. inflate builds the tree and hands it to bind. bind
 * checks the two ids in order and either builds the object or throws, naming the first id it did
 * not find.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemEventImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final ImageView ivEvent;

  private ItemEventImageBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
      @NonNull ImageView ivEvent) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivEvent = ivEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so root is the inflated
    // layout even when a parent is given.
    View root = inflater.inflate(R.layout.item_event_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      return new ItemEventImageBinding((ConstraintLayout) rootView, blurView, ivEvent);
    }
    // Reached only after a break, when id holds whichever of R.id.blurView or R.id.iv_event failed
    // first. If both are missing, the message names blurView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
