/*
 * Wraps the item_story_suggestion_placeholder layout, whose root MaterialCardView is the only view
 * it exposes. There are no child lookups, so bind only checks that a root was given and casts it.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemStorySuggestionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemStorySuggestionPlaceholderBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorySuggestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorySuggestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_suggestion_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorySuggestionPlaceholderBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null and getRoot would later return null; here a
    // null root fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStorySuggestionPlaceholderBinding((MaterialCardView) rootView);
  }
}
