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

/**
 * Views of fragment_categories_search: the categories grid inside a pull-to-refresh, with its
 * loading and empty containers.
 */
public final class FragmentCategoriesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCategoriesLoadingContainer;

  @NonNull
  public final LinearLayout llNoCategories;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCategoriesSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategoriesLoadingContainer, @NonNull LinearLayout llNoCategories,
      @NonNull RecyclerView rvCategories, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.llCategoriesLoadingContainer = llCategoriesLoadingContainer;
    this.llNoCategories = llNoCategories;
    this.rvCategories = rvCategories;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_categories_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ll_categories_loading_container;
      LinearLayout llCategoriesLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_categories;
      LinearLayout llNoCategories = ViewBindings.findChildViewById(rootView, id);
      if (llNoCategories == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentCategoriesSearchBinding((LinearLayout) rootView,
          llCategoriesLoadingContainer, llNoCategories, rvCategories, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
