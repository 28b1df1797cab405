/*
 * Inflates or wraps the item_stories_suggestions layout and exposes its root LinearLayout, a
 * RecyclerView, an inner LinearLayout and two nested bindings for included placeholder layouts.
 * Both inflate overloads end in bind, which looks up every required child once and then either
 * builds an immutable holder or throws, so a caller never sees a partly filled instance. The
 * nested bindings are built by passing each include's root to its own bind method, so their checks
 * run during this one.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemStoriesSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPostPlaceholderBinding itemPostPlaceholder;

  @NonNull
  public final ItemStoriesSuggestionsPlaceholderBinding itemStoriesSuggestionsPlaceholder;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final LinearLayout storySuggestionItem;

  private ItemStoriesSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemPostPlaceholder,
      @NonNull ItemStoriesSuggestionsPlaceholderBinding itemStoriesSuggestionsPlaceholder,
      @NonNull RecyclerView rvStories, @NonNull LinearLayout storySuggestionItem) {
    this.rootView = rootView;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.itemStoriesSuggestionsPlaceholder = itemStoriesSuggestionsPlaceholder;
    this.rvStories = rvStories;
    this.storySuggestionItem = storySuggestionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoriesSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoriesSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false keeps it from
    // attaching; the addView below does the attaching, so attachToParent set to true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_stories_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoriesSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // exactly the view that was absent, and only the first missing one is reported.
    missingId: {
      id = R.id.item_post_placeholder;
      View itemPostPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPlaceholder == null) {
        break missingId;
      }
      // The include's root is handed to the nested bind, which can itself throw for a child
      // missing inside the placeholder layout.
      ItemPostPlaceholderBinding binding_itemPostPlaceholder = ItemPostPlaceholderBinding.bind(itemPostPlaceholder);

      id = R.id.item_stories_suggestions_placeholder;
      View itemStoriesSuggestionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoriesSuggestionsPlaceholder == null) {
        break missingId;
      }
      ItemStoriesSuggestionsPlaceholderBinding binding_itemStoriesSuggestionsPlaceholder = ItemStoriesSuggestionsPlaceholderBinding.bind(itemStoriesSuggestionsPlaceholder);

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.story_suggestion_item;
      LinearLayout storySuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (storySuggestionItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException here.
      return new ItemStoriesSuggestionsBinding((LinearLayout) rootView, binding_itemPostPlaceholder,
          binding_itemStoriesSuggestionsPlaceholder, rvStories, storySuggestionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
