package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentUserSuggestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llUserSuggestionsLoadingContainer;

  @NonNull
  public final RecyclerView rvUserSuggestions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvWelcome;

  private FragmentUserSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnNext, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llUserSuggestionsLoadingContainer,
      @NonNull RecyclerView rvUserSuggestions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSkip, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.ivLogo = ivLogo;
    this.llUserSuggestionsLoadingContainer = llUserSuggestionsLoadingContainer;
    this.rvUserSuggestions = rvUserSuggestions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast, so it is the top of the inflated
    // tree rather than any parent it was added to.
    return rootView;
  }

  @NonNull
  public static FragmentUserSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and its layout
    // params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params
    // while still returning the root itself; the later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSuggestionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // Because checks stop at the first failure, the reported id depends on this order: with both
    // btn_next and tv_skip absent, the block breaks after the btn_next lookup and only btn_next is
    // named.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_user_suggestions_loading_container;
      LinearLayout llUserSuggestionsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserSuggestionsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_user_suggestions;
      RecyclerView rvUserSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvUserSuggestions == null) {
        break missingId;
      }

      // Here the refresh layout is a child found by id, not the root, so it can be missing and
      // gets a check like the other views.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      return new FragmentUserSuggestionsBinding((LinearLayout) rootView, actionBar, btnNext, ivLogo,
          llUserSuggestionsLoadingContainer, rvUserSuggestions, swipeRefreshLayout, tvSkip,
          tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
