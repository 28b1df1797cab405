/*
 * Binds the four child views of the fragment_shop_branches layout to final fields: a
 * NestedScrollView, a LinearLayout, a RecyclerView and a TextView. inflate builds the tree from
 * that layout and passes its root to bind. bind looks up each id in turn and either returns a
 * complete instance or throws, naming the first id not found. getRoot returns the LinearLayout
 * given to bind.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentShopBranchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView llBranchesHolder;

  @NonNull
  public final LinearLayout llBranchesLoadingContainer;

  @NonNull
  public final RecyclerView rvBranches;

  @NonNull
  public final TextView tvBranchesHolder;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private FragmentShopBranchesBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView llBranchesHolder,
      @NonNull LinearLayout llBranchesLoadingContainer, @NonNull RecyclerView rvBranches,
      @NonNull TextView tvBranchesHolder) {
    this.rootView = rootView;
    this.llBranchesHolder = llBranchesHolder;
    this.llBranchesLoadingContainer = llBranchesLoadingContainer;
    this.rvBranches = rvBranches;
    this.tvBranchesHolder = tvBranchesHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it unconditionally.
   */
  @NonNull
  public static FragmentShopBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not parent, is what reaches bind; a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_shop_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBranchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a failed lookup leaves it naming that view. For example, a
    // missing rv_branches stops the block with id equal to R.id.rv_branches after the two earlier
    // checks pass.
    missingId: {
      id = R.id.ll_branches_holder;
      NestedScrollView llBranchesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBranchesHolder == null) {
        break missingId;
      }

      id = R.id.ll_branches_loading_container;
      LinearLayout llBranchesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBranchesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_branches;
      RecyclerView rvBranches = ViewBindings.findChildViewById(rootView, id);
      if (rvBranches == null) {
        break missingId;
      }

      id = R.id.tv_branches_holder;
      TextView tvBranchesHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchesHolder == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentShopBranchesBinding((LinearLayout) rootView, llBranchesHolder,
          llBranchesLoadingContainer, rvBranches, tvBranchesHolder);
    }
    // Reports the failing view by full resource name rather than raw number. No instance is
    // returned when any view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
