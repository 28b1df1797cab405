/*
 * Gives typed access to the posts list layout: a ConstraintLayout root containing a toolbar, a
 * search field, a container, a posts list and a refresh layout. inflate builds it from
 * R.layout.fragment_posts_views. bind then looks up each of the five children by ID before
 * building the binding, and fails with a NullPointerException on the first absent one.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPostsViewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  @NonNull
  public final RecyclerView rvPosts;

  /**
   * Unlike in the comments and reactions bindings, this refresh layout is a descendant found by
   * ID, so it is a different object from getRoot's result.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentPostsViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etSearch,
      @NonNull LinearLayout llFirstContainerOrder, @NonNull RecyclerView rvPosts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the root joins it through addView
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_posts_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsViewsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Each null lookup breaks out of this block with id still naming the view that failed.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_first_container_order;
      LinearLayout llFirstContainerOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainerOrder == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root comes last, so a tree with all five views but a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentPostsViewsBinding((ConstraintLayout) rootView, actionBar, etSearch,
          llFirstContainerOrder, rvPosts, swipeRefreshLayout);
    }
    // Example: with et_search absent, the first lookup succeeds, the second breaks out, and the
    // message ends in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
