/*
 * Binds the search-users fragment layout to one typed field per required view, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout root and then call
 * bind, which can also be called directly on a root inflated elsewhere. bind checks six children
 * in a fixed order and constructs the holder only if all exist. The first absent view stops the
 * search and produces an exception that names its id, and the root must be a LinearLayout for the
 * final cast to succeed.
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
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind through the private constructor, so each public field is non-null
 * and never reassigned afterwards.
 */
public final class FragmentSearchUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUsersLogin;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  @NonNull
  public final LinearLayout llNoUsers;

  @NonNull
  public final LinearLayout llUsersLogin;

  @NonNull
  public final RecyclerView rvSearchUsers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchUsersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUsersLogin, @NonNull LinearLayout llFirstContainerOrder,
      @NonNull LinearLayout llNoUsers, @NonNull LinearLayout llUsersLogin,
      @NonNull RecyclerView rvSearchUsers, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnUsersLogin = btnUsersLogin;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.llNoUsers = llNoUsers;
    this.llUsersLogin = llUsersLogin;
    this.rvSearchUsers = rvSearchUsers;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_users, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUsersBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before every lookup, so on a break it identifies exactly the
    // view that came back null.
    missingId: {
      id = R.id.btn_users_login;
      MaterialButton btnUsersLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnUsersLogin == null) {
        break missingId;
      }

      id = R.id.ll_first_container_order;
      LinearLayout llFirstContainerOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainerOrder == null) {
        break missingId;
      }

      id = R.id.ll_no_users;
      LinearLayout llNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (llNoUsers == null) {
        break missingId;
      }

      id = R.id.ll_users_login;
      LinearLayout llUsersLogin = ViewBindings.findChildViewById(rootView, id);
      if (llUsersLogin == null) {
        break missingId;
      }

      // The RecyclerView id here is rv_search_users, unlike rv_posts in the posts layout, so the
      // two bindings cannot be built from each other's roots.
      id = R.id.rv_search_users;
      RecyclerView rvSearchUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchUsers == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all six checks pass; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentSearchUsersBinding((LinearLayout) rootView, btnUsersLogin,
          llFirstContainerOrder, llNoUsers, llUsersLogin, rvSearchUsers, swipeRefreshLayout);
    }
    // If, say, ll_no_users is absent, the first three lookups pass and id equals R.id.ll_no_users,
    // whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
