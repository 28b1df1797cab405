/*
 * Binds the section-products fragment layout, the largest of these, with seventeen required child
 * views covering the app bar, cart badge, search field, product list and empty-state texts. Both
 * inflate overloads only produce the layout root and pass it to bind. bind resolves every child in
 * a fixed order. It builds the holder only when all of them are found; on the first missing view
 * it throws and reports that view's id. The swipe container is typed as the project's
 * CustomSwipeToRefresh rather than the stock SwipeRefreshLayout, so the layout must declare that
 * class under the swipeRefreshLayout id.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * All eighteen fields, the root included, are final and set once in the private constructor, so
 * instances exist only through bind with every reference already checked for null.
 */
public final class FragmentSectionProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final ConstraintLayout clCartContainer;

  @NonNull
  public final MaterialCardView cvCartBadge;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flNoCategoryOrProducts;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llCategoriesContainer;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Declared as CustomSwipeToRefresh, so callers get that class's members directly; a plain
   * SwipeRefreshLayout under the same id would fail the typed assignment in bind.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvNoCategoryOrProducts;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvShopName;

  /**
   * The parameter order matches the order of the lookups in bind, and bind passes the views
   * positionally. Any reordering must change both places together, or views of the same type, such
   * as the four TextViews, would silently land in the wrong fields.
   */
  private FragmentSectionProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull ImageView cartImage, @NonNull ConstraintLayout clCartContainer,
      @NonNull MaterialCardView cvCartBadge, @NonNull MaterialCardView cvSearch,
      @NonNull EditText etSearch, @NonNull FrameLayout flNoCategoryOrProducts,
      @NonNull ImageView ivShopImage, @NonNull LinearLayout llCategoriesContainer,
      @NonNull LinearLayout llProductsLoadingContainer, @NonNull RecyclerView rvProducts,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull TextView tvCartBadge,
      @NonNull TextView tvNoCategoryOrProducts, @NonNull TextView tvSectionName,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.cartImage = cartImage;
    this.clCartContainer = clCartContainer;
    this.cvCartBadge = cvCartBadge;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.flNoCategoryOrProducts = flNoCategoryOrProducts;
    this.ivShopImage = ivShopImage;
    this.llCategoriesContainer = llCategoriesContainer;
    this.llProductsLoadingContainer = llProductsLoadingContainer;
    this.rvProducts = rvProducts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCartBadge = tvCartBadge;
    this.tvNoCategoryOrProducts = tvNoCategoryOrProducts;
    this.tvSectionName = tvSectionName;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true the inflater would return the parent, not the
    // layout root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_section_products, parent, false);
    // Requires a non-null parent when attaching; a null parent with true throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen steps stores its id before the lookup, so a break leaves id naming the
    // first view that is missing, and no later view is searched.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The id name is camelCase, unlike the underscored ids around it; the field takes that name
      // unchanged.
      id = R.id.cartImage;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      ConstraintLayout clCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.cv_cart_badge;
      MaterialCardView cvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvCartBadge == null) {
        break missingId;
      }

      id = R.id.cv_search;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      // Because findChildViewById is generic, a view that exists under the id but has another
      // class throws ClassCastException at this assignment rather than being reported as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_no_category_or_products;
      FrameLayout flNoCategoryOrProducts = ViewBindings.findChildViewById(rootView, id);
      if (flNoCategoryOrProducts == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_categories_container;
      LinearLayout llCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesContainer == null) {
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
      // Same id name as the swipe containers in the other layouts, but here the assignment
      // requires a CustomSwipeToRefresh, so a stock SwipeRefreshLayout under this id throws
      // ClassCastException.
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tv_no_category_or_products;
      TextView tvNoCategoryOrProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCategoryOrProducts == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSectionProductsBinding((LinearLayout) rootView, actionBar, appBar,
          cartImage, clCartContainer, cvCartBadge, cvSearch, etSearch, flNoCategoryOrProducts,
          ivShopImage, llCategoriesContainer, llProductsLoadingContainer, rvProducts,
          swipeRefreshLayout, tvCartBadge, tvNoCategoryOrProducts, tvSectionName, tvShopName);
    }
    // For example, if every view up to et_search is found but fl_no_category_or_products is not,
    // id holds R.id.fl_no_category_or_products and its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
