package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for R.layout.item_order: up to four product images, item count, cost and status of one
 * order, and the loading row shown under the last order.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final MaterialCardView image1Card;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MaterialCardView image2Card;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final MaterialCardView image3Card;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final MaterialCardView image4Card;

  @NonNull
  public final ItemCheckoutPlaceholderBinding itemOrderPlaceholder;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvStatus;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull MaterialCardView image1Card, @NonNull ImageView image2,
      @NonNull MaterialCardView image2Card, @NonNull ImageView image3,
      @NonNull MaterialCardView image3Card, @NonNull ImageView image4,
      @NonNull MaterialCardView image4Card,
      @NonNull ItemCheckoutPlaceholderBinding itemOrderPlaceholder, @NonNull LinearLayout llImages,
      @NonNull TextView moreCount, @NonNull TextView tvCost, @NonNull TextView tvItemsCount,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image1Card = image1Card;
    this.image2 = image2;
    this.image2Card = image2Card;
    this.image3 = image3;
    this.image3Card = image3Card;
    this.image4 = image4;
    this.image4Card = image4Card;
    this.itemOrderPlaceholder = itemOrderPlaceholder;
    this.llImages = llImages;
    this.moreCount = moreCount;
    this.tvCost = tvCost;
    this.tvItemsCount = tvItemsCount;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image1_card;
      MaterialCardView image1Card = ViewBindings.findChildViewById(rootView, id);
      if (image1Card == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image2_card;
      MaterialCardView image2Card = ViewBindings.findChildViewById(rootView, id);
      if (image2Card == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image3_card;
      MaterialCardView image3Card = ViewBindings.findChildViewById(rootView, id);
      if (image3Card == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image4_card;
      MaterialCardView image4Card = ViewBindings.findChildViewById(rootView, id);
      if (image4Card == null) {
        break missingId;
      }

      id = R.id.item_order_placeholder;
      View itemOrderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderPlaceholder == null) {
        break missingId;
      }
      ItemCheckoutPlaceholderBinding binding_itemOrderPlaceholder = ItemCheckoutPlaceholderBinding.bind(itemOrderPlaceholder);

      id = R.id.ll_images;
      LinearLayout llImages = ViewBindings.findChildViewById(rootView, id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_items_count;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, image1, image1Card, image2, image2Card,
          image3, image3Card, image4, image4Card, binding_itemOrderPlaceholder, llImages, moreCount,
          tvCost, tvItemsCount, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
