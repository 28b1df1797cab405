/*
 * Gives typed, final access to the views of the fragment_shop_profile layout under its
 * LinearLayout root. It holds thirty-four direct view references plus one nested Screen404Binding
 * built from the view with id screen_404. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves all thirty-five ids in a fixed order, wraps the screen_404 view in
 * its own binding along the way, and constructs the object only if nothing is missing; on the
 * first missing id it throws instead, so any returned instance has every field set.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentShopProfileBinding implements ViewBinding {

  /**
   * Private and returned by getRoot. Its LinearLayout type is the one bind casts to, and because
   * that cast comes after every lookup, a root of another type fails with ClassCastException only
   * once all ids were found.
   */
  private final LinearLayout rootView;

  /**
   * Every public field is final and set only by the constructor that bind calls, so each one,
   * screen404 included, is non-null for the life of the instance.
   */
  public final MaterialToolbar actionBar;

  public final AppBarLayout appBar;

  public final MaterialButton btnAddPost;

  public final MaterialButton btnAddStory;

  public final MaterialButton btnFollow;

  public final MaterialButton btnFollowing;

  public final ImageView cartImage;

  public final ConstraintLayout clCartContainer;

  public final ConstraintLayout clNotificationsContainer;

  public final MaterialCardView cvCartBadge;

  public final MaterialCardView cvNotificationsBadge;

  public final FrameLayout fImageContainer;

  public final FrameLayout flCoverContainer;

  public final ShapeableImageView ivCover;

  public final CircleImageView ivImage;

  public final ImageView ivMyOptions;

  public final ImageView ivOnlineStatus;

  public final ImageView ivOptions;

  public final ImageView ivShare;

  public final LinearLayout llMyContainer;

  public final LinearLayout llOtherProfileContainer;

  public final LinearLayout llRatingBarContainer;

  public final ImageView notificationsImage;

  public final ViewPager2 pager;

  public final RatingBar ratingBar;

  /**
   * Unlike the other fields this holds a binding object rather than a view: bind passes the view
   * found under screen_404 to Screen404Binding.bind and stores what that call returns.
   */
  public final Screen404Binding screen404;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TabLayout tabLayout;

  public final TextView tvBio;

  public final TextView tvCartBadge;

  public final TextView tvFollowersCount;

  public final TextView tvFollowersCount2;

  public final TextView tvFollowingCount;

  public final TextView tvNotificationsBadge;

  public final TextView tvShopName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the thirty-six
   * arguments are stored as given.
   */
  private FragmentShopProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton btnAddPost, @NonNull MaterialButton btnAddStory,
      @NonNull MaterialButton btnFollow, @NonNull MaterialButton btnFollowing,
      @NonNull ImageView cartImage, @NonNull ConstraintLayout clCartContainer,
      @NonNull ConstraintLayout clNotificationsContainer, @NonNull MaterialCardView cvCartBadge,
      @NonNull MaterialCardView cvNotificationsBadge, @NonNull FrameLayout fImageContainer,
      @NonNull FrameLayout flCoverContainer, @NonNull ShapeableImageView ivCover,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivMyOptions,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivOptions, @NonNull ImageView ivShare,
      @NonNull LinearLayout llMyContainer, @NonNull LinearLayout llOtherProfileContainer,
      @NonNull LinearLayout llRatingBarContainer, @NonNull ImageView notificationsImage,
      @NonNull ViewPager2 pager, @NonNull RatingBar ratingBar, @NonNull Screen404Binding screen404,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBio, @NonNull TextView tvCartBadge, @NonNull TextView tvFollowersCount,
      @NonNull TextView tvFollowersCount2, @NonNull TextView tvFollowingCount,
      @NonNull TextView tvNotificationsBadge, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBar = appBar;
    this.btnAddPost = btnAddPost;
    this.btnAddStory = btnAddStory;
    this.btnFollow = btnFollow;
    this.btnFollowing = btnFollowing;
    this.cartImage = cartImage;
    this.clCartContainer = clCartContainer;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvCartBadge = cvCartBadge;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.fImageContainer = fImageContainer;
    this.flCoverContainer = flCoverContainer;
    this.ivCover = ivCover;
    this.ivImage = ivImage;
    this.ivMyOptions = ivMyOptions;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivOptions = ivOptions;
    this.ivShare = ivShare;
    this.llMyContainer = llMyContainer;
    this.llOtherProfileContainer = llOtherProfileContainer;
    this.llRatingBarContainer = llRatingBarContainer;
    this.notificationsImage = notificationsImage;
    this.pager = pager;
    this.ratingBar = ratingBar;
    this.screen404 = screen404;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvBio = tvBio;
    this.tvCartBadge = tvCartBadge;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowersCount2 = tvFollowersCount2;
    this.tvFollowingCount = tvFollowingCount;
    this.tvNotificationsBadge = tvNotificationsBadge;
    this.tvShopName = tvShopName;
  }

  /**
   * The override narrows ViewBinding's View return type to LinearLayout, so callers get the root
   * without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not applied and the
   * caller must give LayoutParams when adding the view.
   */
  @NonNull
  public static FragmentShopProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because LayoutInflater returns the parent, not the inflated view,
    // when it attaches, and bind needs the layout root itself to search and cast; passing parent
    // still lets LayoutParams fit it.
    View root = inflater.inflate(R.layout.fragment_shop_profile, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind, so if bind then throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopProfileBinding bind(@NonNull View rootView) {
    // Always set to the id of the latest lookup, and read by the throw after the block, so the
    // message names the first view that was not found.
    int id;
    // Any break jumps past the return straight to the throw. The lookups run in declaration order
    // and stop at the first miss: if iv_share and tv_bio were both absent, only iv_share would be
    // reported, and Screen404Binding.bind would not yet have run, since screen_404 comes later.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById returns null when the id is not found under rootView, and a null here
      // ends the block early.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add_post;
      MaterialButton btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.btn_add_story;
      MaterialButton btnAddStory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStory == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_following;
      MaterialButton btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.cartImage;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      ConstraintLayout clCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.cl_notifications_container;
      ConstraintLayout clNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.cv_cart_badge;
      MaterialCardView cvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvCartBadge == null) {
        break missingId;
      }

      id = R.id.cv_notifications_badge;
      MaterialCardView cvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.f_image_container;
      FrameLayout fImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fImageContainer == null) {
        break missingId;
      }

      id = R.id.fl_cover_container;
      FrameLayout flCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCoverContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.ll_ratingBar_container;
      LinearLayout llRatingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBarContainer == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.screen_404;
      // Typed as a plain View because it is not stored directly; only the binding built from it is
      // kept.
      View screen404 = ViewBindings.findChildViewById(rootView, id);
      if (screen404 == null) {
        break missingId;
      }
      // Runs as soon as screen_404 is found, before the remaining lookups; if this call throws,
      // that exception leaves bind and the later ids are never checked.
      Screen404Binding binding_screen404 = Screen404Binding.bind(screen404);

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

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_cart_badge;
      TextView tvCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartBadge == null) {
        break missingId;
      }

      id = R.id.tv_followers_count;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tv_followers_count2;
      TextView tvFollowersCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount2 == null) {
        break missingId;
      }

      id = R.id.tv_following_count;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tv_notifications_badge;
      TextView tvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the LinearLayout cast happens here, after the
      // nested binding exists, and binding_screen404 takes the place of the raw view.
      return new FragmentShopProfileBinding((LinearLayout) rootView, actionBar, appBar, btnAddPost,
          btnAddStory, btnFollow, btnFollowing, cartImage, clCartContainer,
          clNotificationsContainer, cvCartBadge, cvNotificationsBadge, fImageContainer,
          flCoverContainer, ivCover, ivImage, ivMyOptions, ivOnlineStatus, ivOptions, ivShare,
          llMyContainer, llOtherProfileContainer, llRatingBarContainer, notificationsImage, pager,
          ratingBar, binding_screen404, swipeRefreshLayout, tabLayout, tvBio, tvCartBadge,
          tvFollowersCount, tvFollowersCount2, tvFollowingCount, tvNotificationsBadge, tvShopName);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.solsatia.krafttopia:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into the readable name used in the message, and
    // throwing here ensures no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
