/*
 * Binds the dialog_shop_notification_options layout to sixteen child views under a FrameLayout
 * root. The views form five LinearLayouts, five SwitchMaterial toggles and six TextViews. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and passes it to
 * bind. bind resolves the ids one at a time: all LinearLayouts first, then the switches, then the
 * text views. It constructs the binding only if none is missing. The first missing id ends the
 * search and is reported by name in a NullPointerException.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogShopNotificationOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the child views through the public fields and the whole
   * tree through this root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five LinearLayout fields are found first in bind, so a missing row is reported before any
   * missing switch or label.
   */
  @NonNull
  public final LinearLayout llAllNotifications;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final LinearLayout llPosts;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llStories;

  /**
   * The SwitchMaterial fields are looked up by id with the declared type. The lookup returns
   * whatever view carries that id, so the layout must place a compatible view there.
   */
  @NonNull
  public final SwitchMaterial sAllNotifications;

  @NonNull
  public final SwitchMaterial sOffers;

  @NonNull
  public final SwitchMaterial sPosts;

  @NonNull
  public final SwitchMaterial sProducts;

  @NonNull
  public final SwitchMaterial sStories;

  /**
   * Six TextView fields, resolved last in bind; tvUnfollow is the final lookup before
   * construction.
   */
  @NonNull
  public final TextView tvAllNotifications;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvStories;

  @NonNull
  public final TextView tvUnfollow;

  private DialogShopNotificationOptionsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAllNotifications, @NonNull LinearLayout llOffers,
      @NonNull LinearLayout llPosts, @NonNull LinearLayout llProducts,
      @NonNull LinearLayout llStories, @NonNull SwitchMaterial sAllNotifications,
      @NonNull SwitchMaterial sOffers, @NonNull SwitchMaterial sPosts,
      @NonNull SwitchMaterial sProducts, @NonNull SwitchMaterial sStories,
      @NonNull TextView tvAllNotifications, @NonNull TextView tvOffers, @NonNull TextView tvPosts,
      @NonNull TextView tvProducts, @NonNull TextView tvStories, @NonNull TextView tvUnfollow) {
    this.rootView = rootView;
    this.llAllNotifications = llAllNotifications;
    this.llOffers = llOffers;
    this.llPosts = llPosts;
    this.llProducts = llProducts;
    this.llStories = llStories;
    this.sAllNotifications = sAllNotifications;
    this.sOffers = sOffers;
    this.sPosts = sPosts;
    this.sProducts = sProducts;
    this.sStories = sStories;
    this.tvAllNotifications = tvAllNotifications;
    this.tvOffers = tvOffers;
    this.tvPosts = tvPosts;
    this.tvProducts = tvProducts;
    this.tvStories = tvStories;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root. attachToParent decides that
    // below, and a true value with a null parent throws from addView.
    View root = inflater.inflate(R.layout.dialog_shop_notification_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopNotificationOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    // Sixteen lookups in a fixed sequence. For example, if both s_posts and tv_offers were absent,
    // only s_posts would be reported, because it comes earlier.
    missingId: {
      id = R.id.ll_all_notifications;
      LinearLayout llAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llAllNotifications == null) {
        break missingId;
      }

      id = R.id.ll_offers;
      LinearLayout llOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.ll_posts;
      LinearLayout llPosts = ViewBindings.findChildViewById(rootView, id);
      if (llPosts == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_stories;
      LinearLayout llStories = ViewBindings.findChildViewById(rootView, id);
      if (llStories == null) {
        break missingId;
      }

      // From here the lookups switch from the row containers to the toggles.
      id = R.id.s_all_notifications;
      SwitchMaterial sAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sAllNotifications == null) {
        break missingId;
      }

      id = R.id.s_offers;
      SwitchMaterial sOffers = ViewBindings.findChildViewById(rootView, id);
      if (sOffers == null) {
        break missingId;
      }

      id = R.id.s_posts;
      SwitchMaterial sPosts = ViewBindings.findChildViewById(rootView, id);
      if (sPosts == null) {
        break missingId;
      }

      id = R.id.s_products;
      SwitchMaterial sProducts = ViewBindings.findChildViewById(rootView, id);
      if (sProducts == null) {
        break missingId;
      }

      id = R.id.s_stories;
      SwitchMaterial sStories = ViewBindings.findChildViewById(rootView, id);
      if (sStories == null) {
        break missingId;
      }

      // From here the lookups cover the text views, ending with tv_unfollow.
      id = R.id.tv_all_notifications;
      TextView tvAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNotifications == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tv_posts;
      TextView tvPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvPosts == null) {
        break missingId;
      }

      id = R.id.tv_products;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_stories;
      TextView tvStories = ViewBindings.findChildViewById(rootView, id);
      if (tvStories == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfollow == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so reordering either side silently
      // swaps fields of the same type. The cast needs a FrameLayout root.
      return new DialogShopNotificationOptionsBinding((FrameLayout) rootView, llAllNotifications,
          llOffers, llPosts, llProducts, llStories, sAllNotifications, sOffers, sPosts, sProducts,
          sStories, tvAllNotifications, tvOffers, tvPosts, tvProducts, tvStories, tvUnfollow);
    }
    // The break leaves id at the resource that returned null, and its name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
