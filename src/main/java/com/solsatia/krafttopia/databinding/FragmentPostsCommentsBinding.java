/*
 * Exposes the posts comments layout, whose root is a SwipeRefreshLayout, as typed fields. inflate
 * builds it from R.layout.fragment_posts_comments, and bind collects the loading container, the
 * empty-state views and the comments list by ID. The root appears twice, through getRoot and
 * through the public swipeRefreshLayout field, and both return the same object.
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

public final class FragmentPostsCommentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llCommentsLoadingContainer;

  @NonNull
  public final LinearLayout llNoComments;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * Same instance as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoComments;

  private FragmentPostsCommentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llCommentsLoadingContainer, @NonNull LinearLayout llNoComments,
      @NonNull RecyclerView rvComments, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvNoComments) {
    this.rootView = rootView;
    this.llCommentsLoadingContainer = llCommentsLoadingContainer;
    this.llNoComments = llNoComments;
    this.rvComments = rvComments;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoComments = tvNoComments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_posts_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostsCommentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out with id left at the ID that failed, which the message after the
    // block names.
    missingId: {
      id = R.id.ll_comments_loading_container;
      LinearLayout llCommentsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_comments;
      LinearLayout llNoComments = ViewBindings.findChildViewById(rootView, id);
      if (llNoComments == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // Taken by casting the root, because findChildViewById searches only below the root and
      // would not return the root itself; a root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // This check runs after the cast, so a missing tv_no_comments is reported only once the root
      // has proved to be a SwipeRefreshLayout.
      id = R.id.tv_no_comments;
      TextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      return new FragmentPostsCommentsBinding((SwipeRefreshLayout) rootView,
          llCommentsLoadingContainer, llNoComments, rvComments, swipeRefreshLayout, tvNoComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
