/*
 * Holds typed references to the seven named child views of the favorite-products layout, whose
 * root is a LinearLayout. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up each child in a fixed order and builds the object only when all are found; otherwise it
 * throws with the name of the first missing one. Every field of a built instance is therefore
 * non-null.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentFavoriteProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final LinearLayout llProductsContainer;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way in. Each argument is stored unchanged.
   */
  private FragmentFavoriteProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnContinueShopping,
      @NonNull LinearLayout llHolder, @NonNull LinearLayout llProductsContainer,
      @NonNull LinearLayout llProductsLoadingContainer, @NonNull RecyclerView rvProducts,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnContinueShopping = btnContinueShopping;
    this.llHolder = llHolder;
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
  public static FragmentFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. attachToRoot stays false so the call returns
    // this layout's root, which is attached below only on request, and attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteProductsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because findChildViewById is generic, a view with the right id but a different class
      // throws ClassCastException at the assignment. Only an absent view takes the break.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.ll_holder;
      LinearLayout llHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHolder == null) {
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

      // This is the last lookup. If only swipeRefreshLayout were absent, the six earlier lookups
      // would pass and id would leave the block as R.id.swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new FragmentFavoriteProductsBinding((LinearLayout) rootView, actionBar,
          btnContinueShopping, llHolder, llProductsContainer, llProductsLoadingContainer,
          rvProducts, swipeRefreshLayout);
    }
    // Reports the first missing view by its full resource name, for example
    // "com.solsatia.krafttopia:id/rv_products".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
