/*
 * Wraps the item_stories_suggestions_placeholder layout, whose root is a shimmer container, and
 * holds one required inner LinearLayout. Both inflate overloads end in bind, which either returns
 * a complete holder or throws, naming the missing view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

public final class ItemStoriesSuggestionsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout storySuggestionItem;

  private ItemStoriesSuggestionsPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout storySuggestionItem) {
    this.rootView = rootView;
    this.storySuggestionItem = storySuggestionItem;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesSuggestionsPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesSuggestionsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stories_suggestions_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesSuggestionsPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root itself, and a root that is
      // not a ViewGroup yields null, which leads to the exception below.
      id = R.id.story_suggestion_item;
      LinearLayout storySuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (storySuggestionItem == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ShimmerFrameLayout.
      return new ItemStoriesSuggestionsPlaceholderBinding((ShimmerFrameLayout) rootView, storySuggestionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
