package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentUsersFollowingsBinding implements ViewBinding {
  /**
   * Also passed as swipeRefreshLayout by bind, so the root and that field are the same view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llFollowingsLoadingContainer;

  @NonNull
  public final LinearLayout llNoFollowings;

  @NonNull
  public final RecyclerView rvFollowings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoFollowings;

  private FragmentUsersFollowingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llFollowingsLoadingContainer,
      @NonNull LinearLayout llNoFollowings, @NonNull RecyclerView rvFollowings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoFollowings) {
    this.rootView = rootView;
    this.llDataContainer = llDataContainer;
    this.llFollowingsLoadingContainer = llFollowingsLoadingContainer;
    this.llNoFollowings = llNoFollowings;
    this.rvFollowings = rvFollowings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoFollowings = tvNoFollowings;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersFollowingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersFollowingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout's root for bind, while
    // parent still supplies layout params; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_users_followings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersFollowingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is reported below.
    int id;
    // The order fixes which id is named: with rv_followings and tv_no_followings both missing,
    // bind stops at rv_followings and never reaches the later check.
    missingId: {
      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_followings_loading_container;
      LinearLayout llFollowingsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_followings;
      LinearLayout llNoFollowings = ViewBindings.findChildViewById(rootView, id);
      if (llNoFollowings == null) {
        break missingId;
      }

      id = R.id.rv_followings;
      RecyclerView rvFollowings = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowings == null) {
        break missingId;
      }

      // The root serves as the refresh layout, so no id is checked and nothing can break out here;
      // a non-SwipeRefreshLayout root throws ClassCastException instead.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_followings;
      TextView tvNoFollowings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFollowings == null) {
        break missingId;
      }

      return new FragmentUsersFollowingsBinding((SwipeRefreshLayout) rootView, llDataContainer,
          llFollowingsLoadingContainer, llNoFollowings, rvFollowings, swipeRefreshLayout,
          tvNoFollowings);
    }
    // Builds the message from the full resource name of the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
