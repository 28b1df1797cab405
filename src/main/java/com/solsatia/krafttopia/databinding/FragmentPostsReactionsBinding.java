/*
 * Wraps the posts reactions layout, a SwipeRefreshLayout root holding an empty-state block, a
 * loading container and the reactions list. inflate builds the tree from
 * R.layout.fragment_posts_reactions, and bind resolves each child by ID into final fields. The
 * root is reachable both through getRoot and through the public swipeRefreshLayout field, which
 * point to one object.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentPostsReactionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoReactions;

  @NonNull
  public final LinearLayout llReactionsLoadingContainer;

  @NonNull
  public final RecyclerView rvReactions;

  /**
   * Set from the same reference as rootView, not from a separate view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoReactions;

  private FragmentPostsReactionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llNoReactions, @NonNull LinearLayout llReactionsLoadingContainer,
      @NonNull RecyclerView rvReactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoReactions) {
    this.rootView = rootView;
    this.llNoReactions = llNoReactions;
    this.llReactionsLoadingContainer = llReactionsLoadingContainer;
    this.rvReactions = rvReactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoReactions = tvNoReactions;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; the root is added through addView below,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_posts_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsReactionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Exits early with id set to the first ID whose lookup returned null; falling through to the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.ll_no_reactions;
      LinearLayout llNoReactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoReactions == null) {
        break missingId;
      }

      id = R.id.ll_reactions_loading_container;
      LinearLayout llReactionsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReactionsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_reactions;
      RecyclerView rvReactions = ViewBindings.findChildViewById(rootView, id);
      if (rvReactions == null) {
        break missingId;
      }

      // The refresh layout is the root itself, outside findChildViewById's search, so it is cast
      // rather than looked up; a different root type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_reactions;
      TextView tvNoReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReactions == null) {
        break missingId;
      }

      return new FragmentPostsReactionsBinding((SwipeRefreshLayout) rootView, llNoReactions,
          llReactionsLoadingContainer, rvReactions, swipeRefreshLayout, tvNoReactions);
    }
    // Example: if ll_reactions_loading_container is absent, the second lookup breaks out and the
    // exception message ends in id/ll_reactions_loading_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
