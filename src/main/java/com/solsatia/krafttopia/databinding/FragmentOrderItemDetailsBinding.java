/*
 * Binds the views of the fragment_order_item_details layout to typed, final fields, so callers
 * reach the order item screen's toolbar, buttons, images, containers, list and text views without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated root to bind directly. bind looks up all 39
 * required children by resource ID in a fixed order. It stops at the first one it cannot find and
 * throws with that ID's resource name, so an instance exists only when every child was found.
 * getRoot returns the LinearLayout under which every field was found.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Each public field is final and is set once by the private constructor, so a binding keeps
 * pointing at the same view objects for its whole life.
 */
public final class FragmentOrderItemDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed only through getRoot as
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnCancelOrder;

  @NonNull
  public final MaterialButton btnReviewProduct;

  @NonNull
  public final MaterialButton btnTracking;

  @NonNull
  public final ImageView customizationImage;

  @NonNull
  public final MaterialCardView cvPromoCode;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDelivered;

  @NonNull
  public final ImageView ivOnTheWay;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivPromoCodeStatus;

  @NonNull
  public final ImageView ivShipped;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llNotesContainer;

  @NonNull
  public final LinearLayout llShippingDetailsView;

  @NonNull
  public final MaterialCardView llShopContainer;

  @NonNull
  public final LinearLayout llStepper;

  @NonNull
  public final LinearLayout llVariationsContainer;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final TextView tvConfirmationTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTotalPrice;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoCodeLabel;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShipmentShippingFees;

  @NonNull
  public final TextView tvShipmentType;

  @NonNull
  public final TextView tvShippingCompany;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores each reference in its matching field.
   */
  private FragmentOrderItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnCancelOrder,
      @NonNull MaterialButton btnReviewProduct, @NonNull MaterialButton btnTracking,
      @NonNull ImageView customizationImage, @NonNull MaterialCardView cvPromoCode,
      @NonNull ImageView image, @NonNull ImageView ivDelivered, @NonNull ImageView ivOnTheWay,
      @NonNull ImageView ivOptions, @NonNull ImageView ivPromoCodeStatus,
      @NonNull ImageView ivShipped, @NonNull ImageView ivShopImage, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llNotesContainer, @NonNull LinearLayout llShippingDetailsView,
      @NonNull MaterialCardView llShopContainer, @NonNull LinearLayout llStepper,
      @NonNull LinearLayout llVariationsContainer, @NonNull RecyclerView rvSpecs,
      @NonNull TextView tvConfirmationTime, @NonNull TextView tvDiscount,
      @NonNull TextView tvLastUpdate, @NonNull TextView tvNotes, @NonNull TextView tvOrderId,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTotalPrice,
      @NonNull TextView tvPromoCode, @NonNull TextView tvPromoCodeLabel, @NonNull TextView tvQty,
      @NonNull TextView tvQuantity, @NonNull TextView tvShipmentShippingFees,
      @NonNull TextView tvShipmentType, @NonNull TextView tvShippingCompany,
      @NonNull TextView tvShopName, @NonNull TextView tvStatus, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCancelOrder = btnCancelOrder;
    this.btnReviewProduct = btnReviewProduct;
    this.btnTracking = btnTracking;
    this.customizationImage = customizationImage;
    this.cvPromoCode = cvPromoCode;
    this.image = image;
    this.ivDelivered = ivDelivered;
    this.ivOnTheWay = ivOnTheWay;
    this.ivOptions = ivOptions;
    this.ivPromoCodeStatus = ivPromoCodeStatus;
    this.ivShipped = ivShipped;
    this.ivShopImage = ivShopImage;
    this.llDiscount = llDiscount;
    this.llNotesContainer = llNotesContainer;
    this.llShippingDetailsView = llShippingDetailsView;
    this.llShopContainer = llShopContainer;
    this.llStepper = llStepper;
    this.llVariationsContainer = llVariationsContainer;
    this.rvSpecs = rvSpecs;
    this.tvConfirmationTime = tvConfirmationTime;
    this.tvDiscount = tvDiscount;
    this.tvLastUpdate = tvLastUpdate;
    this.tvNotes = tvNotes;
    this.tvOrderId = tvOrderId;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeLabel = tvPromoCodeLabel;
    this.tvQty = tvQty;
    this.tvQuantity = tvQuantity;
    this.tvShipmentShippingFees = tvShipmentShippingFees;
    this.tvShipmentType = tvShipmentType;
    this.tvShippingCompany = tvShippingCompany;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the root that was passed to bind and cast there, narrowing ViewBinding's View return
   * type so callers get LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_order_item_details and binds it. parent may be null only when attachToParent
   * is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for
    // parent's type without attaching. Attaching is left to the explicit addView below, so the
    // View handed to bind is always the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_order_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks and collects the required child views of an already inflated
   * fragment_order_item_details root. rootView must be the LinearLayout at the top of that layout;
   * any other View type fails the cast at the end with ClassCastException, but only after all
   * lookups succeed.
   */
  @NonNull
  public static FragmentOrderItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single failure exit. Every lookup that returns null breaks out to the
    // throw below, and reaching the return means all lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the ID of the view
      // that was not found. For example, if action_bar is found but btn_cancel_order is not, id
      // equals R.id.btn_cancel_order when control reaches the throw.
      id = R.id.action_bar;
      // findChildViewById searches beneath rootView. Its generic return type makes this assignment
      // cast the found view, so a view with this ID but an incompatible class throws
      // ClassCastException here instead of yielding null.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btn_review_product;
      MaterialButton btnReviewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewProduct == null) {
        break missingId;
      }

      id = R.id.btn_tracking;
      MaterialButton btnTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnTracking == null) {
        break missingId;
      }

      id = R.id.customization_image;
      ImageView customizationImage = ViewBindings.findChildViewById(rootView, id);
      if (customizationImage == null) {
        break missingId;
      }

      id = R.id.cv_promo_code;
      MaterialCardView cvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cvPromoCode == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_delivered;
      ImageView ivDelivered = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivered == null) {
        break missingId;
      }

      id = R.id.iv_on_the_way;
      ImageView ivOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (ivOnTheWay == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_promo_code_status;
      ImageView ivPromoCodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoCodeStatus == null) {
        break missingId;
      }

      id = R.id.iv_shipped;
      ImageView ivShipped = ViewBindings.findChildViewById(rootView, id);
      if (ivShipped == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_notes_container;
      LinearLayout llNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNotesContainer == null) {
        break missingId;
      }

      id = R.id.ll_shipping_details_view;
      LinearLayout llShippingDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llShippingDetailsView == null) {
        break missingId;
      }

      // The element with ll_shop_container is read as a MaterialCardView, so in the layout it must
      // be one or a subclass of it.
      id = R.id.ll_shop_container;
      MaterialCardView llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      id = R.id.ll_stepper;
      LinearLayout llStepper = ViewBindings.findChildViewById(rootView, id);
      if (llStepper == null) {
        break missingId;
      }

      id = R.id.ll_variations_container;
      LinearLayout llVariationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVariationsContainer == null) {
        break missingId;
      }

      // The RecyclerView is only located here. This binding sets no adapter or layout manager on
      // it, so a caller has to attach those before it can show items.
      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_time;
      TextView tvConfirmationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationTime == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_last_update;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_total_price;
      TextView tvProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_promo_code;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_label;
      TextView tvPromoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeLabel == null) {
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

      id = R.id.tv_shipment_shipping_fees;
      TextView tvShipmentShippingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentShippingFees == null) {
        break missingId;
      }

      id = R.id.tv_shipment_type;
      TextView tvShipmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentType == null) {
        break missingId;
      }

      id = R.id.tv_shipping_company;
      TextView tvShippingCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCompany == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters; when several views are
      // missing, the exception names only the first one in this order.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Every local passed here is non-null because each null would have broken out above, which
      // is what lets the fields be marked @NonNull. The cast assumes the layout's root is a
      // LinearLayout.
      return new FragmentOrderItemDetailsBinding((LinearLayout) rootView, actionBar, btnCancelOrder,
          btnReviewProduct, btnTracking, customizationImage, cvPromoCode, image, ivDelivered,
          ivOnTheWay, ivOptions, ivPromoCodeStatus, ivShipped, ivShopImage, llDiscount,
          llNotesContainer, llShippingDetailsView, llShopContainer, llStepper, llVariationsContainer,
          rvSpecs, tvConfirmationTime, tvDiscount, tvLastUpdate, tvNotes, tvOrderId, tvProductPrice,
          tvProductTotalPrice, tvPromoCode, tvPromoCodeLabel, tvQty, tvQuantity,
          tvShipmentShippingFees, tvShipmentType, tvShippingCompany, tvShopName, tvStatus,
          tvSubtotal, tvTitle, tvTotal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, and throws Resources.NotFoundException instead if the ID has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true. The message tells
    // which view the layout lacks; for example, it ends in :id/tv_total when tv_total is the first
    // view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
