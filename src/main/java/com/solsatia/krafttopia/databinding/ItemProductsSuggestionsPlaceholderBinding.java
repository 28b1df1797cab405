/*
 * Wraps the item_products_suggestions_placeholder layout, whose root is a ShimmerFrameLayout, and
 * exposes one required LinearLayout inside it. Inflation delegates to bind, which either returns
 * the binding or throws a NullPointerException naming the absent ID.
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

public final class ItemProductsSuggestionsPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout productSuggestionItem;

  private ItemProductsSuggestionsPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout productSuggestionItem) {
    this.rootView = rootView;
    this.productSuggestionItem = productSuggestionItem;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsSuggestionsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsSuggestionsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_products_suggestions_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsSuggestionsPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_suggestion_item;
      // The lookup searches the descendants of rootView, not rootView itself.
      LinearLayout productSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (productSuggestionItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ShimmerFrameLayout.
      return new ItemProductsSuggestionsPlaceholderBinding((ShimmerFrameLayout) rootView,
          productSuggestionItem);
    }
    // product_suggestion_item is the only lookup, so id still holds it here and the message always
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
