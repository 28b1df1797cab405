/*
 * Binds an item_posts_suggestions tree, whose LinearLayout root contains two sub-trees bound
 * through their own binding classes plus one more LinearLayout. bind finds item_post_placeholder
 * and post among the root's descendants and immediately calls ItemPostPlaceholderBinding.bind and
 * ItemPostBinding.bind on them. Their requirements are therefore enforced as part of this bind.
 * ItemPostPlaceholderBinding.bind casts the view it receives to ShimmerFrameLayout, so the child
 * under item_post_placeholder must be one.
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

import com.solsatia.krafttopia.R;

public final class ItemPostsSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding whose root and itemPostPlaceholder fields are both the child found
   * under item_post_placeholder.
   */
  @NonNull
  public final ItemPostPlaceholderBinding itemPostPlaceholder;

  @NonNull
  public final ItemPostBinding post;

  /**
   * Looked up among the root's descendants, so it is never the root view itself.
   */
  @NonNull
  public final LinearLayout postSuggestionItem;

  private ItemPostsSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemPostPlaceholder, @NonNull ItemPostBinding post,
      @NonNull LinearLayout postSuggestionItem) {
    this.rootView = rootView;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.post = post;
    this.postSuggestionItem = postSuggestionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_posts_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_post_placeholder;
      View itemPostPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPlaceholder == null) {
        break missingId;
      }
      // If this child is present but is not a ShimmerFrameLayout, the nested bind throws
      // ClassCastException before post is checked.
      ItemPostPlaceholderBinding binding_itemPostPlaceholder = ItemPostPlaceholderBinding.bind(itemPostPlaceholder);

      id = R.id.post;
      View post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }
      // Exceptions from the nested binds propagate unchanged. Only the direct lookups in this
      // method produce the missing-view message built below.
      ItemPostBinding binding_post = ItemPostBinding.bind(post);

      id = R.id.post_suggestion_item;
      LinearLayout postSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (postSuggestionItem == null) {
        break missingId;
      }

      // Reached only when both nested binds returned and post_suggestion_item was found.
      return new ItemPostsSuggestionsBinding((LinearLayout) rootView, binding_itemPostPlaceholder,
          binding_post, postSuggestionItem);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
