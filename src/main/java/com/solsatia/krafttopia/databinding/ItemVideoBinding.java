/*
 * Binds the item_video layout, whose ConstraintLayout root holds an ImageView and a FrameLayout.
 * inflate creates the views and delegates to bind. bind resolves f_selected first and iv_video
 * second, and throws instead of returning a partial binding.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fSelected;

  @NonNull
  public final ImageView ivVideo;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fSelected,
      @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.fSelected = fSelected;
    this.ivVideo = ivVideo;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is built with parent's layout params but left detached until the check below.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // f_selected is checked before iv_video, so when both are missing the exception names
      // f_selected.
      id = R.id.f_selected;
      FrameLayout fSelected = ViewBindings.findChildViewById(rootView, id);
      if (fSelected == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, fSelected, ivVideo);
    }
    // id holds whichever lookup broke out; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
