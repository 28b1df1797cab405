/*
 * Turns the fragment_products_views layout, rooted at a LinearLayout, into typed references to six
 * required child views: a toolbar, a search field, two containers, a product list and a refresh
 * layout. inflate loads the layout detached, attaches it to a parent only on request, and passes
 * the root to bind. bind looks up each id in order. It either builds the instance, whose fields
 * never change afterwards, or throws naming the first id it could not find.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Every public field is final and non-null once constructed. The root is kept private and returned
 * by getRoot.
 */
public final class FragmentProductsViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llProductsContainer;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind. llProductsContainer and llProductsLoadingContainer
   * share a type, so swapping those two arguments would compile but bind the wrong views.
   */
  private FragmentProductsViewsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etSearch,
      @NonNull LinearLayout llProductsContainer, @NonNull LinearLayout llProductsLoadingContainer,
      @NonNull RecyclerView rvProducts, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.llProductsContainer = llProductsContainer;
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
  public static FragmentProductsViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs, while parent still supplies layout parameters. addView then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_products_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six ids under rootView, skipping rootView itself, and stops at the first null.
   * rootView must also be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentProductsViewsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // action_bar is also used by FragmentProductsBinding. Each binding searches only its own
      // root, so the two lookups do not interfere.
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

      id = R.id.ll_products_container;
      LinearLayout llProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductsContainer == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so the constructor never receives a null.
      return new FragmentProductsViewsBinding((LinearLayout) rootView, actionBar, etSearch,
          llProductsContainer, llProductsLoadingContainer, rvProducts, swipeRefreshLayout);
    }
    // id still holds the failing lookup's id. getResourceName turns it into a readable name for
    // the message, and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
