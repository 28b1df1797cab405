/*
 * Turns the fragment_products layout into one object holding typed references to its views.
 * inflate loads the layout without attaching it, adds it to the parent only on request, then
 * passes the root to bind. bind looks up thirty-three child views by resource id, in a fixed
 * order. It either builds an instance holding all of them or throws a NullPointerException naming
 * the first id it could not find. Every field refers to a live view inside the inflated tree, so
 * changes made through a field show on screen.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the root ConstraintLayout plus one final reference per required child view. No field can
 * be null, because bind only calls the constructor once every lookup has succeeded.
 */
public final class FragmentProductsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * The btnSelected buttons, fSelected frames and ivClear images come in matching Color, Price,
   * Status and Type sets, and each member has its own id. Adding a fifth set needs a new field,
   * constructor parameter, lookup in bind and constructor argument.
   */
  @NonNull
  public final MaterialButton btnSelectedColor;

  @NonNull
  public final MaterialButton btnSelectedPrice;

  @NonNull
  public final MaterialButton btnSelectedStatus;

  @NonNull
  public final MaterialButton btnSelectedType;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fSelectedColor;

  @NonNull
  public final FrameLayout fSelectedPrice;

  @NonNull
  public final FrameLayout fSelectedStatus;

  @NonNull
  public final FrameLayout fSelectedType;

  @NonNull
  public final FrameLayout flNoCategoryOrProducts;

  @NonNull
  public final ImageView ivClearColor;

  @NonNull
  public final ImageView ivClearPrice;

  @NonNull
  public final ImageView ivClearStatus;

  @NonNull
  public final ImageView ivClearType;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCategoriesContainer;

  @NonNull
  public final LinearLayout llCategoriesLoadingContainer;

  @NonNull
  public final LinearLayout llCategoryNameContainer;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final RecyclerView rvAds;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerAds;

  /**
   * Typed as the app's own CustomSwipeToRefresh. The view with this id in the layout must be that
   * class or a subclass, otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvNoCategoryOrProducts;

  /**
   * Private, so instances come only from bind after all lookups pass. Many parameters share a
   * type, so two swapped arguments would still compile but bind the wrong views.
   */
  private FragmentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton btnSelectedColor, @NonNull MaterialButton btnSelectedPrice,
      @NonNull MaterialButton btnSelectedStatus, @NonNull MaterialButton btnSelectedType,
      @NonNull MaterialCardView cvSearch, @NonNull EditText etSearch,
      @NonNull FrameLayout fSelectedColor, @NonNull FrameLayout fSelectedPrice,
      @NonNull FrameLayout fSelectedStatus, @NonNull FrameLayout fSelectedType,
      @NonNull FrameLayout flNoCategoryOrProducts, @NonNull ImageView ivClearColor,
      @NonNull ImageView ivClearPrice, @NonNull ImageView ivClearStatus,
      @NonNull ImageView ivClearType, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCategoriesContainer, @NonNull LinearLayout llCategoriesLoadingContainer,
      @NonNull LinearLayout llCategoryNameContainer, @NonNull LinearLayout llProductsLoadingContainer,
      @NonNull RecyclerView rvAds, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvProducts, @NonNull ShimmerFrameLayout shimmerAds,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull TextView toolbarTitle,
      @NonNull TextView tvCategoryName, @NonNull TextView tvNoCategoryOrProducts) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.btnSelectedColor = btnSelectedColor;
    this.btnSelectedPrice = btnSelectedPrice;
    this.btnSelectedStatus = btnSelectedStatus;
    this.btnSelectedType = btnSelectedType;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.fSelectedColor = fSelectedColor;
    this.fSelectedPrice = fSelectedPrice;
    this.fSelectedStatus = fSelectedStatus;
    this.fSelectedType = fSelectedType;
    this.flNoCategoryOrProducts = flNoCategoryOrProducts;
    this.ivClearColor = ivClearColor;
    this.ivClearPrice = ivClearPrice;
    this.ivClearStatus = ivClearStatus;
    this.ivClearType = ivClearType;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llCategoriesContainer = llCategoriesContainer;
    this.llCategoriesLoadingContainer = llCategoriesLoadingContainer;
    this.llCategoryNameContainer = llCategoryNameContainer;
    this.llProductsLoadingContainer = llProductsLoadingContainer;
    this.rvAds = rvAds;
    this.rvCategories = rvCategories;
    this.rvProducts = rvProducts;
    this.shimmerAds = shimmerAds;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
    this.tvCategoryName = tvCategoryName;
    this.tvNoCategoryOrProducts = tvNoCategoryOrProducts;
  }

  /**
   * Returns the root that was handed to bind. When inflate was called with attachToParent false,
   * this is the view the caller must place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the tree stays detached and the root's layout parameters are not
   * resolved against any container until the caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so LayoutInflater returns the layout's own root
   * rather than parent. bind therefore receives the layout root in both cases, while parent is
   * still used to build the root's layout parameters.
   */
  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the fragment_products root, and it must be a ConstraintLayout. Otherwise
   * every lookup can pass and the cast at construction throws ClassCastException instead.
   */
  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the failing id.
      // For example, if btn_filter is absent, the third check breaks and the exception names
      // btn_filter even though action_bar and app_bar were found.
      id = R.id.action_bar;
      // findChildViewById walks the descendants of rootView, excluding rootView itself. So these
      // views may sit at any depth, and the first match found is the one kept.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_selected_color;
      MaterialButton btnSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedColor == null) {
        break missingId;
      }

      id = R.id.btn_selected_price;
      MaterialButton btnSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedPrice == null) {
        break missingId;
      }

      id = R.id.btn_selected_status;
      MaterialButton btnSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedStatus == null) {
        break missingId;
      }

      id = R.id.btn_selected_type;
      MaterialButton btnSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedType == null) {
        break missingId;
      }

      id = R.id.cv_search;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.f_selected_color;
      FrameLayout fSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (fSelectedColor == null) {
        break missingId;
      }

      id = R.id.f_selected_price;
      FrameLayout fSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (fSelectedPrice == null) {
        break missingId;
      }

      id = R.id.f_selected_status;
      FrameLayout fSelectedStatus = ViewBindings.findChildViewById(rootView, id);
      if (fSelectedStatus == null) {
        break missingId;
      }

      id = R.id.f_selected_type;
      FrameLayout fSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (fSelectedType == null) {
        break missingId;
      }

      id = R.id.fl_no_category_or_products;
      FrameLayout flNoCategoryOrProducts = ViewBindings.findChildViewById(rootView, id);
      if (flNoCategoryOrProducts == null) {
        break missingId;
      }

      id = R.id.iv_clear_color;
      ImageView ivClearColor = ViewBindings.findChildViewById(rootView, id);
      if (ivClearColor == null) {
        break missingId;
      }

      id = R.id.iv_clear_price;
      ImageView ivClearPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPrice == null) {
        break missingId;
      }

      id = R.id.iv_clear_status;
      ImageView ivClearStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivClearStatus == null) {
        break missingId;
      }

      id = R.id.iv_clear_type;
      ImageView ivClearType = ViewBindings.findChildViewById(rootView, id);
      if (ivClearType == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_categories_container;
      LinearLayout llCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.ll_categories_loading_container;
      LinearLayout llCategoriesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_category_name_container;
      LinearLayout llCategoryNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryNameContainer == null) {
        break missingId;
      }

      id = R.id.ll_products_loading_container;
      LinearLayout llProductsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_ads;
      RecyclerView rvAds = ViewBindings.findChildViewById(rootView, id);
      if (rvAds == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shimmer_ads;
      ShimmerFrameLayout shimmerAds = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAds == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout's id
      // exactly.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_no_category_or_products;
      TextView tvNoCategoryOrProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCategoryOrProducts == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The unchecked downcast of
      // rootView happens here, after the lookups.
      return new FragmentProductsBinding((ConstraintLayout) rootView, actionBar, appBar, btnFilter,
          btnSearch, btnSelectedColor, btnSelectedPrice, btnSelectedStatus, btnSelectedType,
          cvSearch, etSearch, fSelectedColor, fSelectedPrice, fSelectedStatus, fSelectedType,
          flNoCategoryOrProducts, ivClearColor, ivClearPrice, ivClearStatus, ivClearType, ivFilter,
          ivSearch, llCategoriesContainer, llCategoriesLoadingContainer, llCategoryNameContainer,
          llProductsLoadingContainer, rvAds, rvCategories, rvProducts, shimmerAds, swipeRefreshLayout,
          toolbarTitle, tvCategoryName, tvNoCategoryOrProducts);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id. It throws Resources.NotFoundException if rootView's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing a null, keeps every public field non-null, so callers
    // never need to null-check them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
