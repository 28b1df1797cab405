/*
 * Binds the shop suggestions layout's views to typed fields, so callers don't have to look each
 * one up by ID. Both inflate overloads end in bind. bind searches the root's descendants for eight
 * required views in a fixed order. It then builds the binding through the private constructor,
 * casting the root to a LinearLayout. If any view is absent, the search stops and a
 * NullPointerException names that view's ID, so a binding exists only when every view was found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentShopSuggestionsBinding implements ViewBinding {
  /**
   * This is the layout's root view. It stays private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llShopSuggestionsLoadingContainer;

  @NonNull
  public final RecyclerView rvShopSuggestions;

  /**
   * Unlike the root, this is found by ID among the root's descendants, since the root here is a
   * LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null and
   * fixed for the life of the binding.
   */
  private FragmentShopSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnNext,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llShopSuggestionsLoadingContainer,
      @NonNull RecyclerView rvShopSuggestions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSkip, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.ivLogo = ivLogo;
    this.llShopSuggestionsLoadingContainer = llShopSuggestionsLoadingContainer;
    this.rvShopSuggestions = rvShopSuggestions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attach is always
    // false here. When LayoutInflater attaches, it returns the parent rather than the layout's own
    // root, so attaching by hand below keeps bind working on the layout's root.
    View root = inflater.inflate(R.layout.fragment_shop_suggestions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopSuggestionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set before each search, so after a break it
    // names the view that was absent.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only a pass in
    // which all eight lookups succeed reaches the return.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, R.id.action_bar);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_shop_suggestions_loading_container;
      LinearLayout llShopSuggestionsLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_shop_suggestions_loading_container);
      if (llShopSuggestionsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_shop_suggestions;
      RecyclerView rvShopSuggestions = ViewBindings.findChildViewById(rootView, R.id.rv_shop_suggestions);
      if (rvShopSuggestions == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, R.id.tv_welcome);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and that
      // failure does not go through the missing-ID message.
      return new FragmentShopSuggestionsBinding((LinearLayout) rootView, actionBar, btnNext, ivLogo,
          llShopSuggestionsLoadingContainer, rvShopSuggestions, swipeRefreshLayout, tvSkip,
          tvWelcome);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_skip gives a
    // message ending in com.solsatia.krafttopia:id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
