/*
 * Wraps the item_rating_placeholder layout, whose root is itself the only view exposed, so bind
 * performs no child lookup and just casts the root.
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

public final class ItemRatingPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the one cast view.
   */
  @NonNull
  public final ShimmerFrameLayout itemRatingPlaceholder;

  private ItemRatingPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout itemRatingPlaceholder) {
    this.rootView = rootView;
    this.itemRatingPlaceholder = itemRatingPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingPlaceholderBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would otherwise report a missing view. A null
    // root fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ShimmerFrameLayout.
    ShimmerFrameLayout itemRatingPlaceholder = (ShimmerFrameLayout) rootView;

    return new ItemRatingPlaceholderBinding((ShimmerFrameLayout) rootView, itemRatingPlaceholder);
  }
}
