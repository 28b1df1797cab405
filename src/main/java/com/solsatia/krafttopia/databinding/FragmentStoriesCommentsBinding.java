/*
 * Holds typed references to the stories comments layout, whose root is a SwipeRefreshLayout
 * wrapping a RecyclerView, two LinearLayouts and a TextView. Both inflate overloads funnel into
 * bind, which resolves each child by id in a fixed order and throws on the first one that is
 * absent. The swipeRefreshLayout field is filled from the root itself rather than by a lookup, so
 * it and getRoot return the same view.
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

public final class FragmentStoriesCommentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llCommentsLoadingContainer;

  @NonNull
  public final LinearLayout llNoComments;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * The same object as rootView. bind casts the root into it instead of searching for a child with
   * this id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoComments;

  /**
   * Private, so every instance comes from bind with all lookups already passed.
   */
  private FragmentStoriesCommentsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentStoriesCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are taken from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false for the inflater; when attachToParent is set, addView does the
    // attaching after inflation.
    View root = inflater.inflate(R.layout.fragment_stories_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and id always names the one being tried, so the error reports
      // the first child that is missing.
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

      // This cast runs before tv_no_comments is searched. A root of another type therefore throws
      // ClassCastException even if that TextView is also absent.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_comments;
      TextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      return new FragmentStoriesCommentsBinding((SwipeRefreshLayout) rootView,
          llCommentsLoadingContainer, llNoComments, rvComments, swipeRefreshLayout, tvNoComments);
    }
    // Example: if rv_comments is missing, the block is left with id equal to R.id.rv_comments, and
    // tv_no_comments is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
