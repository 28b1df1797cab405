/*
 * Gives typed access to a layout whose root is a MaterialCardView holding one required ImageView.
 * The inflate overloads pass the inflated root to bind. bind finds the image among the root's
 * descendants and casts the root, or throws a NullPointerException naming the id when the image is
 * absent.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductV2PlusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iv1stImage;

  private ItemProductV2PlusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iv1stImage) {
    this.rootView = rootView;
    this.iv1stImage = iv1stImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV2PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV2PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. When attachToParent is true, it must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_product_v2_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV2PlusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_1st_image;
      ImageView iv1stImage = ViewBindings.findChildViewById(rootView, id);
      if (iv1stImage == null) {
        break missingId;
      }

      // The root cast happens only after the image was found. A non-card root therefore fails with
      // a ClassCastException, not the missing-view message.
      return new ItemProductV2PlusBinding((MaterialCardView) rootView, iv1stImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
