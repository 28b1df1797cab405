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

public final class ItemContributeShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContributedShop;

  @NonNull
  public final ImageView ivSelectedContributedShop;

  @NonNull
  public final ImageView ivUnSelectedContributedShop;

  @NonNull
  public final TextView tvShopName;

  private ItemContributeShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContributedShop, @NonNull ImageView ivSelectedContributedShop,
      @NonNull ImageView ivUnSelectedContributedShop, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivContributedShop = ivContributedShop;
    this.ivSelectedContributedShop = ivSelectedContributedShop;
    this.ivUnSelectedContributedShop = ivUnSelectedContributedShop;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contribute_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributeShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_contributed_shop;
      ImageView ivContributedShop = ViewBindings.findChildViewById(rootView, id);
      if (ivContributedShop == null) {
        break missingId;
      }

      id = R.id.iv_selected_contributed_shop;
      ImageView ivSelectedContributedShop = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedContributedShop == null) {
        break missingId;
      }

      id = R.id.iv_un_selected_contributed_shop;
      ImageView ivUnSelectedContributedShop = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelectedContributedShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemContributeShopBinding((LinearLayout) rootView, ivContributedShop,
          ivSelectedContributedShop, ivUnSelectedContributedShop, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
