/*
 * Binds the shop followings layout's views to typed fields; the layout's root is a
 * SwipeRefreshLayout. Both inflate overloads end in bind. bind looks up five required views by ID
 * in a fixed order and treats the root itself as the refresh layout. Any absent view aborts
 * binding with a NullPointerException that names the view's resource ID, so no partially filled
 * binding is ever returned.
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

public final class FragmentShopsFollowingsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayout llFollowingsLoadingContainer;

  @NonNull
  public final LinearLayout llNoFollowings;

  @NonNull
  public final RecyclerView rvFollowings;

  /**
   * This refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvNoFollowings;

  /**
   * This is called only from bind, after all five lookups succeed, so each field is non-null and
   * never reassigned.
   */
  private FragmentShopsFollowingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llDataContainer, @NonNull LinearLayout llFollowingsLoadingContainer,
      @NonNull LinearLayout llNoFollowings, @NonNull RecyclerView rvFollowings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvNoFollowings) {
    this.rootView = rootView;
    this.llDataContainer = llDataContainer;
    this.llFollowingsLoadingContainer = llFollowingsLoadingContainer;
    this.llNoFollowings = llNoFollowings;
    this.rvFollowings = rvFollowings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoFollowings = tvNoFollowings;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsFollowingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsFollowingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than the
    // parent. The addView below does the attaching, and requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shops_followings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsFollowingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a null breaks out of this labeled block. The
    // error path below therefore names exactly the view that failed.
    missingId: {
      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, R.id.ll_data_container);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_followings_loading_container;
      LinearLayout llFollowingsLoadingContainer = ViewBindings.findChildViewById(rootView, R.id.ll_followings_loading_container);
      if (llFollowingsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_followings;
      LinearLayout llNoFollowings = ViewBindings.findChildViewById(rootView, R.id.ll_no_followings);
      if (llNoFollowings == null) {
        break missingId;
      }

      id = R.id.rv_followings;
      RecyclerView rvFollowings = ViewBindings.findChildViewById(rootView, R.id.rv_followings);
      if (rvFollowings == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only checks views
      // below the root. No ID is set for this step, and a root that is not a SwipeRefreshLayout
      // throws ClassCastException instead of the missing-ID message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_no_followings;
      TextView tvNoFollowings = ViewBindings.findChildViewById(rootView, R.id.tv_no_followings);
      if (tvNoFollowings == null) {
        break missingId;
      }

      return new FragmentShopsFollowingsBinding((SwipeRefreshLayout) rootView, llDataContainer,
          llFollowingsLoadingContainer, llNoFollowings, rvFollowings, swipeRefreshLayout,
          tvNoFollowings);
    }
    // For example, an absent rv_followings gives a message ending in
    // com.solsatia.krafttopia:id/rv_followings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
