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

public final class ItemUsersSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPostPlaceholderBinding itemPostPlaceholder;

  @NonNull
  public final ItemUsersSuggestionsPlaceholderBinding itemUsersSuggestionsPlaceholder;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final LinearLayout userSuggestionItem;

  private ItemUsersSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPostPlaceholderBinding itemPostPlaceholder,
      @NonNull ItemUsersSuggestionsPlaceholderBinding itemUsersSuggestionsPlaceholder,
      @NonNull RecyclerView rvUsers, @NonNull LinearLayout userSuggestionItem) {
    this.rootView = rootView;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.itemUsersSuggestionsPlaceholder = itemUsersSuggestionsPlaceholder;
    this.rvUsers = rvUsers;
    this.userSuggestionItem = userSuggestionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_users_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_post_placeholder;
      View itemPostPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPostPlaceholder == null) {
        break missingId;
      }
      ItemPostPlaceholderBinding binding_itemPostPlaceholder = ItemPostPlaceholderBinding.bind(itemPostPlaceholder);

      id = R.id.item_users_suggestions_placeholder;
      View itemUsersSuggestionsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemUsersSuggestionsPlaceholder == null) {
        break missingId;
      }
      ItemUsersSuggestionsPlaceholderBinding binding_itemUsersSuggestionsPlaceholder = ItemUsersSuggestionsPlaceholderBinding.bind(itemUsersSuggestionsPlaceholder);

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.user_suggestion_item;
      LinearLayout userSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (userSuggestionItem == null) {
        break missingId;
      }

      return new ItemUsersSuggestionsBinding((LinearLayout) rootView, binding_itemPostPlaceholder,
          binding_itemUsersSuggestionsPlaceholder, rvUsers, userSuggestionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
