/*
 * Binds the item_story_react layout: a card container, three images, a label and a nested binding
 * for an included react placeholder, all under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which resolves each child by id in field order and throws a
 * NullPointerException naming the first one absent. The holder's fields are final and set once in
 * the private constructor, so a binding always reflects the views it was built from.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemStoryReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvReactContainer;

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

  private ItemStoryReactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvReactContainer,
      @NonNull ItemReactPlaceholderBinding itemReactPlaceholder, @NonNull ImageView ivFollow,
      @NonNull ImageView ivImage, @NonNull ImageView ivReact, @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.cvReactContainer = cvReactContainer;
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
  public static ItemStoryReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by the addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_story_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryReactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_react_container;
      MaterialCardView cvReactContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvReactContainer == null) {
        break missingId;
      }

      id = R.id.item_react_placeholder;
      // This include is fetched as a plain View because only its root is needed to bind the nested
      // placeholder holder.
      View itemReactPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemReactPlaceholder == null) {
        break missingId;
      }
      // The nested bind may throw for a missing child of the placeholder before the remaining ids
      // here are checked.
      ItemReactPlaceholderBinding binding_itemReactPlaceholder = ItemReactPlaceholderBinding.bind(itemReactPlaceholder);

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // findChildViewById returns the first match in child order among the root's descendants, so
      // an id that recurs deeper in the tree resolves to the earliest one.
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

      // The cast to LinearLayout matches getRoot's return type and throws ClassCastException for
      // another root class.
      return new ItemStoryReactBinding((LinearLayout) rootView, cvReactContainer,
          binding_itemReactPlaceholder, ivFollow, ivImage, ivReact, tvLikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
