/*
 * Binds the shop search layout's views to typed fields; the layout's root is a LinearLayout. Both
 * inflate overloads end in bind. bind finds four required views by ID among the root's
 * descendants, including the SwipeRefreshLayout, which here sits below the root. The first absent
 * view throws a NullPointerException naming its ID, so a returned binding always holds all four.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class FragmentShopsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoShops;

  @NonNull
  public final LinearLayout llShopsLoadingContainer;

  @NonNull
  public final RecyclerView rvShops;

  /**
   * This is found as a descendant by ID, unlike layouts whose root is the refresh layout, so it is
   * a separate object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after every lookup succeeds.
   */
  private FragmentShopsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoShops, @NonNull LinearLayout llShopsLoadingContainer,
      @NonNull RecyclerView rvShops, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llNoShops = llNoShops;
    this.llShopsLoadingContainer = llShopsLoadingContainer;
    this.rvShops = rvShops;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the layout's root and not the parent. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shops_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null breaks out to the error path below with that ID
    // still in place.
    missingId: {
      id = R.id.ll_no_shops;
      LinearLayout llNoShops = ViewBindings.findChildViewById(rootView, R.id.ll_no_shops);
      if (llNoShops == null) {
        break missingId;
      }

      id = R.id.ll_shops_loading_container;
      LinearLayout llShopsLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_shops_loading_container);
      if (llShopsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, R.id.rv_shops);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout, and this happens
      // outside the missing-ID path.
      return new FragmentShopsSearchBinding((LinearLayout) rootView, llNoShops,
          llShopsLoadingContainer, rvShops, swipeRefreshLayout);
    }
    // For example, if rv_shops is absent, the message ends in com.solsatia.krafttopia:id/rv_shops.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
