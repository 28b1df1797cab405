/*
 * Holds typed references to the stories reactions layout: a SwipeRefreshLayout root around a
 * RecyclerView, two LinearLayouts and a TextView. Both inflate overloads lead to bind, which
 * resolves each child by id in a fixed order and throws on the first one that is missing. The
 * swipeRefreshLayout field is the root itself, cast rather than looked up, so it and getRoot refer
 * to one view.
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

public final class FragmentStoriesReactionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoReactions;

  @NonNull
  public final LinearLayout llReactionsLoadingContainer;

  @NonNull
  public final RecyclerView rvReactions;

  /**
   * Aliases rootView. bind fills it with a cast of the root, not with a child search.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoReactions;

  /**
   * Private, so only bind creates instances, and only after every required child was found.
   */
  private FragmentStoriesReactionsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentStoriesReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here. Attachment happens afterwards
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesReactionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup, so once the block is left it identifies the first
      // child that came back null.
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

      // The cast sits between the lookups. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, before tv_no_reactions is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_reactions;
      TextView tvNoReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReactions == null) {
        break missingId;
      }

      return new FragmentStoriesReactionsBinding((SwipeRefreshLayout) rootView, llNoReactions,
          llReactionsLoadingContainer, rvReactions, swipeRefreshLayout, tvNoReactions);
    }
    // Example: if ll_no_reactions and rv_reactions are both missing, only ll_no_reactions is
    // reported, because the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
