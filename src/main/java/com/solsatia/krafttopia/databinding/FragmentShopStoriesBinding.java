/*
 * Gives typed access to the fragment_shop_stories layout: a button, a scroll view, a RecyclerView
 * and one included layout that gets its own nested binding. Each inflate overload inflates the
 * layout and calls bind. bind finds the four children in order, and a missing one raises a
 * NullPointerException naming its ID.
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

public final class FragmentShopStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStoriesLogin;

  /**
   * Holds the binding of the included layout, not the raw View, so its children are reached
   * through this field.
   */
  @NonNull
  public final ContentShopStoriesPlaceholderBinding itemStoriesPlaceholder;

  /**
   * Typed as NestedScrollView; bind fails with a ClassCastException if the view under this ID is
   * of another class.
   */
  @NonNull
  public final NestedScrollView llStoriesLogin;

  @NonNull
  public final RecyclerView rvStories;

  private FragmentShopStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStoriesLogin,
      @NonNull ContentShopStoriesPlaceholderBinding itemStoriesPlaceholder,
      @NonNull NestedScrollView llStoriesLogin, @NonNull RecyclerView rvStories) {
    this.rootView = rootView;
    this.btnStoriesLogin = btnStoriesLogin;
    this.itemStoriesPlaceholder = itemStoriesPlaceholder;
    this.llStoriesLogin = llStoriesLogin;
    this.rvStories = rvStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true, the root is added
    // below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_shop_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopStoriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_stories_login;
      MaterialButton btnStoriesLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnStoriesLogin == null) {
        break missingId;
      }

      id = R.id.item_stories_placeholder;
      // The include is first found as a plain View so that the null check applies before its own
      // binding is built.
      View itemStoriesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoriesPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs here, before ll_stories_login and rv_stories are searched.
      ContentShopStoriesPlaceholderBinding binditemStoriesPlaceholder = ContentShopStoriesPlaceholderBinding.bind(itemStoriesPlaceholder);

      id = R.id.ll_stories_login;
      NestedScrollView llStoriesLogin = ViewBindings.findChildViewById(rootView, id);
      if (llStoriesLogin == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast of rootView to LinearLayout
      // happens last.
      return new FragmentShopStoriesBinding((LinearLayout) rootView, btnStoriesLogin,
          binditemStoriesPlaceholder, llStoriesLogin, rvStories);
    }
    // Turns the ID of the first missing view into its package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
