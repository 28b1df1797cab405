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

public final class FragmentUsersBlocksBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout, since bind passes the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llBlocksLoadingContainer;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llNoBlocks;

  @NonNull
  public final RecyclerView rvBlocks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentUsersBlocksBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llBlocksLoadingContainer, @NonNull LinearLayout llDataContainer,
      @NonNull LinearLayout llNoBlocks, @NonNull RecyclerView rvBlocks,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llBlocksLoadingContainer = llBlocksLoadingContainer;
    this.llDataContainer = llDataContainer;
    this.llNoBlocks = llNoBlocks;
    this.rvBlocks = rvBlocks;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the returned view as the layout's root,
    // which bind casts; attachToParent true requires a non-null parent for the addView that
    // follows.
    View root = inflater.inflate(R.layout.fragment_users_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBlocksBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // Only the four children are searched and the root is never looked up, so a missing-view error
    // here always names one of them.
    missingId: {
      id = R.id.ll_blocks_loading_container;
      LinearLayout llBlocksLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlocksLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_blocks;
      LinearLayout llNoBlocks = ViewBindings.findChildViewById(rootView, id);
      if (llNoBlocks == null) {
        break missingId;
      }

      id = R.id.rv_blocks;
      RecyclerView rvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvBlocks == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root, so this step cannot break out
      // and id stays rv_blocks; a root of another type throws ClassCastException here instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentUsersBlocksBinding((SwipeRefreshLayout) rootView,
          llBlocksLoadingContainer, llDataContainer, llNoBlocks, rvBlocks, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points at the exact view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
