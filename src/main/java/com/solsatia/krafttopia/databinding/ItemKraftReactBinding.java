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
import com.google.android.material.button.MaterialButton;

public final class ItemKraftReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final ItemReactPlaceholderBinding itemReactPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final TextView tvLikeName;

  private ItemKraftReactBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFollow,
      @NonNull ItemReactPlaceholderBinding itemReactPlaceholder, @NonNull ImageView ivImage,
      @NonNull ImageView ivReact, @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.itemReactPlaceholder = itemReactPlaceholder;
    this.ivImage = ivImage;
    this.ivReact = ivReact;
    this.tvLikeName = tvLikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKraftReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKraftReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kraft_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKraftReactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_follow;
      MaterialButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.item_react_placeholder;
      View itemReactPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemReactPlaceholder == null) {
        break missingId;
      }
      ItemReactPlaceholderBinding binding_itemReactPlaceholder = ItemReactPlaceholderBinding.bind(itemReactPlaceholder);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_react;
      ImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      return new ItemKraftReactBinding((LinearLayout) rootView, btnFollow,
          binding_itemReactPlaceholder, ivImage, ivReact, tvLikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
