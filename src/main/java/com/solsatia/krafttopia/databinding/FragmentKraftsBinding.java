/*
 * Binds the fragment_krafts layout to typed references for 20 of its views and to its
 * CoordinatorLayout root. Both inflate overloads inflate that layout and pass the result to bind.
 * bind looks up every required id under the root and hands all of them, in one fixed order, to the
 * private constructor. Because the constructor is private and bind returns only after each lookup
 * succeeds, every public field of an instance refers to a view in that tree. A missing id ends in
 * a NullPointerException that names it, and the references stay tied to the one tree they were
 * bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.CustomSwipeToRefresh;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentKraftsBinding implements ViewBinding {
  /**
   * The same view that was given to bind, kept private and returned by getRoot as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clNotificationsContainer;

  @NonNull
  public final MaterialCardView cvNotificationsBadge;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final RecyclerView rvKrafts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Typed as the app's own CustomSwipeToRefresh, so the view at this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CustomSwipeToRefresh swipeToRefresh;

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

  /**
   * Held as a plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View vAddOptionsBackground;

  /**
   * Only bind calls this, after every argument has been checked for null. The parameter order must
   * match the argument list there exactly: five ImageViews and five TextViews share types, so a
   * swap would still compile and bind the wrong views.
   */
  private FragmentKraftsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clNotificationsContainer,
      @NonNull MaterialCardView cvNotificationsBadge,
      @NonNull FrameLayout flAddOptionsContainer, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDrawer, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llHeader, @NonNull ImageView notificationsImage,
      @NonNull RecyclerView rvKrafts, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull CustomSwipeToRefresh swipeToRefresh, @NonNull TextView tvAddKraft,
      @NonNull TextView tvAddPost, @NonNull TextView tvAddShop, @NonNull TextView tvAddStory,
      @NonNull TextView tvNotificationsBadge, @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.ivAdd = ivAdd;
    this.ivDrawer = ivDrawer;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivSearch = ivSearch;
    this.llHeader = llHeader;
    this.notificationsImage = notificationsImage;
    this.rvKrafts = rvKrafts;
    this.shimmerViewContainer = shimmerViewContainer;
    this.swipeToRefresh = swipeToRefresh;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.tvNotificationsBadge = tvNotificationsBadge;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back unattached, and its layout width and height attributes are
   * not turned into layout params because there is no parent to create them.
   */
  @NonNull
  public static FragmentKraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentKraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // instead of the layout's root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_krafts, parent, false);
    if (attachToParent) {
      // Added as the last child, keeping the layout params built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKraftsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first failure is reported. If iv_add and
      // iv_search are both absent, the break at iv_add leaves id as R.id.iv_add, and iv_search is
      // never searched.
      id = R.id.action_bar;
      // findChildViewById returns the view with this id beneath rootView, or null. Its generic
      // result is cast to MaterialToolbar at this assignment, so a view of another class throws
      // ClassCastException instead of counting as missing.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.fl_add_options_container;
      FrameLayout flAddOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAddOptionsContainer == null) {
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.rv_krafts;
      RecyclerView rvKrafts = ViewBindings.findChildViewById(rootView, id);
      if (rvKrafts == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      CustomSwipeToRefresh swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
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
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // The root is cast only after all 20 lookups succeed, so a root of the wrong class still
      // reports any missing child first and otherwise fails here with ClassCastException.
      return new FragmentKraftsBinding((CoordinatorLayout) rootView, actionBar, appBar,
          clNotificationsContainer, cvNotificationsBadge, flAddOptionsContainer, ivAdd, ivDrawer,
          ivHeaderIcon, ivSearch, llHeader, notificationsImage, rvKrafts, shimmerViewContainer,
          swipeToRefresh, tvAddKraft, tvAddPost, tvAddShop, tvAddStory, tvNotificationsBadge,
          vAddOptionsBackground);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName gives
    // the package:type/name form, e.g. "com.solsatia.krafttopia:id/rv_krafts".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a binding with null fields, so the @NonNull annotations
    // on the fields hold for every instance returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
