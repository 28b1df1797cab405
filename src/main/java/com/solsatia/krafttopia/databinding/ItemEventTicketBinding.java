/*
 * Wraps the item_event_ticket layout. bind looks up fifteen child views under a root
 * ConstraintLayout and stores each in a public final field: two MaterialButtons, a
 * MaterialCardView, two ImageViews, a ShapeableImageView, two LinearLayouts, two ProgressBars,
 * four TextViews and a plain View. The inflate overloads create the tree, optionally add it to a
 * parent, and always finish in bind. bind checks each id in a fixed order and stops at the first
 * one not found, so an object exists only when all fifteen views were found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEventTicketBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyTicket;

  @NonNull
  public final MaterialButton btnOutOfStock;

  @NonNull
  public final MaterialCardView cardTicketTypes;

  @NonNull
  public final ImageView ivDecreaseQuantity;

  @NonNull
  public final ImageView ivIncreaseQuantity;

  /**
   * bind assigns its lookup result to this type, so the view with id iv_ticket must be a
   * ShapeableImageView or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView ivTicket;

  @NonNull
  public final LinearLayout llTicketPrice;

  @NonNull
  public final LinearLayout llTicketQuantity;

  @NonNull
  public final ProgressBar pbDecreaseQuantity;

  @NonNull
  public final ProgressBar pbIncreaseQuantity;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTicketGate;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketTypes;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes each argument only after confirming it
   * was found.
   */
  private ItemEventTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyTicket, @NonNull MaterialButton btnOutOfStock,
      @NonNull MaterialCardView cardTicketTypes, @NonNull ImageView ivDecreaseQuantity,
      @NonNull ImageView ivIncreaseQuantity, @NonNull ShapeableImageView ivTicket,
      @NonNull LinearLayout llTicketPrice, @NonNull LinearLayout llTicketQuantity,
      @NonNull ProgressBar pbDecreaseQuantity, @NonNull ProgressBar pbIncreaseQuantity,
      @NonNull TextView tvQuantity, @NonNull TextView tvTicketGate, @NonNull TextView tvTicketPrice,
      @NonNull TextView tvTicketTypes, @NonNull View view) {
    this.rootView = rootView;
    this.btnBuyTicket = btnBuyTicket;
    this.btnOutOfStock = btnOutOfStock;
    this.cardTicketTypes = cardTicketTypes;
    this.ivDecreaseQuantity = ivDecreaseQuantity;
    this.ivIncreaseQuantity = ivIncreaseQuantity;
    this.ivTicket = ivTicket;
    this.llTicketPrice = llTicketPrice;
    this.llTicketQuantity = llTicketQuantity;
    this.pbDecreaseQuantity = pbDecreaseQuantity;
    this.pbIncreaseQuantity = pbIncreaseQuantity;
    this.tvQuantity = tvQuantity;
    this.tvTicketGate = tvTicketGate;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketTypes = tvTicketTypes;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, leaving
    // the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off makes root the layout's own root. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.item_event_ticket, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventTicketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Check order decides which id is reported. If both btn_buy_ticket and view are absent, the
      // block breaks at this first lookup with id equal to R.id.btn_buy_ticket, and view is never
      // searched.
      id = R.id.btn_buy_ticket;
      MaterialButton btnBuyTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.btn_out_of_stock;
      MaterialButton btnOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (btnOutOfStock == null) {
        break missingId;
      }

      id = R.id.card_ticket_types;
      MaterialCardView cardTicketTypes = ViewBindings.findChildViewById(rootView, id);
      if (cardTicketTypes == null) {
        break missingId;
      }

      id = R.id.iv_decrease_quantity;
      ImageView ivDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_increase_quantity;
      ImageView ivIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseQuantity == null) {
        break missingId;
      }

      id = R.id.iv_ticket;
      // Assigning to ShapeableImageView casts the found view, so a view with this id of another
      // class throws ClassCastException instead of breaking out of the block.
      ShapeableImageView ivTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivTicket == null) {
        break missingId;
      }

      id = R.id.ll_ticket_price;
      LinearLayout llTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTicketPrice == null) {
        break missingId;
      }

      id = R.id.ll_ticket_quantity;
      LinearLayout llTicketQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llTicketQuantity == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_ticket_gate;
      TextView tvTicketGate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketGate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_types;
      TextView tvTicketTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTypes == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifteen views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other class throws
      // ClassCastException after every lookup has already succeeded.
      return new ItemEventTicketBinding((ConstraintLayout) rootView, btnBuyTicket, btnOutOfStock,
          cardTicketTypes, ivDecreaseQuantity, ivIncreaseQuantity, ivTicket, llTicketPrice,
          llTicketQuantity, pbDecreaseQuantity, pbIncreaseQuantity, tvQuantity, tvTicketGate,
          tvTicketPrice, tvTicketTypes, view);
    }
    // Gives the full name, e.g. "com.solsatia.krafttopia:id/btn_buy_ticket".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload also get this exception, since both return whatever bind
    // returns or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
