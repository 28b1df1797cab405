package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemSelectedContributedShopV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContributedShopImage;

  private ItemSelectedContributedShopV2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivContributedShopImage) {
    this.rootView = rootView;
    this.ivContributedShopImage = ivContributedShopImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContributedShopV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContributedShopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_contributed_shop_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContributedShopV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contributed_shop_image;
      ImageView ivContributedShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContributedShopImage == null) {
        break missingId;
      }

      return new ItemSelectedContributedShopV2Binding((FrameLayout) rootView,
          ivContributedShopImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
