package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/**
 * The Class MainToolbarLayoutBinding.
 */
public final class MainToolbarLayoutBinding implements ViewBinding {

  /**
   * The Root view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Action bar.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  /**
   * The Cl notifications container.
   */
  @NonNull
  public final ConstraintLayout clNotificationsContainer;

  /**
   * The Cv notifications badge.
   */
  @NonNull
  public final MaterialCardView cvNotificationsBadge;

  /**
   * The Iv add.
   */
  @NonNull
  public final ImageView ivAdd;

  /**
   * The Iv filter.
   */
  @NonNull
  public final ImageView ivFilter;

  /**
   * The Iv header icon.
   */
  @NonNull
  public final ImageView ivHeaderIcon;

  /**
   * The Iv search.
   */
  @NonNull
  public final ImageView ivSearch;

  /**
   * The Notifications image.
   */
  @NonNull
  public final ImageView notificationsImage;

  /**
   * The Toolbar container.
   */
  @NonNull
  public final CoordinatorLayout toolbarContainer;

  /**
   * The Tv notifications badge.
   */
  @NonNull
  public final TextView tvNotificationsBadge;

  /**
   * Instantiates a new main toolbar layout binding.
   *
   * @param rootView              the root view
   * @param actionBar             the action bar
   * @param clNotificationsContainer the cl notifications container
   * @param cvNotificationsBadge  the cv notifications badge
   * @param ivAdd                 the iv add
   * @param ivFilter              the iv filter
   * @param ivHeaderIcon          the iv header icon
   * @param ivSearch              the iv search
   * @param notificationsImage    the notifications image
   * @param toolbarContainer      the toolbar container
   * @param tvNotificationsBadge  the tv notifications badge
   */
  private MainToolbarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar actionBar,
      @NonNull ConstraintLayout clNotificationsContainer,
      @NonNull MaterialCardView cvNotificationsBadge, @NonNull ImageView ivAdd,
      @NonNull ImageView ivFilter, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivSearch,
      @NonNull ImageView notificationsImage, @NonNull CoordinatorLayout toolbarContainer,
      @NonNull TextView tvNotificationsBadge) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.ivAdd = ivAdd;
    this.ivFilter = ivFilter;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivSearch = ivSearch;
    this.notificationsImage = notificationsImage;
    this.toolbarContainer = toolbarContainer;
    this.tvNotificationsBadge = tvNotificationsBadge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate main toolbar layout binding.
   *
   * @param inflater the inflater
   * @return the main toolbar layout binding
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Use the three-argument form
    // when the view will be added to one.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate main toolbar layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the main toolbar layout binding
   */
  @NonNull
  public static MainToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so bind always receives the
    // inflated layout's own root. A non-null parent still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.main_toolbar_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind main toolbar layout binding.
   *
   * @param rootView the root view
   * @return the main toolbar layout binding
   */
  @NonNull
  public static MainToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id naming the first
    // missing required view. Lookups after that one never run, and only one missing view is ever
    // reported.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so toolbarContainer and getRoot() are
      // the same object. The cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout toolbarContainer = (CoordinatorLayout) rootView;

      id = R.id.tv_notifications_badge;
      TextView tvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBadge == null) {
        break missingId;
      }

      // The same cast as for toolbarContainer, so both fields hold one view.
      return new MainToolbarLayoutBinding((CoordinatorLayout) rootView, actionBar,
          clNotificationsContainer, cvNotificationsBadge, ivAdd, ivFilter, ivHeaderIcon, ivSearch,
          notificationsImage, toolbarContainer, tvNotificationsBadge);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
