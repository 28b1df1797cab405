/*
 * Binds the securities fragment layout, with a toolbar, search field, list, swipe container and
 * two containers, to typed fields. Both inflate overloads inflate the layout root and delegate to
 * bind, which can also receive a root inflated elsewhere. bind checks six children in order and
 * builds the holder only if all are present. The first missing child ends the search with an
 * exception that names its id, and the root is cast to LinearLayout.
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
 * Every field is final and assigned once by the private constructor, so a binding only exists
 * after bind has confirmed all six views are non-null.
 */
public final class FragmentSecuritiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSecuritiesContainer;

  @NonNull
  public final LinearLayout llSecuritiesLoadingContainer;

  @NonNull
  public final RecyclerView rvSecurities;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSecuritiesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etSearch,
      @NonNull LinearLayout llSecuritiesContainer,
      @NonNull LinearLayout llSecuritiesLoadingContainer, @NonNull RecyclerView rvSecurities,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.llSecuritiesContainer = llSecuritiesContainer;
    this.llSecuritiesLoadingContainer = llSecuritiesLoadingContainer;
    this.rvSecurities = rvSecurities;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecuritiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_securities, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecuritiesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it set to the first view that
    // came back null; later lookups never run.
    missingId: {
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

      id = R.id.ll_securities_container;
      LinearLayout llSecuritiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecuritiesContainer == null) {
        break missingId;
      }

      id = R.id.ll_securities_loading_container;
      LinearLayout llSecuritiesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSecuritiesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_securities;
      RecyclerView rvSecurities = ViewBindings.findChildViewById(rootView, id);
      if (rvSecurities == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentSecuritiesBinding((LinearLayout) rootView, actionBar, etSearch,
          llSecuritiesContainer, llSecuritiesLoadingContainer, rvSecurities, swipeRefreshLayout);
    }
    // For example, if action_bar is present but et_search is absent, id equals R.id.et_search and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
