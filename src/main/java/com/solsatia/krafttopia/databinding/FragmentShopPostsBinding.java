/*
 * Binds the four child views of the fragment_shop_posts layout to final fields: a MaterialButton,
 * a LinearLayout, a NestedScrollView and a RecyclerView. inflate creates the tree from that layout
 * and hands its root to bind. bind checks each id in a fixed order and either builds a complete
 * instance or throws with the first missing id. getRoot returns the LinearLayout root.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentShopPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPostsLogin;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  /**
   * Typed as NestedScrollView, so the layout must declare that view type under this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView llPostsLogin;

  @NonNull
  public final RecyclerView rvPosts;

  /**
   * Private, so instances exist only through bind, which supplies four views it has already
   * checked for null.
   */
  private FragmentShopPostsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPostsLogin, @NonNull LinearLayout llFirstContainerOrder,
      @NonNull NestedScrollView llPostsLogin, @NonNull RecyclerView rvPosts) {
    this.rootView = rootView;
    this.btnPostsLogin = btnPostsLogin;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.llPostsLogin = llPostsLogin;
    this.rvPosts = rvPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentShopPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than parent;
    // attaching, if requested, happens as a separate step.
    View root = inflater.inflate(R.layout.fragment_shop_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this order and stop at the first null, leaving id set to that view's id. If
    // both ll_posts_login and rv_posts are absent, only ll_posts_login is reported.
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

      id = R.id.ll_posts_login;
      NestedScrollView llPostsLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPostsLogin == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentShopPostsBinding((LinearLayout) rootView, btnPostsLogin,
          llFirstContainerOrder, llPostsLogin, rvPosts);
    }
    // Resolves the failing id to its resource name for the exception message; callers never
    // receive a partially bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
