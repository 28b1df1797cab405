/*
 * Binds the searches fragment layout, with its toolbar, search field, list and several containers,
 * to typed fields. The inflate overloads only produce a root view and hand it to bind, which is
 * the single place where views are resolved. bind resolves seven required children in a fixed
 * order and returns a holder only when all are present. Otherwise it throws on the first missing
 * one. The holder keeps the cast LinearLayout root for getRoot.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Fields are final and assigned once by the private constructor; bind is the only caller, so every
 * reference is known non-null.
 */
public final class FragmentSearchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llNoSearches;

  @NonNull
  public final LinearLayout llSearchesContainer;

  @NonNull
  public final LinearLayout llSearchesLoadingContainer;

  @NonNull
  public final RecyclerView rvSearches;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etSearch,
      @NonNull LinearLayout llNoSearches, @NonNull LinearLayout llSearchesContainer,
      @NonNull LinearLayout llSearchesLoadingContainer, @NonNull RecyclerView rvSearches,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.llNoSearches = llNoSearches;
    this.llSearchesContainer = llSearchesContainer;
    this.llSearchesLoadingContainer = llSearchesLoadingContainer;
    this.rvSearches = rvSearches;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object bind received and cast; it is not looked up or inflated again.
    return rootView;
  }

  @NonNull
  public static FragmentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value the layout root rather than the parent,
    // which bind relies on; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_searches, parent, false);
    // Attaching after inflation requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: a break leaves this block with id set to that view's id, and
    // the remaining views are skipped.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      // findChildViewById is generic, so if a view exists under et_search but is not an EditText,
      // the assignment throws ClassCastException instead of breaking as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_no_searches;
      LinearLayout llNoSearches = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearches == null) {
        break missingId;
      }

      id = R.id.ll_searches_container;
      LinearLayout llSearchesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchesContainer == null) {
        break missingId;
      }

      id = R.id.ll_searches_loading_container;
      LinearLayout llSearchesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_searches;
      RecyclerView rvSearches = ViewBindings.findChildViewById(rootView, id);
      if (rvSearches == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every one of the seven views is known non-null at this point; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSearchesBinding((LinearLayout) rootView, actionBar, etSearch, llNoSearches,
          llSearchesContainer, llSearchesLoadingContainer, rvSearches, swipeRefreshLayout);
    }
    // For example, with action_bar and et_search present but ll_no_searches absent, id equals
    // R.id.ll_no_searches and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
