/*
 * Wraps content_user_stories_placeholder, a layout bound without any child views, so the holder
 * keeps only its LinearLayout root. bind therefore makes no id lookups and fails only on a null
 * root or one of the wrong type.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsatia.krafttopia.R;

@SuppressWarnings("all")
public final class ContentUserStoriesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentUserStoriesPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_user_stories_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserStoriesPlaceholderBinding bind(@NonNull View rootView) {
    // With no lookups to make, this explicit check is what rejects a null rootView. Its message is
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ContentUserStoriesPlaceholderBinding((LinearLayout) rootView);
  }
}
