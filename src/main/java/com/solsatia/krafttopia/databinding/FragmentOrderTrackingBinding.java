/*
 * Binds the fragment_order_tracking layout's toolbar, empty-screen and loading containers,
 * swipe-to-refresh wrapper, tracking list and order ID text to final fields. Either inflate method
 * inflates the layout without attaching it, optionally adds it to parent, and then calls bind.
 * bind finds all six children by ID in order and throws, naming the first one missing. A binding
 * therefore exists only when every child was found under a LinearLayout root.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final LinearLayout llEmptyScreen;

  @NonNull
  public final LinearLayout llOrderTrackingLoadingContainer;

  @NonNull
  public final RecyclerView rvOrderTracking;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvOrderId;

  private FragmentOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull LinearLayout llEmptyScreen,
      @NonNull LinearLayout llOrderTrackingLoadingContainer, @NonNull RecyclerView rvOrderTracking,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llEmptyScreen = llEmptyScreen;
    this.llOrderTrackingLoadingContainer = llOrderTrackingLoadingContainer;
    this.rvOrderTracking = rvOrderTracking;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False defers attaching to addView, so the root rather than parent is what gets bound;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the break leaves id naming that view for the error below. For example, a
    // missing rv_order_tracking stops bind before swipeRefreshLayout is searched.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ll_empty_screen;
      LinearLayout llEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyScreen == null) {
        break missingId;
      }

      id = R.id.ll_order_tracking_loading_container;
      LinearLayout llOrderTrackingLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTrackingLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_order_tracking;
      RecyclerView rvOrderTracking = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderTracking == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, so it must match the layout's
      // @+id/swipeRefreshLayout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even though all children were found.
      return new FragmentOrderTrackingBinding((LinearLayout) rootView, actionBar, llEmptyScreen,
          llOrderTrackingLoadingContainer, rvOrderTracking, swipeRefreshLayout, tvOrderId);
    }
    // Converts the missing view's numeric ID into its resource name for the message; for example,
    // the name ends in id/ll_empty_screen if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
