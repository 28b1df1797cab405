/*
 * Inflates or wraps the fragment_all_search_history layout and keeps typed references to its
 * toolbar, a view held only as a plain View, and a RecyclerView, alongside the LinearLayout root.
 * inflate hands the new tree to bind. bind checks the three ids in a fixed order and then calls
 * the private constructor.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentAllSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id, and callers must
   * cast it to use any subtype-specific methods.
   */
  @NonNull
  public final View animationView;

  @NonNull
  public final RecyclerView rvSearchHistory;

  private FragmentAllSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull View animationView,
      @NonNull RecyclerView rvSearchHistory) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.animationView = animationView;
    this.rvSearchHistory = rvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; attaching
    // happens only below, when requested.
    View root = inflater.inflate(R.layout.fragment_all_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Example: if action_bar is found but animationView is not, id still holds R.id.animationView
    // at the break, and rv_search_history is never looked up.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.animationView;
      View animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, so a wrong root type shows up as a
      // ClassCastException, not as a missing-id message.
      return new FragmentAllSearchHistoryBinding((LinearLayout) rootView, actionBar, animationView,
          rvSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
