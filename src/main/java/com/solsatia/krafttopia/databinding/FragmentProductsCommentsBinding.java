/*
 * Turns the fragment_products_comments layout, whose root is itself a SwipeRefreshLayout, into
 * typed view references. inflate loads the layout without attaching it, adds it to the parent on
 * request, and hands the root to bind. bind looks up four child ids and reuses the root as the
 * refresh layout, then returns an instance or throws naming the first missing id.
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

public final class FragmentProductsCommentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llCommentsLoadingContainer;

  @NonNull
  public final LinearLayout llNoComments;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * Same object as rootView, exposed publicly because the root doubles as the refresh container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoComments;

  private FragmentProductsCommentsBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentProductsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always receives the layout root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_products_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsCommentsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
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

      // No lookup here: the refresh layout is the root, and findChildViewById only searches
      // descendants, so it would never find it. If the root is not a SwipeRefreshLayout, this cast
      // throws ClassCastException rather than the missing-view exception.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_comments;
      TextView tvNoComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoComments == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout are passed as the same object.
      return new FragmentProductsCommentsBinding((SwipeRefreshLayout) rootView,
          llCommentsLoadingContainer, llNoComments, rvComments, swipeRefreshLayout, tvNoComments);
    }
    // id holds the last lookup tried, so if only tv_no_comments were absent, the message would
    // name tv_no_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
