/*
 * Wraps content_shop_stories_placeholder, whose ConstraintLayout root holds one
 * ShimmerFrameLayout. bind finds that single view by id and returns the holder, or throws an
 * exception naming item_story_placeholder. Unlike the post layouts, the root here is a
 * ConstraintLayout, and getRoot returns that type.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

@SuppressWarnings("all")
public final class ContentShopStoriesPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout itemStoryPlaceholder;

  private ContentShopStoriesPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout itemStoryPlaceholder) {
    this.rootView = rootView;
    this.itemStoryPlaceholder = itemStoryPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShopStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShopStoriesPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.content_shop_stories_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShopStoriesPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the throw below can only ever report this id.
      id = R.id.item_story_placeholder;
      ShimmerFrameLayout itemStoryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryPlaceholder == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a root of any other type throws ClassCastException here,
      // after the child lookup has succeeded.
      return new ContentShopStoriesPlaceholderBinding((ConstraintLayout) rootView,
          itemStoryPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
