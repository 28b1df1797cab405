/*
 * Binds the item_react_placeholder layout, a ShimmerFrameLayout root with one image and one name
 * text, to final typed fields. inflate creates the tree and passes it to bind. bind looks up both
 * ids below the root and throws a NullPointerException naming the first one missing.
 * ItemRatingReactBinding.bind also calls bind here with its included placeholder view.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solsatia.krafttopia.R;

public final class ItemReactPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvLikeName;

  private ItemReactPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvLikeName = tvLikeName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; attaching happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_react_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactPlaceholderBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The lookup searches below the root that is passed in, so when the placeholder view is
      // given, an iv_image elsewhere in the enclosing row is not matched.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new ItemReactPlaceholderBinding((ShimmerFrameLayout) rootView, ivImage, tvLikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
