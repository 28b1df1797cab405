/*
 * Wraps an inflated item_products_suggestions layout and exposes its required child views as final
 * fields, two of them as nested bindings for the placeholder layouts it includes. Both inflate
 * overloads end in bind. bind looks up each ID in a fixed order and either builds the binding from
 * every view it found or throws a NullPointerException naming the first absent ID. The references
 * are final and never change after construction.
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

public final class ItemProductsSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a binding rather than a raw view, so callers reach the placeholder's inner views
   * through it without a second lookup.
   */
  @NonNull
  public final ItemPostPlaceholderBinding itemPostPlaceholder;

  @NonNull
  public final ItemProductsSuggestionsPlaceholderBinding itemProductsSuggestionsPlaceholder;

  @NonNull
  public final LinearLayout productSuggestionItem;

  @NonNull
  public final RecyclerView rvProducts;

  private ItemProductsSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemPostPlaceholder,
      @NonNull ItemProductsSuggestionsPlaceholderBinding itemProductsSuggestionsPlaceholder,
      @NonNull LinearLayout productSuggestionItem, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.itemProductsSuggestionsPlaceholder = itemProductsSuggestionsPlaceholder;
    this.productSuggestionItem = productSuggestionItem;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attachment is done
    // separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_products_suggestions, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block leaves it
    // set to the view that was not found.
    missingId: {
      View itemPostPlaceholder;
      id = R.id.item_post_placeholder;
      itemPostPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPlaceholder == null) {
        break missingId;
      }
      ItemPostPlaceholderBinding binding_itemPostPlaceholder = ItemPostPlaceholderBinding.bind(itemPostPlaceholder);

      View itemProductsSuggestionsPlaceholder;
      id = R.id.item_products_suggestions_placeholder;
      itemProductsSuggestionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemProductsSuggestionsPlaceholder == null) {
        break missingId;
      }
      // This nested bind casts the found view to ShimmerFrameLayout and requires a
      // product_suggestion_item inside it, so a mismatch fails before the remaining lookups run.
      ItemProductsSuggestionsPlaceholderBinding binding_itemProductsSuggestionsPlaceholder = ItemProductsSuggestionsPlaceholderBinding.bind(itemProductsSuggestionsPlaceholder);

      id = R.id.product_suggestion_item;
      LinearLayout productSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (productSuggestionItem == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemProductsSuggestionsBinding((LinearLayout) rootView, binding_itemPostPlaceholder,
          binding_itemProductsSuggestionsPlaceholder, productSuggestionItem, rvProducts);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // rv_products is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
