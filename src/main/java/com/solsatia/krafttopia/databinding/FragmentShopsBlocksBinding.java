/*
 * Binds the shop blocks layout's views to typed fields; this layout's root is itself a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind searches the root's descendants for
 * four required views in order, then takes the root as the refresh layout. If any of the four is
 * absent, it throws a NullPointerException naming that ID.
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

public final class FragmentShopsBlocksBinding implements ViewBinding {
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

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after all four lookups succeed, so every field is non-null.
   */
  private FragmentShopsBlocksBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentShopsBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching by hand below means bind gets the inflated layout and
    // not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_shops_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsBlocksBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the error path below reports
    // the first absent view in this order.
    missingId: {
      id = R.id.ll_blocks_loading_container;
      LinearLayout llBlocksLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_blocks_loading_container);
      if (llBlocksLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, R.id.ll_data_container);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_blocks;
      LinearLayout llNoBlocks = ViewBindings.findChildViewById(rootView, R.id.ll_no_blocks);
      if (llNoBlocks == null) {
        break missingId;
      }

      id = R.id.rv_blocks;
      RecyclerView rvBlocks = ViewBindings.findChildViewById(rootView, R.id.rv_blocks);
      if (rvBlocks == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookup only checks views below
      // the root and would not return the root itself. A root of another type fails here with
      // ClassCastException, not with the missing-ID message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentShopsBlocksBinding((SwipeRefreshLayout) rootView, llBlocksLoadingContainer,
          llDataContainer, llNoBlocks, rvBlocks, swipeRefreshLayout);
    }
    // For example, an absent rv_blocks gives a message ending in
    // com.solsatia.krafttopia:id/rv_blocks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
