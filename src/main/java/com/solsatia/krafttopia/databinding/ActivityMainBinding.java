/*
 * Wraps the activity_main layout, whose root is itself the FrameLayout exposed as fragments, so
 * both fields point at the same view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsatia.krafttopia.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragments;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragments) {
    this.rootView = rootView;
    this.fragments = fragments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the root is added to it by hand below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here: the root view is cast directly, and a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout fragments = (FrameLayout) rootView;

    return new ActivityMainBinding((FrameLayout) rootView, fragments);
  }
}
