/*
 * Gives typed access to the fifteen views of the fragment_see_more_categories layout, whose root
 * is a LinearLayout. inflate creates the layout and hands the root to bind. bind searches the
 * root's subtree for each required id and, if all are found, passes them to the private
 * constructor. The result holds the views in public final fields that are set once. A layout
 * missing any of these ids cannot produce a binding and fails with an exception naming the first
 * missing id.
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
 * Holds fixed references only. Recreating the view tree, for example after the fragment's view is
 * destroyed, needs a new binding from inflate or bind.
 */
public final class FragmentSeeMoreCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdsContainer;

  @NonNull
  public final LinearLayout llCategoriesLoadingContainer;

  @NonNull
  public final RecyclerView rvAds;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final ShimmerFrameLayout shimmerAds;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  /**
   * toolbarTitle is found by its own id, like the others, even though it may sit inside the
   * toolbar or app bar. Nesting in the layout does not change how it is looked up.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters are positional, and several share a type, such as the two MaterialButtons,
   * ImageViews, LinearLayouts and RecyclerViews. Swapping two of the same type here or in the call
   * in bind would still compile but bind the wrong views, so the order must stay in step with that
   * call.
   */
  private FragmentSeeMoreCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnSearch,
      @NonNull MaterialCardView cvSearch, @NonNull EditText etSearch, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAdsContainer,
      @NonNull LinearLayout llCategoriesLoadingContainer, @NonNull RecyclerView rvAds,
      @NonNull RecyclerView rvCategories, @NonNull ShimmerFrameLayout shimmerAds,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.btnSearch = btnSearch;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llAdsContainer = llAdsContainer;
    this.llCategoriesLoadingContainer = llCategoriesLoadingContainer;
    this.rvAds = rvAds;
    this.rvCategories = rvCategories;
    this.shimmerAds = shimmerAds;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false. The root is returned detached, and the caller
    // must add it to a view hierarchy or return it, for example from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater. Attaching happens below, which is why
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_see_more_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check applies to every binding, however
    // it was created.
    return bind(root);
  }

  @NonNull
  public static FragmentSeeMoreCategoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label shares the name missingId with the local String declared after the block. Labels
    // and variables live in separate namespaces, so the two do not clash.
    missingId: {
      // Lookups run in declaration order and stop at the first failure. For example, if both
      // btn_filter and rv_ads were absent, only btn_filter would be reported.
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

      id = R.id.ll_ads_container;
      // The lookup's return type is inferred from the assignment. An id that exists but belongs to
      // a different kind of view fails with ClassCastException, not with the missing-view error.
      LinearLayout llAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdsContainer == null) {
        break missingId;
      }

      id = R.id.ll_categories_loading_container;
      LinearLayout llCategoriesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesLoadingContainer == null) {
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

      id = R.id.shimmer_ads;
      ShimmerFrameLayout shimmerAds = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAds == null) {
        break missingId;
      }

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

      // Requires the root to be a LinearLayout, which matches the layout this class inflates.
      // Binding a different root type throws ClassCastException.
      return new FragmentSeeMoreCategoriesBinding((LinearLayout) rootView, actionBar, appBar,
          btnFilter, btnSearch, cvSearch, etSearch, ivFilter, ivSearch, llAdsContainer,
          llCategoriesLoadingContainer, rvAds, rvCategories, shimmerAds, swipeRefreshLayout,
          toolbarTitle);
    }
    // getResourceName turns the int id back into a readable resource name for the message. This is
    // the only path out of the labeled block other than the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
