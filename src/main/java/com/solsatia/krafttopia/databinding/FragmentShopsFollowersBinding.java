/*
 * Binds the shop followers layout's views to typed fields; the layout's root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind finds five required views by ID
 * among the root's descendants and takes the root itself as the refresh layout. The first absent
 * view stops binding with a NullPointerException naming its ID, so a returned binding holds every
 * view.
 */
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

public final class FragmentShopsFollowersBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llFollowersLoadingContainer;

  @NonNull
  public final LinearLayout llNoFollowers;

  @NonNull
  public final RecyclerView rvFollowers;

  /**
   * This is the same object as rootView, since bind hands the cast root to both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoFollowers;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentShopsFollowersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llFollowersLoadingContainer,
      @NonNull LinearLayout llNoFollowers, @NonNull RecyclerView rvFollowers,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoFollowers) {
    this.rootView = rootView;
    this.llDataContainer = llDataContainer;
    this.llFollowersLoadingContainer = llFollowersLoadingContainer;
    this.llNoFollowers = llNoFollowers;
    this.rvFollowers = rvFollowers;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoFollowers = tvNoFollowers;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. The manual addView
    // below keeps the layout's own root as the view that bind receives. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_shops_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsFollowersBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block. The id variable then still holds
    // that lookup's ID for the message below.
    missingId: {
      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, R.id.ll_data_container);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_followers_loading_container;
      LinearLayout llFollowersLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_followers_loading_container);
      if (llFollowersLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_followers;
      LinearLayout llNoFollowers = ViewBindings.findChildViewById(rootView, R.id.ll_no_followers);
      if (llNoFollowers == null) {
        break missingId;
      }

      id = R.id.rv_followers;
      RecyclerView rvFollowers = ViewBindings.findChildViewById(rootView, R.id.rv_followers);
      if (rvFollowers == null) {
        break missingId;
      }

      // The root is used directly as the refresh layout, because the child lookup only checks
      // views below the root. This step sets no ID, so id still reads rv_followers until the next
      // lookup assigns its own. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_followers;
      TextView tvNoFollowers = ViewBindings.findChildViewById(rootView, R.id.tv_no_followers);
      if (tvNoFollowers == null) {
        break missingId;
      }

      return new FragmentShopsFollowersBinding((SwipeRefreshLayout) rootView, llDataContainer,
          llFollowersLoadingContainer, llNoFollowers, rvFollowers, swipeRefreshLayout,
          tvNoFollowers);
    }
    // For example, an absent tv_no_followers gives a message ending in
    // com.solsatia.krafttopia:id/tv_no_followers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
