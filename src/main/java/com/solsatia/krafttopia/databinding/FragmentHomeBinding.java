/*
 * Holds typed references to the views of the home screen layout, whose root is a DrawerLayout.
 * Instances come only from bind, either called directly on an existing view tree or reached
 * through inflate, which first builds that tree from R.layout.fragment_home. bind looks up each
 * required child by id in a fixed order. It either returns a binding with every field filled or
 * throws, naming the first id it could not find. All fields are final and are set once in the
 * private constructor, so a binding always points into one view tree, and getRoot hands back its
 * top drawer.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so that code handling bindings generically can reach the view tree
 * through getRoot alone. Every other view is exposed as a public final field rather than through
 * getters.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind fills it by casting the passed view, so it is always the same
   * object as drawerLayout, and it backs getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout bottomNavigation;

  @NonNull
  public final MaterialCardView bottomNavigationCard;

  @NonNull
  public final MaterialButton btnAccount;

  @NonNull
  public final MaterialButton btnAllCategories;

  @NonNull
  public final ConstraintLayout clNotificationsContainer;

  @NonNull
  public final MaterialCardView cvNotificationsBadge;

  /**
   * Not found by id lookup: bind fills it by casting the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fBottomNavigationContainer;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llComingSoonContainer;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final LinearLayout othersItem;

  /**
   * Typed as LinearLayout, unlike rvCategoriesDrawer and rvHome, which are RecyclerViews. Callers
   * get only LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout rvCategories;

  @NonNull
  public final RecyclerView rvCategoriesDrawer;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final ShimmerFrameLayout sflHomeHolder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CoordinatorLayout toolbarContainer;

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
  public final TextView tvTitle;

  @NonNull
  public final View vAddOptionsBackground;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * against null. The constructor stores each reference unchanged and checks nothing itself.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull MaterialToolbar actionBar,
      @NonNull AppBarLayout appBar, @NonNull TabLayout bottomNavigation,
      @NonNull MaterialCardView bottomNavigationCard, @NonNull MaterialButton btnAccount,
      @NonNull MaterialButton btnAllCategories,
      @NonNull ConstraintLayout clNotificationsContainer,
      @NonNull MaterialCardView cvNotificationsBadge, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fBottomNavigationContainer, @NonNull FrameLayout flAddOptionsContainer,
      @NonNull FrameLayout flImage, @NonNull ImageView ivAdd, @NonNull ImageView ivDrawer,
      @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivImage, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llComingSoonContainer, @NonNull LinearLayout llHeader,
      @NonNull NavigationView navView, @NonNull ImageView notificationsImage,
      @NonNull LinearLayout othersItem, @NonNull LinearLayout rvCategories,
      @NonNull RecyclerView rvCategoriesDrawer, @NonNull RecyclerView rvHome,
      @NonNull ShimmerFrameLayout sflHomeHolder, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CoordinatorLayout toolbarContainer, @NonNull TextView tvAddKraft,
      @NonNull TextView tvAddPost, @NonNull TextView tvAddShop, @NonNull TextView tvAddStory,
      @NonNull TextView tvNotificationsBadge, @NonNull TextView tvTitle,
      @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCard = bottomNavigationCard;
    this.btnAccount = btnAccount;
    this.btnAllCategories = btnAllCategories;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.drawerLayout = drawerLayout;
    this.fBottomNavigationContainer = fBottomNavigationContainer;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.flImage = flImage;
    this.ivAdd = ivAdd;
    this.ivDrawer = ivDrawer;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.llComingSoonContainer = llComingSoonContainer;
    this.llHeader = llHeader;
    this.navView = navView;
    this.notificationsImage = notificationsImage;
    this.othersItem = othersItem;
    this.rvCategories = rvCategories;
    this.rvCategoriesDrawer = rvCategoriesDrawer;
    this.rvHome = rvHome;
    this.sflHomeHolder = sflHomeHolder;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarContainer = toolbarContainer;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.tvNotificationsBadge = tvNotificationsBadge;
    this.tvTitle = tvTitle;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to DrawerLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout params from a container and is not
   * attached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the home layout and binds it in one step. If attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that fit the
    // parent without attaching yet. Attaching is done below by addView, so the returned root is
    // the layout's own root in both cases and is what bind receives.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required child is missing, the exception is
      // thrown after the root is already inside parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share the same missing-view checks as direct
    // callers of bind.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first miss. The passed view
   * must be a DrawerLayout; otherwise the cast further down throws ClassCastException once the
   * first eight lookups succeed.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Leaving this labeled block early skips the constructor call, so the only paths out of bind
    // are a fully built binding or the throw at the end.
    missingId: {
      // Each step sets id before its lookup, so on a null result id already names the view that
      // was missing when control leaves the block.
      id = R.id.action_bar;
      // The target type is taken from the assignment. If the layout gives this id a view of an
      // incompatible type, a ClassCastException is thrown here rather than the missing-view error.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      TabLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_card;
      MaterialCardView bottomNavigationCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCard == null) {
        break missingId;
      }

      id = R.id.btn_account;
      MaterialButton btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_all_categories;
      MaterialButton btnAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCategories == null) {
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

      // A cast, not a lookup, so no null check follows. A root of any other type fails here with
      // ClassCastException instead of the NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_drawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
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

      id = R.id.ll_coming_soon_container;
      LinearLayout llComingSoonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoonContainer == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.others_item;
      LinearLayout othersItem = ViewBindings.findChildViewById(rootView, id);
      if (othersItem == null) {
        break missingId;
      }

      // Requested as LinearLayout. A RecyclerView or other non-LinearLayout carrying this id would
      // fail the generic cast at this assignment.
      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_categories_drawer;
      RecyclerView rvCategoriesDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesDrawer == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.sfl_home_holder;
      ShimmerFrameLayout sflHomeHolder = ViewBindings.findChildViewById(rootView, id);
      if (sflHomeHolder == null) {
        break missingId;
      }

      // This id is camel-cased, unlike most ids here, and must be written exactly that way for the
      // lookup to match the layout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      CoordinatorLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. It asks for a plain View, so any view type carrying this id is accepted.
      id = R.id.v_add_options_background;
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // argument, and the result is the same object as drawerLayout.
      return new FragmentHomeBinding((DrawerLayout) rootView, actionBar, appBar, bottomNavigation,
          bottomNavigationCard, btnAccount, btnAllCategories, clNotificationsContainer,
          cvNotificationsBadge, drawerLayout, fBottomNavigationContainer, flAddOptionsContainer,
          flImage, ivAdd, ivDrawer, ivHeaderIcon, ivImage, ivSearch, llComingSoonContainer, llHeader,
          navView, notificationsImage, othersItem, rvCategories, rvCategoriesDrawer, rvHome,
          sflHomeHolder, swipeRefreshLayout, toolbarContainer, tvAddKraft, tvAddPost, tvAddShop,
          tvAddStory, tvNotificationsBadge, tvTitle, vAddOptionsBackground);
    }
    // Example: if iv_search is absent but the twelve lookups before it succeeded, id still holds
    // R.id.iv_search here. getResourceName then turns it into a qualified name of the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type carrying the resource name, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
