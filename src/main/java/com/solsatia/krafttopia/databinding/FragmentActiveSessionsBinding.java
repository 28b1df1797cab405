/*
 * Binds the fragment_active_sessions layout: a LinearLayout root with a toolbar, an EditText, two
 * LinearLayouts, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and feeds its
 * root to bind, and bind also accepts a tree built elsewhere. Six ids are resolved in a fixed
 * order and the binding is created only when all are found; otherwise the first missing id is
 * reported in a NullPointerException.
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

public final class FragmentActiveSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llActiveSessionsContainer;

  @NonNull
  public final LinearLayout llActiveSessionsLoadingContainer;

  @NonNull
  public final RecyclerView rvActiveSessions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private so that bind, after confirming all six views exist, is the only way to create an
   * instance.
   */
  private FragmentActiveSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText etSearch,
      @NonNull LinearLayout llActiveSessionsContainer,
      @NonNull LinearLayout llActiveSessionsLoadingContainer,
      @NonNull RecyclerView rvActiveSessions, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.llActiveSessionsContainer = llActiveSessionsContainer;
    this.llActiveSessionsLoadingContainer = llActiveSessionsLoadingContainer;
    this.rvActiveSessions = rvActiveSessions;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false goes to the inflater even when attaching, because with true it returns the parent
    // instead of the inflated root that bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_active_sessions, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveSessionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If the first four ids resolve but rv_active_sessions does not, id is left at
    // R.id.rv_active_sessions, the break skips the swipeRefreshLayout lookup, and the message
    // names rv_active_sessions.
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

      id = R.id.ll_active_sessions_container;
      LinearLayout llActiveSessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSessionsContainer == null) {
        break missingId;
      }

      id = R.id.ll_active_sessions_loading_container;
      LinearLayout llActiveSessionsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSessionsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_active_sessions;
      RecyclerView rvActiveSessions = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveSessions == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, and the R.id constant must match that
      // spelling.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentActiveSessionsBinding((LinearLayout) rootView, actionBar, etSearch,
          llActiveSessionsContainer, llActiveSessionsLoadingContainer, rvActiveSessions,
          swipeRefreshLayout);
    }
    // Turns the failing id into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
