/*
 * Binds the fragment_news layout to typed references for 26 required child views plus the root
 * FrameLayout. The two inflate overloads build the tree from that layout and pass its root to
 * bind. bind resolves the views one id at a time in a fixed order and either constructs the
 * binding or throws for the first missing id. Since the private constructor is reached only
 * through bind, every public field of a returned instance is non-null and fixed for its lifetime.
 * getRoot hands back the same FrameLayout that bind was given.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the FrameLayout that bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout bottomNavigation;

  @NonNull
  public final ConstraintLayout clNotificationsContainer;

  @NonNull
  public final MaterialCardView cvNotificationsBadge;

  @NonNull
  public final FrameLayout fBottomNavigationContainer;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final HorizontalScrollView itemStoriesPlaceholder;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llFirstContainerOrder;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final RecyclerView rvPosts;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final AppBarLayout toolbarContainer;

  @NonNull
  public final TextView tvAddKraft;

  @NonNull
  public final TextView tvAddPost;

  @NonNull
  public final TextView tvAddShop;

  @NonNull
  public final TextView tvAddStory;

  @NonNull
  public final TextView tvNotificationsBadge;

  @NonNull
  public final View vAddOptionsBackground;

  /**
   * Takes the root followed by 26 views in the same order bind looks them up, and stores each in
   * its final field without checks. Adding a view means changing the field list, this parameter
   * list, its assignments and the call in bind together.
   */
  private FragmentNewsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar actionBar,
      @NonNull AppBarLayout appBar, @NonNull TabLayout bottomNavigation,
      @NonNull ConstraintLayout clNotificationsContainer,
      @NonNull MaterialCardView cvNotificationsBadge, @NonNull FrameLayout fBottomNavigationContainer,
      @NonNull FrameLayout flAddOptionsContainer, @NonNull FrameLayout flImage,
      @NonNull HorizontalScrollView itemStoriesPlaceholder, @NonNull ImageView ivAdd,
      @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivImage, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llFirstContainerOrder, @NonNull LinearLayout llHeader,
      @NonNull ImageView notificationsImage, @NonNull RecyclerView rvPosts,
      @NonNull RecyclerView rvStories, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull AppBarLayout toolbarContainer, @NonNull TextView tvAddKraft,
      @NonNull TextView tvAddPost, @NonNull TextView tvAddShop, @NonNull TextView tvAddStory,
      @NonNull TextView tvNotificationsBadge, @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.fBottomNavigationContainer = fBottomNavigationContainer;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.flImage = flImage;
    this.itemStoriesPlaceholder = itemStoriesPlaceholder;
    this.ivAdd = ivAdd;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.llFirstContainerOrder = llFirstContainerOrder;
    this.llHeader = llHeader;
    this.notificationsImage = notificationsImage;
    this.rvPosts = rvPosts;
    this.rvStories = rvStories;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.tvNotificationsBadge = tvNotificationsBadge;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent supplies layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, because attaching is done by hand just below.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view. For example,
    // if the first 19 views resolve but toolbar_container is absent, control jumps past the return
    // and the error names toolbar_container, with the six later ids never searched.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById looks through rootView's children and their descendants, not rootView
      // itself. Its generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // app_bar and toolbar_container are separate ids that both resolve to AppBarLayout; each
      // must exist or bind fails.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      TabLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_notifications_container;
      ConstraintLayout clNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.cv_notifications_badge;
      MaterialCardView cvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.f_bottom_navigation_container;
      FrameLayout fBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (fBottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.fl_add_options_container;
      FrameLayout flAddOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddOptionsContainer == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.item_stories_placeholder;
      HorizontalScrollView itemStoriesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemStoriesPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_first_container_order;
      LinearLayout llFirstContainerOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFirstContainerOrder == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.rv_posts;
      RecyclerView rvPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvPosts == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The view under swipeRefreshLayout in this layout must be a CustomSwipeToRefresh.
      // FragmentNotificationsBinding reads the same id name from its own layout as a plain
      // SwipeRefreshLayout.
      CustomSwipeToRefresh swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_kraft;
      TextView tvAddKraft = ViewBindings.findChildViewById(rootView, id);
      if (tvAddKraft == null) {
        break missingId;
      }

      id = R.id.tv_add_post;
      TextView tvAddPost = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPost == null) {
        break missingId;
      }

      id = R.id.tv_add_shop;
      TextView tvAddShop = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShop == null) {
        break missingId;
      }

      id = R.id.tv_add_story;
      TextView tvAddStory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStory == null) {
        break missingId;
      }

      id = R.id.tv_notifications_badge;
      TextView tvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.v_add_options_background;
      // Declared as plain View, so any view class with this id satisfies the lookup; only its
      // absence breaks out.
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast requires the layout root to
      // be a FrameLayout, and another root type throws ClassCastException here.
      return new FragmentNewsBinding((FrameLayout) rootView, actionBar, appBar, bottomNavigation,
          clNotificationsContainer, cvNotificationsBadge, fBottomNavigationContainer,
          flAddOptionsContainer, flImage, itemStoriesPlaceholder, ivAdd, ivHeaderIcon, ivImage,
          ivSearch, llFirstContainerOrder, llHeader, notificationsImage, rvPosts, rvStories,
          swipeRefreshLayout, toolbarContainer, tvAddKraft, tvAddPost, tvAddShop, tvAddStory,
          tvNotificationsBadge, vAddOptionsBackground);
    }
    // getResourceName expands the failing numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
