/*
 * Wraps the shimmer placeholder layout, whose root is itself the only bound view. inflate inflates
 * R.layout.item_history_comment_placeholder and passes the root to bind, and
 * ItemHistoryCommentBinding also calls bind for its nested placeholder.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

public final class ItemHistoryCommentPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView; no child lookup takes place.
   */
  @NonNull
  public final ShimmerFrameLayout itemHistoryCommentPlaceholder;

  private ItemHistoryCommentPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout itemHistoryCommentPlaceholder) {
    this.rootView = rootView;
    this.itemHistoryCommentPlaceholder = itemHistoryCommentPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCommentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_comment_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCommentPlaceholderBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so any view that is not a ShimmerFrameLayout throws
    // ClassCastException here.
    ShimmerFrameLayout itemHistoryCommentPlaceholder = (ShimmerFrameLayout) rootView;

    return new ItemHistoryCommentPlaceholderBinding((ShimmerFrameLayout) rootView,
        itemHistoryCommentPlaceholder);
  }
}
