/*
 * Turns the fragment_products_search layout, whose root is a LinearLayout, into typed references
 * to four required child views. inflate loads the layout detached, adds it to a parent only when
 * asked, and passes the root to bind. bind resolves each id in order and returns a populated
 * instance, or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentProductsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoProducts;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Here the refresh layout is a descendant found by id, unlike the comments layout, where the
   * root itself is the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentProductsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoProducts, @NonNull LinearLayout llProductsLoadingContainer,
      @NonNull RecyclerView rvProducts, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llNoProducts = llNoProducts;
    this.llProductsLoadingContainer = llProductsLoadingContainer;
    this.rvProducts = rvProducts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_products_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects any root that lacks one of the four ids. A root that is not a LinearLayout passes the
   * lookups and then fails with ClassCastException at construction.
   */
  @NonNull
  public static FragmentProductsSearchBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_no_products;
      LinearLayout llNoProducts = ViewBindings.findChildViewById(rootView, id);
      if (llNoProducts == null) {
        break missingId;
      }

      id = R.id.ll_products_loading_container;
      LinearLayout llProductsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so this id must be on a descendant, not on the
      // root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentProductsSearchBinding((LinearLayout) rootView, llNoProducts,
          llProductsLoadingContainer, rvProducts, swipeRefreshLayout);
    }
    // id is whichever lookup broke out of the block. For example, if rv_products is missing, the
    // message names rv_products and the swipe lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
