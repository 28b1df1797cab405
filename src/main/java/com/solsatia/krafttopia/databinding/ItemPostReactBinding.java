/*
 * Binds an item_post_react tree, with a LinearLayout root, to typed fields: three image views, one
 * text view and a nested binding. inflate creates the tree and calls bind. bind finds each child
 * by id in a fixed order and either builds the object or throws, naming the first id that is
 * missing. The nested view is passed to ItemReactPlaceholderBinding.bind as soon as it is found,
 * so that bind's own checks run before the remaining children here are looked up.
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

import com.solsatia.krafttopia.R;

public final class ItemPostReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a View, built from the child found under item_react_placeholder.
   */
  @NonNull
  public final ItemReactPlaceholderBinding itemReactPlaceholder;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivReact;

  @NonNull
  public final TextView tvLikeName;

  private ItemPostReactBinding(@NonNull LinearLayout rootView,
      @NonNull ItemReactPlaceholderBinding itemReactPlaceholder, @NonNull ImageView ivFollow,
      @NonNull ImageView ivImage, @NonNull ImageView ivReact, @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.itemReactPlaceholder = itemReactPlaceholder;
    this.ivFollow = ivFollow;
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
  public static ItemPostReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. The addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_post_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostReactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_react_placeholder;
      // Looked up as a plain View because its contents are checked by the nested bind, not here.
      View itemReactPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemReactPlaceholder == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before iv_follow and
      // the later ids are checked.
      ItemReactPlaceholderBinding binding_itemReactPlaceholder = ItemReactPlaceholderBinding.bind(itemReactPlaceholder);

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new ItemPostReactBinding((LinearLayout) rootView, binding_itemReactPlaceholder,
          ivFollow, ivImage, ivReact, tvLikeName);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
