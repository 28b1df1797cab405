/*
 * Binds the reactions list layout, whose root is a SwipeRefreshLayout, to fields for an
 * empty-state container and its text, a loading container and a RecyclerView. inflate creates the
 * tree from the layout and passes it to bind, which looks up each child by ID and throws, naming
 * the ID, if one is missing. The root is held twice, once privately as rootView for getRoot and
 * once publicly as swipeRefreshLayout, and both refer to the same object.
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

public final class FragmentCommentsReactionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoReactions;

  @NonNull
  public final LinearLayout llReactionsLoadingContainer;

  @NonNull
  public final RecyclerView rvReactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoReactions;

  private FragmentCommentsReactionsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentCommentsReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does that. A caller passing true
    // must also give a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_comments_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsReactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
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

      // The swipe layout is the root itself, not a child, so it is taken by a cast instead of an
      // ID lookup. A root of any other type throws ClassCastException here rather than the named
      // exception, and id is not updated for this step.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_reactions;
      TextView tvNoReactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReactions == null) {
        break missingId;
      }

      return new FragmentCommentsReactionsBinding((SwipeRefreshLayout) rootView, llNoReactions,
          llReactionsLoadingContainer, rvReactions, swipeRefreshLayout, tvNoReactions);
    }
    // Reached only by a break. For example, if ll_reactions_loading_container is absent, id was
    // set to that ID just before the failed lookup, so the message names it and not
    // ll_no_reactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
