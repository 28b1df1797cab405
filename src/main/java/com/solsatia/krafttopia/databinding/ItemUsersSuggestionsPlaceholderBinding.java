/*
 * Wraps the item_users_suggestions_placeholder layout, rooted in a ShimmerFrameLayout, in typed
 * view references. inflate builds the view tree and hands its root to bind, and bind can also take
 * a root inflated elsewhere. bind finds each required child by id, wraps the nested placeholder
 * view in an ItemPostPlaceholderBinding, and throws before construction if any child is absent.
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

public final class ItemUsersSuggestionsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ItemPostPlaceholderBinding itemUserSuggestionPlaceholder;

  @NonNull
  public final LinearLayout userSuggestionItem;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private ItemUsersSuggestionsPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemUserSuggestionPlaceholder,
      @NonNull LinearLayout userSuggestionItem) {
    this.rootView = rootView;
    this.itemUserSuggestionPlaceholder = itemUserSuggestionPlaceholder;
    this.userSuggestionItem = userSuggestionItem;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersSuggestionsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersSuggestionsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape root while false defers attaching; if
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_users_suggestions_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersSuggestionsPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.item_user_suggestion_placeholder;
      View itemUserSuggestionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemUserSuggestionPlaceholder == null) {
        break missingId;
      }
      // Bound right after its lookup, so anything ItemPostPlaceholderBinding.bind throws comes
      // before user_suggestion_item is checked.
      ItemPostPlaceholderBinding binding_itemUserSuggestionPlaceholder = ItemPostPlaceholderBinding.bind(itemUserSuggestionPlaceholder);

      id = R.id.user_suggestion_item;
      LinearLayout userSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (userSuggestionItem == null) {
        break missingId;
      }

      return new ItemUsersSuggestionsPlaceholderBinding((ShimmerFrameLayout) rootView, binding_itemUserSuggestionPlaceholder, userSuggestionItem);
    }
    // Reached only through a break, with id still holding the failed lookup, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
