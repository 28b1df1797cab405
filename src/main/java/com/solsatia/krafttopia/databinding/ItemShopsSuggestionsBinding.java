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

public final class ItemShopsSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPostPlaceholderBinding itemPostPlaceholder;

  @NonNull
  public final ItemShopsSuggestionsPlaceholderBinding itemShopsSuggestionsPlaceholder;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final LinearLayout shopSuggestionItem;

  private ItemShopsSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemPostPlaceholder,
      @NonNull ItemShopsSuggestionsPlaceholderBinding itemShopsSuggestionsPlaceholder,
      @NonNull RecyclerView rvShops, @NonNull LinearLayout shopSuggestionItem) {
    this.rootView = rootView;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.itemShopsSuggestionsPlaceholder = itemShopsSuggestionsPlaceholder;
    this.rvShops = rvShops;
    this.shopSuggestionItem = shopSuggestionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopsSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopsSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shops_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopsSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_post_placeholder;
      View itemPostPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPlaceholder == null) {
        break missingId;
      }
      ItemPostPlaceholderBinding binding_itemPostPlaceholder = ItemPostPlaceholderBinding.bind(itemPostPlaceholder);

      id = R.id.item_shops_suggestions_placeholder;
      View itemShopsSuggestionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemShopsSuggestionsPlaceholder == null) {
        break missingId;
      }
      ItemShopsSuggestionsPlaceholderBinding binding_itemShopsSuggestionsPlaceholder = ItemShopsSuggestionsPlaceholderBinding.bind(itemShopsSuggestionsPlaceholder);

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.shop_suggestion_item;
      LinearLayout shopSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (shopSuggestionItem == null) {
        break missingId;
      }

      return new ItemShopsSuggestionsBinding((LinearLayout) rootView, binding_itemPostPlaceholder,
          binding_itemShopsSuggestionsPlaceholder, rvShops, shopSuggestionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
