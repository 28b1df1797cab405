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

public final class ItemSelectedContributedShopV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContributedShopImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvContributedShopName;

  private ItemSelectedContributedShopV1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContributedShopImage, @NonNull ImageView ivRemove,
      @NonNull TextView tvContributedShopName) {
    this.rootView = rootView;
    this.ivContributedShopImage = ivContributedShopImage;
    this.ivRemove = ivRemove;
    this.tvContributedShopName = tvContributedShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedContributedShopV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedContributedShopV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_contributed_shop_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedContributedShopV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contributed_shop_image;
      ImageView ivContributedShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContributedShopImage == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_contributed_shop_name;
      TextView tvContributedShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvContributedShopName == null) {
        break missingId;
      }

      return new ItemSelectedContributedShopV1Binding((LinearLayout) rootView,
          ivContributedShopImage, ivRemove, tvContributedShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
