/*
 * Inflates or wraps the fragment_all_event layout, whose root is a LinearLayout, and exposes its
 * eight named descendants as public final fields. Control always runs from inflate to bind to the
 * private constructor. bind reaches the constructor only after every lookup returned a view, so no
 * field of a built instance is null.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentAllEventBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llPlaceholder;

  @NonNull
  public final RecyclerView rvAllEvent;

  /**
   * Typed as the app's CustomSwipeToRefresh, so the view with id swipe_refresh must be that class
   * or a subclass. The generic result of findChildViewById is cast where bind assigns it, so a
   * mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeRefresh;

  @NonNull
  public final TextView tvNoEvents;

  private FragmentAllEventBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialCardView cvSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout llPlaceholder, @NonNull RecyclerView rvAllEvent,
      @NonNull CustomSwipeToRefresh swipeRefresh, @NonNull TextView tvNoEvents) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.llPlaceholder = llPlaceholder;
    this.rvAllEvent = rvAllEvent;
    this.swipeRefresh = swipeRefresh;
    this.tvNoEvents = tvNoEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root ends up detached, with no
   * container-derived layout params.
   */
  @NonNull
  public static FragmentAllEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the manual addView below does the attaching and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllEventBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Example: if et_search is absent, the first three lookups succeed, id is left as
    // R.id.et_search, and ll_placeholder, rv_all_event, swipe_refresh and tv_no_events are never
    // searched.
    missingId: {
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

      id = R.id.ll_placeholder;
      LinearLayout llPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (llPlaceholder == null) {
        break missingId;
      }

      id = R.id.rv_all_event;
      RecyclerView rvAllEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvAllEvent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      CustomSwipeToRefresh swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_events;
      TextView tvNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvents == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children were found; a different
      // root type throws a ClassCastException here.
      return new FragmentAllEventBinding((LinearLayout) rootView, actionBar, appBarLayout, cvSearch,
          etSearch, llPlaceholder, rvAllEvent, swipeRefresh, tvNoEvents);
    }
    // The id surviving the break is resolved to its resource name for the message, so the report
    // names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
