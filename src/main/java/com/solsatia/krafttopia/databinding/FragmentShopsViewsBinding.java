/*
 * Binds the shop views layout's loading container and list to typed fields; the layout's root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind finds the two children by ID and
 * takes the root itself as the refresh layout. Either child being absent throws a
 * NullPointerException naming its ID.
 */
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

public final class FragmentShopsViewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llViewsLoadingContainer;

  @NonNull
  public final RecyclerView rvViews;

  /**
   * This is the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentShopsViewsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentShopsViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the layout's own root goes to bind. The addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shops_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsViewsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, and id then names that view for the
    // message below.
    missingId: {
      id = R.id.ll_views_loading_container;
      LinearLayout llViewsLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_views_loading_container);
      if (llViewsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_views;
      RecyclerView rvViews = ViewBindings.findChildViewById(rootView, R.id.rv_views);
      if (rvViews == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search only checks views below
      // the root. A root of another type fails here with ClassCastException, not with the
      // missing-ID message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentShopsViewsBinding((SwipeRefreshLayout) rootView, llViewsLoadingContainer,
          rvViews, swipeRefreshLayout);
    }
    // For example, an absent rv_views gives a message ending in
    // com.solsatia.krafttopia:id/rv_views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
