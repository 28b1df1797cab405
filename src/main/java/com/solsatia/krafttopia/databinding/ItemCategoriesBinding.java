/*
 * Holds typed references to the item_categories layout, whose top view is a LinearLayout holding a
 * progress bar, a title row, a RecyclerView and two text views. bind fails fast if any of these is
 * absent. inflate creates the tree and passes it to bind, and the private constructor only stores
 * what bind found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemCategoriesBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a different top element in the layout throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar itemPlaceholder;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  private ItemCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar itemPlaceholder, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvSeeMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemPlaceholder = itemPlaceholder;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for the root's LayoutParams unless attachToParent is true, and in that
   * case parent must be non-null.
   */
  @NonNull
  public static ItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched below rootView, and the root itself is never matched by id.
   */
  @NonNull
  public static ItemCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_placeholder;
      // Looked up first, so a layout lacking both item_placeholder and tv_title reports
      // item_placeholder.
      ProgressBar itemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all lookups succeed.
      return new ItemCategoriesBinding((LinearLayout) rootView, itemPlaceholder, llTitle, rvCategories, tvSeeMore, tvTitle);
    }
    // The reported name is the id the labeled block was exited with, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
