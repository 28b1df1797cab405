/*
 * Holds typed references to the nineteen child views of the fragment_shop_products layout plus its
 * CoordinatorLayout root, so callers reach each view through a field instead of repeated id
 * lookups. Either inflate overload inflates the layout and hands the new root to bind. bind looks
 * up every required child by id, stops and throws at the first one that is absent, and otherwise
 * builds the instance through the private constructor. A returned instance therefore has all
 * fields set and final for its whole life.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Implementing ViewBinding lets code that only knows the interface still obtain the root through
 * getRoot.
 */
public final class FragmentShopProductsBinding implements ViewBinding {

  /**
   * Private and reached only through getRoot; its CoordinatorLayout type matches the cast in bind.
   */
  private final CoordinatorLayout rootView;

  /**
   * Public and final, and because bind throws before construction whenever a lookup returns null,
   * none of these fields is ever null in a built instance.
   */
  public final AppBarLayout appBarLayout;

  public final MaterialButton btnFilter;

  public final MaterialButton btnSearch;

  public final ConstraintLayout cardFilter;

  public final EditText etSearch;

  public final ImageView ivArrowDown;

  public final ImageView ivRemove;

  public final ImageView ivSearch;

  public final ImageView ivSection;

  public final LinearLayout llProductsContainer;

  public final NestedScrollView llProductsHolder;

  public final LinearLayout llProductsLoadingContainer;

  public final LinearLayout llSearchContainer;

  public final LinearLayout llSearchFilterContainer;

  public final RecyclerView rvProducts;

  public final TextView tvFilter;

  public final TextView tvProductsHolder;

  public final TextView tvSection;

  public final View vDivider;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check; values are stored as given.
   */
  private FragmentShopProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnFilter,
      @NonNull MaterialButton btnSearch, @NonNull ConstraintLayout cardFilter,
      @NonNull EditText etSearch, @NonNull ImageView ivArrowDown, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSection,
      @NonNull LinearLayout llProductsContainer, @NonNull NestedScrollView llProductsHolder,
      @NonNull LinearLayout llProductsLoadingContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSearchFilterContainer, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvFilter, @NonNull TextView tvProductsHolder, @NonNull TextView tvSection,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.cardFilter = cardFilter;
    this.etSearch = etSearch;
    this.ivArrowDown = ivArrowDown;
    this.ivRemove = ivRemove;
    this.ivSearch = ivSearch;
    this.ivSection = ivSection;
    this.llProductsContainer = llProductsContainer;
    this.llProductsHolder = llProductsHolder;
    this.llProductsLoadingContainer = llProductsLoadingContainer;
    this.llSearchContainer = llSearchContainer;
    this.llSearchFilterContainer = llSearchFilterContainer;
    this.rvProducts = rvProducts;
    this.tvFilter = tvFilter;
    this.tvProductsHolder = tvProductsHolder;
    this.tvSection = tvSection;
    this.vDivider = vDivider;
  }

  /**
   * Returns the exact view object handed to bind; every field refers to a view inside it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element, so the
   * caller supplies LayoutParams when adding the view somewhere.
   */
  @NonNull
  public static FragmentShopProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return parent instead of the
    // layout's own root, and bind would search and cast the wrong view; parent is still passed so
    // LayoutParams suit it.
    View root = inflater.inflate(R.layout.fragment_shop_products, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // attaching happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; rootView must be a CoordinatorLayout
   * containing all nineteen ids, or this throws.
   */
  @NonNull
  public static FragmentShopProductsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the labelled block the
    // exception can name exactly the view that was missing.
    int id;
    // Each null result breaks out of this block past the return, so control reaches the throw only
    // on a failed lookup. Lookups run in a fixed order and stop at the first miss: if both
    // et_search and rv_products are absent, only et_search is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById yields null when no view with this id is found under rootView, and that
      // null is what triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.card_filter;
      ConstraintLayout cardFilter = ViewBindings.findChildViewById(rootView, id);
      if (cardFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_section;
      ImageView ivSection = ViewBindings.findChildViewById(rootView, id);
      if (ivSection == null) {
        break missingId;
      }

      id = R.id.ll_products_container;
      LinearLayout llProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductsContainer == null) {
        break missingId;
      }

      id = R.id.ll_products_holder;
      NestedScrollView llProductsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llProductsHolder == null) {
        break missingId;
      }

      id = R.id.ll_products_loading_container;
      LinearLayout llProductsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProductsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_search_filter_container;
      LinearLayout llSearchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFilterContainer == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_products_holder;
      TextView tvProductsHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsHolder == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast runs last, so a root of another type
      // fails here with ClassCastException rather than in a lookup.
      return new FragmentShopProductsBinding((CoordinatorLayout) rootView, appBarLayout, btnFilter,
          btnSearch, cardFilter, etSearch, ivArrowDown, ivRemove, ivSearch, ivSection,
          llProductsContainer, llProductsHolder, llProductsLoadingContainer, llSearchContainer,
          llSearchFilterContainer, rvProducts, tvFilter, tvProductsHolder, tvSection, vDivider);
    }
    // getResourceName returns the full name, so a missing filter button reads "Missing required
    // view with ID: com.solsatia.krafttopia:id/btn_filter".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
