/*
 * Gives typed access to five children of an inflated item_product_placeholder layout. It also
 * exposes the ShimmerFrameLayout root in two ways, through getRoot and through the
 * itemPostPlaceholder field. Both inflate overloads go through bind, which looks the children up
 * in a fixed order and throws, naming the first one it cannot find, before any instance is
 * created.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

public final class ItemProductPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root; bind assigns it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ShimmerFrameLayout itemPostPlaceholder;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and all arguments are non-null by the time it runs.
   */
  private ItemProductPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView image, @NonNull ShimmerFrameLayout itemPostPlaceholder,
      @NonNull RatingBar ratingBar, @NonNull TextView tvPrice, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.itemPostPlaceholder = itemPostPlaceholder;
    this.ratingBar = ratingBar;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind casts; parent only
    // supplies layout params unless attachToParent adds the view below, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_product_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPlaceholderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break jumps past the return to the throw, so a binding is built only when all five
    // lookups succeed.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root cast comes after the image lookup, so a missing image is reported by its ID
      // before a wrong root type could throw ClassCastException.
      ShimmerFrameLayout itemPostPlaceholder = (ShimmerFrameLayout) rootView;

      // If the rating bar and tv_rate are both absent, the break happens here and tv_rate is never
      // checked.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductPlaceholderBinding((ShimmerFrameLayout) rootView, image,
          itemPostPlaceholder, ratingBar, tvPrice, tvRate, tvTitle);
    }
    // id is the last one tried, for example "com.solsatia.krafttopia:id/ratingBar" when the
    // rating bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
