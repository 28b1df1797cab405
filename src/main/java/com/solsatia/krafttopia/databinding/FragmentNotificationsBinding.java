/*
 * Binds the fragment_notifications layout to typed references for seven required child views and
 * its LinearLayout root. inflate builds the tree and passes the root to bind. bind resolves each
 * id in turn and hands them all to the private constructor, or throws for the first id it cannot
 * find. A returned binding therefore always has every field set, and getRoot returns the root it
 * was bound to.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnContinueLatestNews;

  @NonNull
  public final MaterialButton btnContinueShopping;

  @NonNull
  public final LinearLayout llHolder;

  @NonNull
  public final LinearLayout llNotificationsLoadingContainer;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind, with the root and seven views in lookup order; assignments are plain
   * stores into final fields.
   */
  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnContinueLatestNews,
      @NonNull MaterialButton btnContinueShopping, @NonNull LinearLayout llHolder,
      @NonNull LinearLayout llNotificationsLoadingContainer,
      @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnContinueLatestNews = btnContinueLatestNews;
    this.btnContinueShopping = btnContinueShopping;
    this.llHolder = llHolder;
    this.llNotificationsLoadingContainer = llNotificationsLoadingContainer;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach. The manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break carries the id last assigned before the failed lookup to the throw, skipping the
    // return. If ll_holder is missing, the message names ll_holder, and the three later ids are
    // never looked up.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_continue_latest_news;
      MaterialButton btnContinueLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueLatestNews == null) {
        break missingId;
      }

      id = R.id.btn_continue_shopping;
      MaterialButton btnContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShopping == null) {
        break missingId;
      }

      id = R.id.ll_holder;
      LinearLayout llHolder = ViewBindings.findChildViewById(rootView, id);
      if (llHolder == null) {
        break missingId;
      }

      id = R.id.ll_notifications_loading_container;
      LinearLayout llNotificationsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Here the swipeRefreshLayout id must hold a SwipeRefreshLayout (or subclass); a view of
      // another class raises ClassCastException on this assignment.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new FragmentNotificationsBinding((LinearLayout) rootView, actionBar,
          btnContinueLatestNews, btnContinueShopping, llHolder, llNotificationsLoadingContainer,
          rvNotifications, swipeRefreshLayout);
    }
    // getResourceName gives the failing id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
