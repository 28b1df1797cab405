/*
 * Gives typed access to the views of the find-shops layout, whose root is a ConstraintLayout. The
 * inflate overloads create the tree from R.layout.fragment_find_shops and forward its root to
 * bind. bind resolves fourteen children by id one after another. It returns a binding only if
 * every child is present; otherwise it throws with the resource name of the first child missing.
 * Callers holding an existing view can skip inflate and call bind on that view directly.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentFindShopsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public views, this is assigned once in the constructor from a lookup that
   * succeeded and is never reassigned, so code using the binding can dereference it without a null
   * check.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnAddAddress;

  @NonNull
  public final MaterialButton btnSelectedCategory;

  @NonNull
  public final MaterialCardView cvSearchContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fSelectedContainer;

  @NonNull
  public final ImageView ivClearFilter;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llAddAddressContainer;

  @NonNull
  public final LinearLayout llNoShops;

  @NonNull
  public final LinearLayout llShopsLoadingContainer;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, once all fourteen views are in hand, so the constructor itself checks
   * nothing.
   */
  private FragmentFindShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnAddAddress,
      @NonNull MaterialButton btnSelectedCategory, @NonNull MaterialCardView cvSearchContainer,
      @NonNull EditText etSearch, @NonNull FrameLayout fSelectedContainer,
      @NonNull ImageView ivClearFilter, @NonNull ImageView ivFilter,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout llAddAddressContainer,
      @NonNull LinearLayout llNoShops, @NonNull LinearLayout llShopsLoadingContainer,
      @NonNull RecyclerView rvShops, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAddAddress = btnAddAddress;
    this.btnSelectedCategory = btnSelectedCategory;
    this.cvSearchContainer = cvSearchContainer;
    this.etSearch = etSearch;
    this.fSelectedContainer = fSelectedContainer;
    this.ivClearFilter = ivClearFilter;
    this.ivFilter = ivFilter;
    this.linearLayout7 = linearLayout7;
    this.llAddAddressContainer = llAddAddressContainer;
    this.llNoShops = llNoShops;
    this.llShopsLoadingContainer = llShopsLoadingContainer;
    this.rvShops = rvShops;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, for example when the caller will add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which bind
    // needs. Attaching is then done by addView, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_find_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindShopsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup first stores its id, then breaks out of this block if the view is absent. After
    // the block, id therefore always names the view that failed; the order of checks decides which
    // one is reported when more than one is absent.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_add_address;
      MaterialButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_selected_category;
      MaterialButton btnSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedCategory == null) {
        break missingId;
      }

      id = R.id.cv_search_container;
      MaterialCardView cvSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchContainer == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.f_selected_container;
      FrameLayout fSelectedContainer = ViewBindings.findChildViewById(rootView, id);
      if (fSelectedContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear_filter;
      ImageView ivClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivClearFilter == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_add_address_container;
      LinearLayout llAddAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddressContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_shops;
      LinearLayout llNoShops = ViewBindings.findChildViewById(rootView, id);
      if (llNoShops == null) {
        break missingId;
      }

      id = R.id.ll_shops_loading_container;
      LinearLayout llShopsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; binding a tree with any other root
      // type throws ClassCastException here, after all lookups have passed.
      return new FragmentFindShopsBinding((ConstraintLayout) rootView, actionBar, btnAddAddress,
          btnSelectedCategory, cvSearchContainer, etSearch, fSelectedContainer, ivClearFilter,
          ivFilter, linearLayout7, llAddAddressContainer, llNoShops, llShopsLoadingContainer,
          rvShops, swipeRefreshLayout);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form "Missing required view with ID: " followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
