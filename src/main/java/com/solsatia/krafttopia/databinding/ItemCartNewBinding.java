/*
 * Holds typed references to the child views of the item_cart_new layout so callers can reach each
 * one without their own lookups. Callers use inflate, which builds the view tree and passes it to
 * bind, or call bind directly on a tree they already have. bind resolves every required id before
 * the private constructor runs, so an instance only exists when all of its views were found. The
 * references are final and never change after construction, although the views they point to stay
 * mutable.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCartNewBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts whatever view it receives to
   * ConstraintLayout, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvImageContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton ivDecreaseQuantity;

  @NonNull
  public final ImageButton ivIncreaseQuantity;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar pbDecreaseQuantity;

  @NonNull
  public final ProgressBar pbIncreaseQuantity;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final LinearLayout tvAddNote;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView tvDelete;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ItemCartNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvImageContainer, @NonNull ImageView image,
      @NonNull ImageButton ivDecreaseQuantity, @NonNull ImageButton ivIncreaseQuantity,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar pbDecreaseQuantity,
      @NonNull ProgressBar pbIncreaseQuantity, @NonNull RecyclerView rvSpecs,
      @NonNull LinearLayout tvAddNote, @NonNull TextView tvCurrency, @NonNull ImageView tvDelete,
      @NonNull TextView tvPrice, @NonNull TextView tvQty, @NonNull TextView tvQuantity,
      @NonNull TextView tvSoldOut, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.image = image;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.linearLayout2 = linearLayout2;
    this.pbDecreaseQuantity = pbDecreaseQuantity;
    this.pbIncreaseQuantity = pbIncreaseQuantity;
    this.rvSpecs = rvSpecs;
    this.tvAddNote = tvAddNote;
    this.tvCurrency = tvCurrency;
    this.tvDelete = tvDelete;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvQuantity = tvQuantity;
    this.tvSoldOut = tvSoldOut;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes from the XML have no parent to build
   * LayoutParams from, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false so that inflate returns the new root itself rather than
   * parent, and attaching is then done by hand. parent is still passed so the root receives
   * LayoutParams of the parent's type. When attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ItemCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child below rootView in a fixed order, and the first one not found ends
   * the search. A view that is found but has the wrong class fails with ClassCastException at its
   * assignment instead of being reported as missing.
   */
  @NonNull
  public static ItemCartNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.cv_image_container;
      // findChildViewById searches only the descendants of rootView and returns null when rootView
      // is not a ViewGroup, so a lone non-group view fails on this first id.
      MaterialCardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_decrease_quantity;
      ImageButton ivDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_increase_quantity;
      ImageButton ivIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.pb_decrease_quantity;
      ProgressBar pbDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.pb_increase_quantity;
      ProgressBar pbIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pbIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      LinearLayout tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemCartNewBinding((ConstraintLayout) rootView, cvImageContainer, image,
          ivDecreaseQuantity, ivIncreaseQuantity, linearLayout2, pbDecreaseQuantity,
          pbIncreaseQuantity, rvSpecs, tvAddNote, tvCurrency, tvDelete, tvPrice, tvQty, tvQuantity,
          tvSoldOut, tvTitle, view);
    }
    // Example: if only tv_price is absent, the ids from cv_image_container through tv_delete are
    // found first, id holds R.id.tv_price, and getResourceName gives its package:type/entry form
    // ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
