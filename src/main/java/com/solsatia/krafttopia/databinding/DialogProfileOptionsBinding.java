/*
 * Binds R.layout.dialog_profile_options, exposing two text views as final fields under a
 * FrameLayout root. inflate creates the tree and passes it to bind. bind checks the two ids in
 * order and either throws naming the first missing one or builds the binding.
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

public final class DialogProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvViewProfilePicture;

  @NonNull
  public final TextView tvViewStory;

  private DialogProfileOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvViewProfilePicture, @NonNull TextView tvViewStory) {
    this.rootView = rootView;
    this.tvViewProfilePicture = tvViewProfilePicture;
    this.tvViewStory = tvViewStory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it, so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_profile_options, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_view_profile_picture;
      TextView tvViewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_view_story;
      TextView tvViewStory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStory == null) {
        break missingId;
      }

      // Both views were found. The root must be a FrameLayout for this cast to succeed.
      return new DialogProfileOptionsBinding((FrameLayout) rootView, tvViewProfilePicture,
          tvViewStory);
    }
    // If tv_view_profile_picture is missing, the message names it and tv_view_story is never
    // looked up; only one id is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
