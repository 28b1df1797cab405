/*
 * Binds an item_product_fav tree, with a LinearLayout root, to fourteen public fields. These are
 * two card containers, several images, a floating action button, a Lottie animation view, a price
 * row, five text views, and a nested ItemProductFavPlaceholderBinding. inflate builds the tree and
 * calls bind. bind looks up fourteen children by id in declaration order, binds the nested child
 * as soon as it is found, and constructs the object only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemProductFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final MaterialCardView cvShopContainer;

  @NonNull
  public final ImageView image;

  /**
   * A binding, not a View. ItemProductFavPlaceholderBinding.bind creates it from the child found
   * under item_product_v3_placeholder.
   */
  @NonNull
  public final ItemProductFavPlaceholderBinding itemProductV3Placeholder;

  @NonNull
  public final ImageView ivAddToCart;

  /**
   * Typed as FloatingActionButton, so the view under iv_like must be one, or bind fails on the
   * cast.
   */
  @NonNull
  public final FloatingActionButton ivLike;

  /**
   * Typed as LottieAnimationView, so the layout must declare that class under iv_like_lottie.
   */
  @NonNull
  public final LottieAnimationView ivLikeLottie;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOutOfStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views; every lookup and null check is done in bind first.
   */
  private ItemProductFavBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContainer, @NonNull MaterialCardView cvShopContainer,
      @NonNull ImageView image,
      @NonNull ItemProductFavPlaceholderBinding itemProductV3Placeholder,
      @NonNull ImageView ivAddToCart, @NonNull FloatingActionButton ivLike,
      @NonNull LottieAnimationView ivLikeLottie, @NonNull ImageView ivShopImage,
      @NonNull LinearLayout llPriceContainer, @NonNull TextView tvCurrency,
      @NonNull TextView tvOutOfStock, @NonNull TextView tvPrice, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.cvShopContainer = cvShopContainer;
    this.image = image;
    this.itemProductV3Placeholder = itemProductV3Placeholder;
    this.ivAddToCart = ivAddToCart;
    this.ivLike = ivLike;
    this.ivLikeLottie = ivLikeLottie;
    this.ivShopImage = ivShopImage;
    this.llPriceContainer = llPriceContainer;
    this.tvCurrency = tvCurrency;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the layout root; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.item_product_fav, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFavBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.cv_container;
      // findChildViewById walks the root's children in order and returns the first match it finds.
      // If an id occurs more than once, the earliest one in that walk is bound.
      MaterialCardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.cv_shop_container;
      MaterialCardView cvShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvShopContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_product_v3_placeholder;
      // Fetched as a plain View because its type and contents are checked by the nested bind, not
      // here.
      View itemProductV3Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (itemProductV3Placeholder == null) {
        break missingId;
      }
      // If the nested bind throws, the lookups from iv_add_to_cart onward are never made.
      ItemProductFavPlaceholderBinding binding_itemProductV3Placeholder = ItemProductFavPlaceholderBinding.bind(itemProductV3Placeholder);

      id = R.id.iv_add_to_cart;
      ImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = R.id.iv_like;
      FloatingActionButton ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_lottie;
      LottieAnimationView ivLikeLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeLottie == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_price_container;
      LinearLayout llPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceContainer == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_out_of_stock;
      TextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded. The root is cast to LinearLayout only at
      // this point.
      return new ItemProductFavBinding((LinearLayout) rootView, cvContainer, cvShopContainer, image,
          binding_itemProductV3Placeholder, ivAddToCart, ivLike, ivLikeLottie, ivShopImage,
          llPriceContainer, tvCurrency, tvOutOfStock, tvPrice, tvShopName, tvTitle);
    }
    // For example, a layout without tv_price but with every earlier id produces a message ending
    // in the resource name for tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
