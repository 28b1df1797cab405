/*
 * Gives typed, non-null access to the seventeen child views of a product item layout whose root is
 * a ConstraintLayout: buttons, images, five containers, a RecyclerView and seven text views. The
 * inflate overloads inflate the layout and hand its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind searches for each child by id in a fixed order and builds the
 * binding only when all are found. The object holds no other state, and the private constructor
 * assigns every field once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductV1PlusBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. It is the same view that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final FloatingActionButton ivLike;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llAddToCartContainer;

  @NonNull
  public final MaterialCardView llImageContainer;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final MaterialCardView llProductContainer1;

  @NonNull
  public final MaterialCardView llShopContainer;

  @NonNull
  public final RecyclerView rvRelatedProducts;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This constructor is private, so instances come only from bind, which supplies views already
   * checked for null. The argument order must match the call in bind, because several parameters
   * share a type and a swap would compile but bind the wrong views.
   */
  private ItemProductV1PlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull FloatingActionButton ivLike,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivShopImage,
      @NonNull LinearLayout llAddToCartContainer, @NonNull MaterialCardView llImageContainer,
      @NonNull LinearLayout llPriceContainer, @NonNull MaterialCardView llProductContainer1,
      @NonNull MaterialCardView llShopContainer, @NonNull RecyclerView rvRelatedProducts,
      @NonNull TextView tvCurrency, @NonNull TextView tvDiscount, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvPrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.ivLike = ivLike;
    this.ivProductImage = ivProductImage;
    this.ivShopImage = ivShopImage;
    this.llAddToCartContainer = llAddToCartContainer;
    this.llImageContainer = llImageContainer;
    this.llPriceContainer = llPriceContainer;
    this.llProductContainer1 = llProductContainer1;
    this.llShopContainer = llShopContainer;
    this.rvRelatedProducts = rvRelatedProducts;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvOldPrice = tvOldPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV1PlusBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and attachToParent false. The root is therefore
    // returned detached, and the inflater has no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV1PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_v1_plus, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the inflated root as the value passed to bind. If the
      // inflater were asked to attach, it would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV1PlusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the labelled block, skips the return and falls through to the error path. id
    // is always assigned by then, because every break follows an assignment.
    missingId: {
      id = R.id.btn_add_to_cart;
      // findChildViewById searches the root's descendants for the id. Its generic result is
      // assigned without a check, so a view of another type under this id throws a
      // ClassCastException.
      MaterialButton btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.iv_like;
      FloatingActionButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_add_to_cart_container;
      LinearLayout llAddToCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAddToCartContainer == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      MaterialCardView llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.ll_product_container1;
      MaterialCardView llProductContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llProductContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_shop_container;
      MaterialCardView llShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShopContainer == null) {
        break missingId;
      }

      id = R.id.rv_related_products;
      RecyclerView rvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      // Because the lookups run in this order, a layout missing both tv_price and tv_title reports
      // tv_price, and tv_title is never searched.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This return is reached only when all seventeen lookups succeeded. A complete layout whose
      // root is not a ConstraintLayout still fails here, with a ClassCastException rather than the
      // message below.
      return new ItemProductV1PlusBinding((ConstraintLayout) rootView, btnAddToCart, ivLike,
          ivProductImage, ivShopImage, llAddToCartContainer, llImageContainer, llPriceContainer,
          llProductContainer1, llShopContainer, rvRelatedProducts, tvCurrency, tvDiscount,
          tvOldPrice, tvOutOfStock, tvPrice, tvShopName, tvTitle);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    // The message then ends in a name such as com.solsatia.krafttopia:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes both inflate overloads, so a layout lacking a required view fails
    // at inflation rather than later, when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
