/*
 * Binds the fragment_user_profile layout to typed fields. inflate creates the view tree from the
 * layout, and bind then looks up each required child view by id. Only when every lookup succeeds
 * does bind build one holder whose final fields a fragment can use instead of repeated
 * findViewById calls. The included shop_item view is wrapped in its own ItemPinnedShopBinding.
 * Binding stops at the first failed lookup and throws NullPointerException naming that id, so
 * callers never get a partly filled binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private. So every field is set once,
 * after bind has checked that each view exists.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the view it receives to FrameLayout, so a root of any other
   * type fails with ClassCastException once all the lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final MaterialButton btnLockedProfile;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialCardView cvChangeImage;

  /**
   * This id is typed as a ConstraintLayout here but as a FrameLayout in
   * fragment_user_profile_options, so code that handles both screens cannot use one type for it.
   */
  @NonNull
  public final ConstraintLayout fImageContainer;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChangeImage;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivMyOptions;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivOtherUserOptions;

  @NonNull
  public final LinearLayout llFollowersContainer;

  @NonNull
  public final LinearLayout llFollowingContainer;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final LinearLayout llMyContainer;

  @NonNull
  public final LinearLayout llOtherProfileContainer;

  /**
   * This field holds a NestedScrollView, not a LinearLayout, so code using it must treat it as a
   * scroll container.
   */
  @NonNull
  public final NestedScrollView llPostsHolder;

  @NonNull
  public final CardView lockedProfileCard;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This is not a view but the binding of the included shop_item layout, built in bind from the
   * view with that id. The inner views are reached through this object.
   */
  @NonNull
  public final ItemPinnedShopBinding shopItem;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Two toolbars are held: this androidx Toolbar and the MaterialToolbar in actionBar, found under
   * the separate ids toolbar and action_bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddKraft;

  @NonNull
  public final TextView tvAddPost;

  @NonNull
  public final TextView tvAddShop;

  @NonNull
  public final TextView tvAddStory;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvLockedProfileName;

  @NonNull
  public final TextView tvUserBio;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vAddOptionsBackground;

  /**
   * Only bind calls this, after it has checked every view. The parameter order must match the
   * argument list of that call.
   */
  private FragmentUserProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnEditProfile, @NonNull MaterialButton btnFollow,
      @NonNull MaterialButton btnLockedProfile, @NonNull MaterialButton btnMessage,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull MaterialCardView cvChangeImage,
      @NonNull ConstraintLayout fImageContainer, @NonNull FrameLayout flAddOptionsContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivChangeImage, @NonNull CircleImageView ivImage,
      @NonNull ImageView ivMyOptions, @NonNull ImageView ivOnlineStatus,
      @NonNull ImageView ivOtherUserOptions, @NonNull LinearLayout llFollowersContainer,
      @NonNull LinearLayout llFollowingContainer, @NonNull LinearLayout llInfoContainer,
      @NonNull LinearLayout llMyContainer, @NonNull LinearLayout llOtherProfileContainer,
      @NonNull NestedScrollView llPostsHolder, @NonNull CardView lockedProfileCard,
      @NonNull ViewPager2 pager, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ItemPinnedShopBinding shopItem, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvAddKraft,
      @NonNull TextView tvAddPost, @NonNull TextView tvAddShop, @NonNull TextView tvAddStory,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvFollowingCount,
      @NonNull TextView tvLockedProfileName, @NonNull TextView tvUserBio,
      @NonNull TextView tvUserName, @NonNull View vAddOptionsBackground) {
    // These are plain stores with no checks, so the non-null guarantee rests entirely on bind
    // having tested each argument.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.btnEditProfile = btnEditProfile;
    this.btnFollow = btnFollow;
    this.btnLockedProfile = btnLockedProfile;
    this.btnMessage = btnMessage;
    this.collapsingToolbar = collapsingToolbar;
    this.cvChangeImage = cvChangeImage;
    this.fImageContainer = fImageContainer;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.ivAdd = ivAdd;
    this.ivChangeImage = ivChangeImage;
    this.ivImage = ivImage;
    this.ivMyOptions = ivMyOptions;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivOtherUserOptions = ivOtherUserOptions;
    this.llFollowersContainer = llFollowersContainer;
    this.llFollowingContainer = llFollowingContainer;
    this.llInfoContainer = llInfoContainer;
    this.llMyContainer = llMyContainer;
    this.llOtherProfileContainer = llOtherProfileContainer;
    this.llPostsHolder = llPostsHolder;
    this.lockedProfileCard = lockedProfileCard;
    this.pager = pager;
    this.shimmerLayout = shimmerLayout;
    this.shopItem = shopItem;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvLockedProfileName = tvLockedProfileName;
    this.tvUserBio = tvUserBio;
    this.tvUserName = tvUserName;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  /**
   * Returns the FrameLayout that bind received, typed as the layout's root so callers need no
   * cast, for example when returning it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false. The root therefore
   * gets no layout params from a parent, and it stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it. Attach is
    // false here and attaching is done by hand below, which keeps the inflated value the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding these ids, including one the caller
   * inflated itself. Lookups run in field order and stop at the first missing id.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labelled block past its return. The code after the block
    // therefore runs only when some view is missing, and it does so with id naming that lookup.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById returns null instead of throwing when no view has this id. A view with
      // the id but of another class fails at this assignment with ClassCastException, not the
      // missing-id exception.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // This id is btn_Locked_profile with a capital L. Resource names are case-sensitive, so it
      // must match the layout exactly.
      id = R.id.btn_Locked_profile;
      MaterialButton btnLockedProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnLockedProfile == null) {
        break missingId;
      }

      id = R.id.btn_message;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cv_change_image;
      MaterialCardView cvChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (cvChangeImage == null) {
        break missingId;
      }

      id = R.id.f_image_container;
      ConstraintLayout fImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fImageContainer == null) {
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

      id = R.id.iv_change_image;
      ImageView ivChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_my_options;
      ImageView ivMyOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOptions == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_other_user_options;
      ImageView ivOtherUserOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherUserOptions == null) {
        break missingId;
      }

      id = R.id.ll_followers_container;
      LinearLayout llFollowersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowersContainer == null) {
        break missingId;
      }

      id = R.id.ll_following_container;
      LinearLayout llFollowingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFollowingContainer == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_container;
      LinearLayout llMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMyContainer == null) {
        break missingId;
      }

      id = R.id.ll_other_profile_container;
      LinearLayout llOtherProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtherProfileContainer == null) {
        break missingId;
      }

      id = R.id.ll_posts_holder;
      NestedScrollView llPostsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPostsHolder == null) {
        break missingId;
      }

      id = R.id.locked_profile_card;
      CardView lockedProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (lockedProfileCard == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // This id and swipeRefreshLayout use camelCase, unlike the snake_case ids around them. The
      // R.id names follow the layout as written.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shop_item;
      View shopItem = ViewBindings.findChildViewById(rootView, id);
      if (shopItem == null) {
        break missingId;
      }
      // The included view is wrapped here, before the later lookups. If ItemPinnedShopBinding.bind
      // throws, binding stops and the views after shop_item are never looked up.
      ItemPinnedShopBinding binding_shopItem = ItemPinnedShopBinding.bind(shopItem);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_locked_profile_name;
      TextView tvLockedProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedProfileName == null) {
        break missingId;
      }

      id = R.id.tv_user_bio;
      TextView tvUserBio = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_add_options_background;
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor, because neighbouring arguments of the same type, such as the four TextViews
      // tvAddKraft to tvAddStory, would compile even if swapped.
      return new FragmentUserProfileBinding((FrameLayout) rootView, actionBar, appBar,
          btnEditProfile, btnFollow, btnLockedProfile, btnMessage, collapsingToolbar, cvChangeImage,
          fImageContainer, flAddOptionsContainer, ivAdd, ivChangeImage, ivImage, ivMyOptions,
          ivOnlineStatus, ivOtherUserOptions, llFollowersContainer, llFollowingContainer,
          llInfoContainer, llMyContainer, llOtherProfileContainer, llPostsHolder, lockedProfileCard,
          pager, shimmerLayout, binding_shopItem, swipeRefreshLayout, tabLayout, toolbar,
          tvAddKraft, tvAddPost, tvAddShop, tvAddStory, tvFollowersCount, tvFollowingCount,
          tvLockedProfileName, tvUserBio, tvUserName, vAddOptionsBackground);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing btn_follow
    // is reported as "com.solsatia.krafttopia:id/btn_follow".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both btn_follow and
    // tv_user_name were absent, the message names btn_follow alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
