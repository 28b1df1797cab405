/*
 * Binds the views of the search-posts fragment layout to typed fields so callers do not repeat id
 * lookups. A caller either inflates the layout through one of the two inflate overloads, both of
 * which end in bind, or passes an already inflated root straight to bind. bind looks up six
 * required children by id and builds the immutable holder only when every one is present. If any
 * is absent it throws instead of returning a partial binding, and the root itself must be a
 * LinearLayout because bind casts it.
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
 * Every field is final and is set once in the private constructor, so an instance can only come
 * from bind, where each reference has already been checked for null.
 */
public final class FragmentSearchPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPostsLogin;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  @NonNull
  public final LinearLayout llNoPosts;

  @NonNull
  public final LinearLayout llPostsLogin;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchPostsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPostsLogin, @NonNull LinearLayout llFirstContainerOrder,
      @NonNull LinearLayout llNoPosts, @NonNull LinearLayout llPostsLogin,
      @NonNull RecyclerView rvPosts, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnPostsLogin = btnPostsLogin;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.llNoPosts = llNoPosts;
    this.llPostsLogin = llPostsLogin;
    this.rvPosts = rvPosts;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attachToParent false, so the inflated root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because with true the inflater would return the parent
    // instead of the layout root, and bind would then search the wrong view. Passing parent still
    // lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.fragment_search_posts, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPostsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view that was not found; views after it are never searched.
    missingId: {
      id = R.id.btn_posts_login;
      MaterialButton btnPostsLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPostsLogin == null) {
        break missingId;
      }

      id = R.id.ll_first_container_order;
      LinearLayout llFirstContainerOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainerOrder == null) {
        break missingId;
      }

      id = R.id.ll_no_posts;
      LinearLayout llNoPosts = ViewBindings.findChildViewById(rootView, id);
      if (llNoPosts == null) {
        break missingId;
      }

      id = R.id.ll_posts_login;
      LinearLayout llPostsLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPostsLogin == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentSearchPostsBinding((LinearLayout) rootView, btnPostsLogin,
          llFirstContainerOrder, llNoPosts, llPostsLogin, rvPosts, swipeRefreshLayout);
    }
    // For example, if btn_posts_login is found but ll_first_container_order is not, id still holds
    // R.id.ll_first_container_order here and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
