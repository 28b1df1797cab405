/*
 * Gives typed access to the views of the fragment_menu layout, whose root is a FrameLayout.
 * inflate builds the view tree and hands its root to bind. bind looks up twenty-nine required
 * descendants by id, in the alphabetical order of their field names, and passes them with the root
 * to the private constructor. If any one is absent bind throws instead, so every instance carries
 * all twenty-nine references, fixed for its lifetime because the fields are final. The class only
 * finds views; it sets no text, listeners or adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Unlike the map bindings this root is a FrameLayout, and bind casts to that type after all
   * lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final ConstraintLayout clNotificationsContainer;

  @NonNull
  public final MaterialCardView cvActivityLog;

  /**
   * Like every field here this one is required: bind fails if the layout lacks its id, whatever
   * the view's visibility.
   */
  @NonNull
  public final MaterialCardView cvNotificationsBadge;

  @NonNull
  public final MaterialCardView cvPostsYouVeWatched;

  @NonNull
  public final MaterialCardView cvProductsYouVeWatched;

  @NonNull
  public final MaterialCardView cvSignOut;

  /**
   * fUserImageContainer and flAddOptionsContainer are both FrameLayout; each is matched by its own
   * id, so the differing prefixes play no part in lookup.
   */
  @NonNull
  public final FrameLayout fUserImageContainer;

  @NonNull
  public final FrameLayout flAddOptionsContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final LinearLayout llHeaderContainer;

  /**
   * Named exactly as its id, R.id.notificationsImage, which unlike the others is not snake_case.
   */
  @NonNull
  public final ImageView notificationsImage;

  /**
   * The four RecyclerView fields are only located here; this class gives them no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvAllShortcuts;

  @NonNull
  public final RecyclerView rvSecurityAndSettings;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final TextView tvAddKraft;

  @NonNull
  public final TextView tvAddPost;

  @NonNull
  public final TextView tvAddShop;

  @NonNull
  public final TextView tvAddStory;

  @NonNull
  public final TextView tvAllShortcutsLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotificationsBadge;

  @NonNull
  public final TextView tvSwitchToLabel;

  /**
   * Typed as plain View, so whatever class carries this id in the layout is accepted.
   */
  @NonNull
  public final View vAddOptionsBackground;

  /**
   * Takes the root plus twenty-nine views in the same order bind finds them; being private, it is
   * reached only from bind.
   */
  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar actionBar,
      @NonNull ConstraintLayout clNotificationsContainer,
      @NonNull MaterialCardView cvActivityLog, @NonNull MaterialCardView cvNotificationsBadge,
      @NonNull MaterialCardView cvPostsYouVeWatched,
      @NonNull MaterialCardView cvProductsYouVeWatched, @NonNull MaterialCardView cvSignOut,
      @NonNull FrameLayout fUserImageContainer, @NonNull FrameLayout flAddOptionsContainer,
      @NonNull ImageView ivAdd, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivImage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivUserImage,
      @NonNull LinearLayout llHeaderContainer, @NonNull ImageView notificationsImage,
      @NonNull RecyclerView rvAllShortcuts, @NonNull RecyclerView rvSecurityAndSettings,
      @NonNull RecyclerView rvServices, @NonNull RecyclerView rvShops,
      @NonNull TextView tvAddKraft, @NonNull TextView tvAddPost, @NonNull TextView tvAddShop,
      @NonNull TextView tvAddStory, @NonNull TextView tvAllShortcutsLabel,
      @NonNull TextView tvName, @NonNull TextView tvNotificationsBadge,
      @NonNull TextView tvSwitchToLabel, @NonNull View vAddOptionsBackground) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clNotificationsContainer = clNotificationsContainer;
    this.cvActivityLog = cvActivityLog;
    this.cvNotificationsBadge = cvNotificationsBadge;
    this.cvPostsYouVeWatched = cvPostsYouVeWatched;
    this.cvProductsYouVeWatched = cvProductsYouVeWatched;
    this.cvSignOut = cvSignOut;
    this.fUserImageContainer = fUserImageContainer;
    this.flAddOptionsContainer = flAddOptionsContainer;
    this.ivAdd = ivAdd;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.ivUserImage = ivUserImage;
    this.llHeaderContainer = llHeaderContainer;
    this.notificationsImage = notificationsImage;
    this.rvAllShortcuts = rvAllShortcuts;
    this.rvSecurityAndSettings = rvSecurityAndSettings;
    this.rvServices = rvServices;
    this.rvShops = rvShops;
    this.tvAddKraft = tvAddKraft;
    this.tvAddPost = tvAddPost;
    this.tvAddShop = tvAddShop;
    this.tvAddStory = tvAddStory;
    this.tvAllShortcutsLabel = tvAllShortcutsLabel;
    this.tvName = tvName;
    this.tvNotificationsBadge = tvNotificationsBadge;
    this.tvSwitchToLabel = tvSwitchToLabel;
    this.vAddOptionsBackground = vAddOptionsBackground;
  }

  /**
   * Returns the FrameLayout root rather than the View declared by ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached, so the caller adds it
    // to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the menu root rather than the parent; attaching,
    // if asked for, is done by hand below so bind still gets the root.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, such as a view already in a hierarchy;
   * it walks the tree but changes nothing in it.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches the descendants of rootView but not rootView itself, and finds
      // nothing at all if rootView is not a ViewGroup, in which case this first step fails and
      // action_bar is reported.
      id = R.id.action_bar;
      // The variable's type sets the lookup's return type, so an action_bar that is not a
      // MaterialToolbar throws ClassCastException here, not the missing-view error.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_notifications_container;
      ConstraintLayout clNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.cv_activity_log;
      MaterialCardView cvActivityLog = ViewBindings.findChildViewById(rootView, id);
      if (cvActivityLog == null) {
        break missingId;
      }

      id = R.id.cv_notifications_badge;
      MaterialCardView cvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.cv_posts_you_ve_watched;
      MaterialCardView cvPostsYouVeWatched = ViewBindings.findChildViewById(rootView, id);
      if (cvPostsYouVeWatched == null) {
        break missingId;
      }

      id = R.id.cv_products_you_ve_watched;
      MaterialCardView cvProductsYouVeWatched = ViewBindings.findChildViewById(rootView, id);
      if (cvProductsYouVeWatched == null) {
        break missingId;
      }

      id = R.id.cv_sign_out;
      MaterialCardView cvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (cvSignOut == null) {
        break missingId;
      }

      id = R.id.f_user_image_container;
      FrameLayout fUserImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fUserImageContainer == null) {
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

      // If an id appears more than once under rootView, children are searched in order and depth
      // first, so the field binds to the first match found.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      // Sorted as a field name, notificationsImage falls between llHeaderContainer and
      // rvAllShortcuts, which fixes when a missing one is reported.
      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.rv_all_shortcuts;
      RecyclerView rvAllShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvAllShortcuts == null) {
        break missingId;
      }

      id = R.id.rv_security_and_settings;
      RecyclerView rvSecurityAndSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSecurityAndSettings == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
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

      id = R.id.tv_all_shortcuts_label;
      TextView tvAllShortcutsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllShortcutsLabel == null) {
        break missingId;
      }

      // Example: if tv_name and tv_switch_to_label were both absent, the break here ends the
      // search and only tv_name is reported.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notifications_badge;
      TextView tvNotificationsBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsBadge == null) {
        break missingId;
      }

      id = R.id.tv_switch_to_label;
      TextView tvSwitchToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchToLabel == null) {
        break missingId;
      }

      id = R.id.v_add_options_background;
      // Any view class passes this last lookup, so only a missing v_add_options_background can
      // fail it.
      View vAddOptionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (vAddOptionsBackground == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; the FrameLayout cast then throws
      // ClassCastException if the layout root is some other ViewGroup.
      return new FragmentMenuBinding((FrameLayout) rootView, actionBar, clNotificationsContainer,
          cvActivityLog, cvNotificationsBadge, cvPostsYouVeWatched, cvProductsYouVeWatched,
          cvSignOut, fUserImageContainer, flAddOptionsContainer, ivAdd, ivHeaderIcon, ivImage,
          ivSearch, ivUserImage, llHeaderContainer, notificationsImage, rvAllShortcuts,
          rvSecurityAndSettings, rvServices, rvShops, tvAddKraft, tvAddPost, tvAddShop,
          tvAddStory, tvAllShortcutsLabel, tvName, tvNotificationsBadge, tvSwitchToLabel,
          vAddOptionsBackground);
    }
    // Reached only through a break, so id holds the first missing view. For example, if only
    // v_add_options_background is absent, all 28 earlier lookups pass and the message ends in
    // "com.solsatia.krafttopia:id/v_add_options_background".
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind keeps nothing: the views found so far live in locals and are dropped when this
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
