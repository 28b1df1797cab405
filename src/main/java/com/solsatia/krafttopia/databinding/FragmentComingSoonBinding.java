/*
 * Inflates the coming-soon layout and resolves its toolbar, image frame, two image views and title
 * text into final public fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and end in bind, which finds each child by ID and creates the
 * instance through the private constructor. bind can also be called directly on a tree that was
 * inflated elsewhere. The root LinearLayout is held privately and returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentComingSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvComingSoonTitle;

  private FragmentComingSoonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull FrameLayout flImage,
      @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivImage,
      @NonNull TextView tvComingSoonTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flImage = flImage;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivImage = ivImage;
    this.tvComingSoonTitle = tvComingSoonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and stays
    // detached, so adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root that fit that
    // parent. Attaching is done by the addView below, never by the inflater, and addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_coming_soon_title;
      TextView tvComingSoonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoonTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException rather than the named missing-view exception.
      return new FragmentComingSoonBinding((LinearLayout) rootView, actionBar, flImage,
          ivHeaderIcon, ivImage, tvComingSoonTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, if
    // action_bar is found but fl_image is absent, id is R.id.fl_image and the message ends with a
    // name such as com.solsatia.krafttopia:id/fl_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
