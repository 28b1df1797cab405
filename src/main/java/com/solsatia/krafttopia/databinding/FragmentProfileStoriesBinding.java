/*
 * Binds the views of the fragment_profile_stories layout to typed fields: platform widgets,
 * Material cards and buttons, Lottie animation views and custom story views. The inflate overloads
 * inflate the layout without attaching it, attach it by hand if asked, and hand the root to bind.
 * bind searches beneath the root for each required ID in a fixed order and stops at the first one
 * it cannot find. It takes swipeLayout from the root itself instead of searching, then passes
 * every view to the private constructor. A finished binding is immutable and always refers to the
 * single tree it was built from.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.views.ExpandableTextView;
import com.solsatia.krafttopia.classes.views.StoriesProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, so holding one guarantees that every field below is non-null.
 */
public final class FragmentProfileStoriesBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout. That cast is also what getRoot returns, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allCommentsFrame;

  @NonNull
  public final RecyclerView allCommentsRec;

  @NonNull
  public final MaterialButton btnViewProduct;

  @NonNull
  public final ImageView closeStory;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialCardView copyStoryLink;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView iLovedDot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBlur;

  @NonNull
  public final ImageView ivILoved;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivWow;

  @NonNull
  public final ImageView likeDot;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final LottieAnimationView lotiiLike;

  @NonNull
  public final LottieAnimationView lotiiLove;

  @NonNull
  public final LottieAnimationView lotiiSupport;

  @NonNull
  public final LottieAnimationView lotiiWow;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup; reverse is declared
   * the same way.
   */
  @NonNull
  public final View next;

  @NonNull
  public final LinearLayout ownerData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reactionsLayout;

  @NonNull
  public final View reverse;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final TextView storyDate;

  @NonNull
  public final ImageView supportDot;

  /**
   * The same object as rootView, because bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout swipeLayout;

  @NonNull
  public final ExpandableTextView tvStoryDescription;

  @NonNull
  public final TextView tvViewsCount;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final MaterialCardView viewAllComments;

  @NonNull
  public final LinearLayout visitorData;

  @NonNull
  public final ImageView wowDot;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share ImageView,
   * LinearLayout or LottieAnimationView, so a swapped pair would compile but bind, for example,
   * likeDot to the wrong image.
   */
  private FragmentProfileStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout allCommentsFrame, @NonNull RecyclerView allCommentsRec,
      @NonNull MaterialButton btnViewProduct, @NonNull ImageView closeStory,
      @NonNull LinearLayout container, @NonNull MaterialCardView copyStoryLink,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView iLovedDot, @NonNull ImageView image,
      @NonNull ImageView imageBlur, @NonNull ImageView ivILoved, @NonNull ImageView ivLike,
      @NonNull ImageView ivMenu, @NonNull ImageView ivSupport, @NonNull ImageView ivWow,
      @NonNull ImageView likeDot, @NonNull LinearLayout llViews,
      @NonNull LottieAnimationView lotiiLike, @NonNull LottieAnimationView lotiiLove,
      @NonNull LottieAnimationView lotiiSupport, @NonNull LottieAnimationView lotiiWow,
      @NonNull View next, @NonNull LinearLayout ownerData, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reactionsLayout, @NonNull View reverse,
      @NonNull StoriesProgressView storiesProgressView, @NonNull TextView storyDate,
      @NonNull ImageView supportDot, @NonNull ConstraintLayout swipeLayout,
      @NonNull ExpandableTextView tvStoryDescription, @NonNull TextView tvViewsCount,
      @NonNull ImageView userImage, @NonNull LinearLayout userInfo, @NonNull TextView userName,
      @NonNull MaterialCardView viewAllComments, @NonNull LinearLayout visitorData,
      @NonNull ImageView wowDot) {
    this.rootView = rootView;
    this.allCommentsFrame = allCommentsFrame;
    this.allCommentsRec = allCommentsRec;
    this.btnViewProduct = btnViewProduct;
    this.closeStory = closeStory;
    this.container = container;
    this.copyStoryLink = copyStoryLink;
    this.frameLayout2 = frameLayout2;
    this.iLovedDot = iLovedDot;
    this.image = image;
    this.imageBlur = imageBlur;
    this.ivILoved = ivILoved;
    this.ivLike = ivLike;
    this.ivMenu = ivMenu;
    this.ivSupport = ivSupport;
    this.ivWow = ivWow;
    this.likeDot = likeDot;
    this.llViews = llViews;
    this.lotiiLike = lotiiLike;
    this.lotiiLove = lotiiLove;
    this.lotiiSupport = lotiiSupport;
    this.lotiiWow = lotiiWow;
    this.next = next;
    this.ownerData = ownerData;
    this.progressBar = progressBar;
    this.reactionsLayout = reactionsLayout;
    this.reverse = reverse;
    this.storiesProgressView = storiesProgressView;
    this.storyDate = storyDate;
    this.supportDot = supportDot;
    this.swipeLayout = swipeLayout;
    this.tvStoryDescription = tvStoryDescription;
    this.tvViewsCount = tvViewsCount;
    this.userImage = userImage;
    this.userInfo = userInfo;
    this.userName = userName;
    this.viewAllComments = viewAllComments;
    this.visitorData = visitorData;
    this.wowDot = wowDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The root is added to parent afterwards only when requested, and in
    // that case parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root reaches bind the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Any break exits this labeled block with id still set to the failing lookup, so the lookups
    // after it are skipped.
    missingId: {
      id = R.id.allCommentsFrame;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      // It is generic, so a view of an incompatible type under the ID throws ClassCastException at
      // this assignment.
      FrameLayout allCommentsFrame = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsFrame == null) {
        break missingId;
      }

      id = R.id.allCommentsRec;
      RecyclerView allCommentsRec = ViewBindings.findChildViewById(rootView, id);
      if (allCommentsRec == null) {
        break missingId;
      }

      id = R.id.btn_view_product;
      MaterialButton btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.closeStory;
      ImageView closeStory = ViewBindings.findChildViewById(rootView, id);
      if (closeStory == null) {
        break missingId;
      }

      id = R.id.container;
      // The field is named container, but it is only a LinearLayout found by this ID, like the
      // others.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyStoryLink;
      MaterialCardView copyStoryLink = ViewBindings.findChildViewById(rootView, id);
      if (copyStoryLink == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.i_lovedDot;
      ImageView iLovedDot = ViewBindings.findChildViewById(rootView, id);
      if (iLovedDot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBlur;
      ImageView imageBlur = ViewBindings.findChildViewById(rootView, id);
      if (imageBlur == null) {
        break missingId;
      }

      id = R.id.iv_i_loved;
      ImageView ivILoved = ViewBindings.findChildViewById(rootView, id);
      if (ivILoved == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_wow;
      ImageView ivWow = ViewBindings.findChildViewById(rootView, id);
      if (ivWow == null) {
        break missingId;
      }

      id = R.id.likeDot;
      ImageView likeDot = ViewBindings.findChildViewById(rootView, id);
      if (likeDot == null) {
        break missingId;
      }

      id = R.id.ll_views;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.lotiiLike;
      LottieAnimationView lotiiLike = ViewBindings.findChildViewById(rootView, id);
      if (lotiiLike == null) {
        break missingId;
      }

      id = R.id.lotiiLove;
      LottieAnimationView lotiiLove = ViewBindings.findChildViewById(rootView, id);
      if (lotiiLove == null) {
        break missingId;
      }

      id = R.id.lotiiSupport;
      LottieAnimationView lotiiSupport = ViewBindings.findChildViewById(rootView, id);
      if (lotiiSupport == null) {
        break missingId;
      }

      id = R.id.lotiiWow;
      LottieAnimationView lotiiWow = ViewBindings.findChildViewById(rootView, id);
      if (lotiiWow == null) {
        break missingId;
      }

      id = R.id.next;
      // Because next is declared as View, this lookup fails only when the ID is absent, never on
      // the view's type.
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.ownerData;
      LinearLayout ownerData = ViewBindings.findChildViewById(rootView, id);
      if (ownerData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reactionsLayout;
      LinearLayout reactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reactionsLayout == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.stories_progress_view;
      // The layout must place a StoriesProgressView (or a subclass) under this ID, or the
      // assignment throws ClassCastException.
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storyDate;
      TextView storyDate = ViewBindings.findChildViewById(rootView, id);
      if (storyDate == null) {
        break missingId;
      }

      id = R.id.supportDot;
      ImageView supportDot = ViewBindings.findChildViewById(rootView, id);
      if (supportDot == null) {
        break missingId;
      }

      // No lookup here and id is left unchanged. swipeLayout is the root cast to ConstraintLayout,
      // and a root of another type throws ClassCastException, not the missing-view exception.
      ConstraintLayout swipeLayout = (ConstraintLayout) rootView;

      id = R.id.tv_story_description;
      // The layout must declare the custom ExpandableTextView here. A plain TextView under this ID
      // would fail the typed assignment.
      ExpandableTextView tvStoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_views_count;
      TextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewAllComments;
      MaterialCardView viewAllComments = ViewBindings.findChildViewById(rootView, id);
      if (viewAllComments == null) {
        break missingId;
      }

      id = R.id.visitorData;
      LinearLayout visitorData = ViewBindings.findChildViewById(rootView, id);
      if (visitorData == null) {
        break missingId;
      }

      id = R.id.wowDot;
      // This is the last lookup. Only once it succeeds does control fall through to construction.
      ImageView wowDot = ViewBindings.findChildViewById(rootView, id);
      if (wowDot == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The argument order mirrors the
      // constructor parameters one for one.
      return new FragmentProfileStoriesBinding((ConstraintLayout) rootView, allCommentsFrame,
          allCommentsRec, btnViewProduct, closeStory, container, copyStoryLink, frameLayout2,
          iLovedDot, image, imageBlur, ivILoved, ivLike, ivMenu, ivSupport, ivWow, likeDot, llViews,
          lotiiLike, lotiiLove, lotiiSupport, lotiiWow, next, ownerData, progressBar,
          reactionsLayout, reverse, storiesProgressView, storyDate, supportDot, swipeLayout,
          tvStoryDescription, tvViewsCount, userImage, userInfo, userName, viewAllComments,
          visitorData, wowDot);
    }
    // Reached only through a break. For example, if lotiiWow is missing, every lookup through
    // lotiiSupport succeeded and id still holds R.id.lotiiWow. The exception names that resource,
    // and next, ownerData and the rest are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
