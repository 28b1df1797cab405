/*
 * Holds typed references to the story filter layout. It has a ConstraintLayout root with an app
 * bar, a toolbar, two buttons, an image preview, a RecyclerView, two TabLayouts and nested
 * containers. Both inflate overloads end in bind, which resolves eleven children by id in a fixed
 * order and fills one more field from the root itself. The first missing child aborts with an
 * exception naming it, so a returned instance always has all twelve view fields set.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStoryFilterBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned by getRoot. The coordinatorLayout field holds
   * the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout contentMain;

  /**
   * Not found by id: bind assigns the cast root here, so this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout filterToolbar;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final LinearLayout llBtnsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tabLayout and tabs are separate TabLayouts resolved from two different ids. Both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so each instance comes from bind after every lookup has returned non-null.
   */
  private FragmentStoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout contentMain,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull AppBarLayout filterToolbar,
      @NonNull ImageView imagePreview, @NonNull LinearLayout llBtnsContainer,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.contentMain = contentMain;
    this.coordinatorLayout = coordinatorLayout;
    this.filterToolbar = filterToolbar;
    this.imagePreview = imagePreview;
    this.llBtnsContainer = llBtnsContainer;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false. When attachToParent is true, the view is added
    // to parent after inflation instead.
    View root = inflater.inflate(R.layout.fragment_story_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the current one, so the exception names the
      // first missing child only.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content_main;
      ConstraintLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      // This cast runs after content_main is found but before filter_toolbar is searched. A root
      // that is not a ConstraintLayout therefore throws ClassCastException here, whether or not
      // the later children exist.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.filter_toolbar;
      AppBarLayout filterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.ll_btns_container;
      LinearLayout llBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtnsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast once more here. It cannot fail, because the same cast already succeeded
      // when coordinatorLayout was assigned.
      return new FragmentStoryFilterBinding((ConstraintLayout) rootView, actionBar, btnBack,
          btnNext, contentMain, coordinatorLayout, filterToolbar, imagePreview, llBtnsContainer,
          recyclerView, tabLayout, tabs);
    }
    // Example: if every view up to image_preview is found but ll_btns_container is not, id equals
    // R.id.ll_btns_container here, and recycler_view, tab_layout and tabs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
