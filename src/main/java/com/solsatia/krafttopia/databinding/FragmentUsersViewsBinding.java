package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentUsersViewsBinding implements ViewBinding {
  /**
   * Bind stores the same root in swipeRefreshLayout, so getRoot and that field return one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llViewsLoadingContainer;

  @NonNull
  public final RecyclerView rvViews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentUsersViewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llViewsLoadingContainer, @NonNull RecyclerView rvViews,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llViewsLoadingContainer = llViewsLoadingContainer;
    this.rvViews = rvViews;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind while parent supplies
    // layout params; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_users_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersViewsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // Only two children are looked up, so an error names ll_views_loading_container or rv_views;
    // when both are absent, ll_views_loading_container is reported.
    missingId: {
      id = R.id.ll_views_loading_container;
      LinearLayout llViewsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llViewsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_views;
      RecyclerView rvViews = ViewBindings.findChildViewById(rootView, id);
      if (rvViews == null) {
        break missingId;
      }

      // No lookup, since the root is the refresh layout; a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentUsersViewsBinding((SwipeRefreshLayout) rootView,
          llViewsLoadingContainer, rvViews, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
