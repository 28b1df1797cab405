/*
 * Wraps the dialog_block layout: inflate builds the view tree from that resource, and bind walks
 * the tree to collect twelve required child views, which it stores with the FrameLayout root in
 * final fields. Both inflate overloads end in bind. The private constructor is reached only from
 * bind, so every instance holds non-null references to all thirteen views. A caller keeps the
 * binding and reads the public fields directly, and getRoot supplies the view to show or attach.
 * If any required ID is absent, bind throws instead of returning a partial binding.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogBlockBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed as FrameLayout because bind casts the view it
   * receives to that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBlockShop;

  @NonNull
  public final MaterialButton btnCancelShop;

  /**
   * The four FloatingActionButton fields and the six TextView fields each come from their own ID
   * lookup in bind. None of them is optional, because bind refuses to build the object if any
   * lookup fails.
   */
  @NonNull
  public final FloatingActionButton flBlockShopKrafts;

  @NonNull
  public final FloatingActionButton flBlockShopPosts;

  @NonNull
  public final FloatingActionButton flBlockShopProducts;

  @NonNull
  public final FloatingActionButton flBlockShopStoreys;

  @NonNull
  public final TextView tvBlockShop;

  @NonNull
  public final TextView tvBlockShopDescription;

  @NonNull
  public final TextView tvBlockShopKrafts;

  @NonNull
  public final TextView tvBlockShopPosts;

  @NonNull
  public final TextView tvBlockShopProducts;

  @NonNull
  public final TextView tvBlockShopStoreys;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The constructor itself does no checking.
   */
  private DialogBlockBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBlockShop,
      @NonNull MaterialButton btnCancelShop, @NonNull FloatingActionButton flBlockShopKrafts,
      @NonNull FloatingActionButton flBlockShopPosts,
      @NonNull FloatingActionButton flBlockShopProducts,
      @NonNull FloatingActionButton flBlockShopStoreys, @NonNull TextView tvBlockShop,
      @NonNull TextView tvBlockShopDescription, @NonNull TextView tvBlockShopKrafts,
      @NonNull TextView tvBlockShopPosts, @NonNull TextView tvBlockShopProducts,
      @NonNull TextView tvBlockShopStoreys) {
    this.rootView = rootView;
    this.btnBlockShop = btnBlockShop;
    this.btnCancelShop = btnCancelShop;
    this.flBlockShopKrafts = flBlockShopKrafts;
    this.flBlockShopPosts = flBlockShopPosts;
    this.flBlockShopProducts = flBlockShopProducts;
    this.flBlockShopStoreys = flBlockShopStoreys;
    this.tvBlockShop = tvBlockShop;
    this.tvBlockShopDescription = tvBlockShopDescription;
    this.tvBlockShopKrafts = tvBlockShopKrafts;
    this.tvBlockShopPosts = tvBlockShopPosts;
    this.tvBlockShopProducts = tvBlockShopProducts;
    this.tvBlockShopStoreys = tvBlockShopStoreys;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has nothing to resolve its layout attributes against. It
    // is inflated detached and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root rather than the parent. Adding the root
    // afterwards keeps that return value.
    View root = inflater.inflate(R.layout.dialog_block, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_block_shop;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // ID.
      MaterialButton btnBlockShop = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockShop == null) {
        break missingId;
      }

      id = R.id.btn_cancel_shop;
      MaterialButton btnCancelShop = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShop == null) {
        break missingId;
      }

      id = R.id.fl_block_shop_krafts;
      FloatingActionButton flBlockShopKrafts = ViewBindings.findChildViewById(rootView, id);
      if (flBlockShopKrafts == null) {
        break missingId;
      }

      id = R.id.fl_block_shop_posts;
      FloatingActionButton flBlockShopPosts = ViewBindings.findChildViewById(rootView, id);
      if (flBlockShopPosts == null) {
        break missingId;
      }

      id = R.id.fl_block_shop_products;
      FloatingActionButton flBlockShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (flBlockShopProducts == null) {
        break missingId;
      }

      id = R.id.fl_block_shop_storeys;
      FloatingActionButton flBlockShopStoreys = ViewBindings.findChildViewById(rootView, id);
      if (flBlockShopStoreys == null) {
        break missingId;
      }

      id = R.id.tv_block_shop;
      TextView tvBlockShop = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShop == null) {
        break missingId;
      }

      id = R.id.tv_block_shop_description;
      TextView tvBlockShopDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShopDescription == null) {
        break missingId;
      }

      id = R.id.tv_block_shop_krafts;
      TextView tvBlockShopKrafts = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShopKrafts == null) {
        break missingId;
      }

      id = R.id.tv_block_shop_posts;
      TextView tvBlockShopPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShopPosts == null) {
        break missingId;
      }

      id = R.id.tv_block_shop_products;
      TextView tvBlockShopProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShopProducts == null) {
        break missingId;
      }

      id = R.id.tv_block_shop_storeys;
      TextView tvBlockShopStoreys = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockShopStoreys == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException when bind is given some other
      // view type, even if every child was found.
      return new DialogBlockBinding((FrameLayout) rootView, btnBlockShop, btnCancelShop,
          flBlockShopKrafts, flBlockShopPosts, flBlockShopProducts, flBlockShopStoreys, tvBlockShop,
          tvBlockShopDescription, tvBlockShopKrafts, tvBlockShopPosts, tvBlockShopProducts,
          tvBlockShopStoreys);
    }
    // getResourceName gives the full name, for example
    // "com.solsatia.krafttopia:id/btn_block_shop", which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If btn_block_shop is present but btn_cancel_shop is
    // not, id was last set to R.id.btn_cancel_shop, the later lookups never run, and that name
    // goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
