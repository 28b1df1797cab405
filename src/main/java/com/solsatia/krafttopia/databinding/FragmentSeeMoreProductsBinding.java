/*
 * Gives typed access to the twenty-nine child views of the fragment_see_more_products layout, held
 * under a LinearLayout root. The inflate overloads create the view tree and always delegate to
 * bind. bind finds every child by id within the root's subtree and builds the binding only when
 * none is absent. Among the views are four groups with the suffixes Color, Price, Status and Type.
 * Each group has a MaterialButton, a FrameLayout and an ImageView, looked up one after another, so
 * a caller can reach each group's pieces by matching names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are public and final and set only in the private constructor, so a binding never changes
 * which views it refers to.
 */
public final class FragmentSeeMoreProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  /**
   * This is looked up as appBarLayout, and the categories binding looks up app_bar. The two
   * bindings therefore depend on different ids for their app bars.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * btnSelectedColor, btnSelectedPrice, btnSelectedStatus and btnSelectedType come from four
   * separate ids. Each can be shown, hidden or labelled on its own.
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

  /**
   * The FrameLayouts fSelectedColor through fSelectedType are looked up independently of the
   * buttons and clear icons with the same suffix. The binding itself does not tie them to each
   * other.
   */
  @NonNull
  public final FrameLayout fSelectedColor;

  @NonNull
  public final FrameLayout fSelectedPrice;

  @NonNull
  public final FrameLayout fSelectedStatus;

  @NonNull
  public final FrameLayout fSelectedType;

  /**
   * The four ivClear image views are plain ImageViews. Any click handling has to be set on them by
   * the code using the binding.
   */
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

  /**
   * linearLayout4 is bound like the rest, because it has an id in the layout. Removing that id
   * would make every bind of this layout fail.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llNoSearchResults;

  @NonNull
  public final LinearLayout llProductsContainer;

  @NonNull
  public final LinearLayout llProductsLoadingContainer;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twenty-nine views in a fixed order that the call at the end of bind must match position
   * by position. Many neighbouring parameters share a type: six MaterialButtons, four
   * FrameLayouts, six ImageViews and five LinearLayouts. A misordering among them compiles but
   * wires fields to the wrong views.
   */
  private FragmentSeeMoreProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnSearch,
      @NonNull MaterialButton btnSelectedColor, @NonNull MaterialButton btnSelectedPrice,
      @NonNull MaterialButton btnSelectedStatus, @NonNull MaterialButton btnSelectedType,
      @NonNull MaterialCardView cvSearch, @NonNull EditText etSearch,
      @NonNull FrameLayout fSelectedColor, @NonNull FrameLayout fSelectedPrice,
      @NonNull FrameLayout fSelectedStatus, @NonNull FrameLayout fSelectedType,
      @NonNull ImageView ivClearColor, @NonNull ImageView ivClearPrice,
      @NonNull ImageView ivClearStatus, @NonNull ImageView ivClearType,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llNoSearchResults, @NonNull LinearLayout llProductsContainer,
      @NonNull LinearLayout llProductsLoadingContainer, @NonNull LinearLayout llSearchContainer,
      @NonNull RecyclerView rvProducts, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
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
    this.ivClearColor = ivClearColor;
    this.ivClearPrice = ivClearPrice;
    this.ivClearStatus = ivClearStatus;
    this.ivClearType = ivClearType;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.linearLayout4 = linearLayout4;
    this.llNoSearchResults = llNoSearchResults;
    this.llProductsContainer = llProductsContainer;
    this.llProductsLoadingContainer = llProductsLoadingContainer;
    this.llSearchContainer = llSearchContainer;
    this.rvProducts = rvProducts;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root inflated without a parent. The caller decides where it goes, for
    // example by returning it as a fragment's view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and adding the view is done
    // conditionally below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_see_more_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. A missing view is therefore reported only after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSeeMoreProductsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // One int, id, is reused for every lookup so that the code after the block knows which id
    // failed. It is assigned before each find, so after a break it always holds the id being
    // searched for.
    missingId: {
      // The search order follows the parameter list, not the layout's visual order. The first
      // missing id in this sequence is the one reported, and later ids are not checked.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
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

      // The frame layouts are checked only after all the buttons, the card and the search field. A
      // layout lacking both et_search and f_selected_color would report et_search.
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

      // An id found on a view of another type, such as a FrameLayout here, passes the null check
      // and then fails with ClassCastException on this assignment.
      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_no_search_results;
      LinearLayout llNoSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResults == null) {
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

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Uses the same swipeRefreshLayout id and CustomSwipeToRefresh type as the categories
      // binding. Both layouts must declare that project view with this exact id.
      id = R.id.swipeRefreshLayout;
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned non-null. The root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentSeeMoreProductsBinding((LinearLayout) rootView, actionBar, appBarLayout,
          btnFilter, btnSearch, btnSelectedColor, btnSelectedPrice, btnSelectedStatus,
          btnSelectedType, cvSearch, etSearch, fSelectedColor, fSelectedPrice, fSelectedStatus,
          fSelectedType, ivClearColor, ivClearPrice, ivClearStatus, ivClearType, ivFilter, ivSearch,
          linearLayout4, llNoSearchResults, llProductsContainer, llProductsLoadingContainer,
          llSearchContainer, rvProducts, swipeRefreshLayout, tvTitle);
    }
    // The resource name, rather than the raw int, makes the failure point to the exact id that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
