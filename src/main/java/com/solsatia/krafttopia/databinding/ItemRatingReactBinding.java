/*
 * Holds typed references to the views of the item_rating_react layout: a LinearLayout row with a
 * nested shimmer placeholder, two follow buttons, two circular images and a name text. Callers
 * either call inflate, which builds the tree and hands its root to bind, or pass an already
 * inflated row straight to bind. bind looks up each child id, wraps the placeholder subtree in its
 * own ItemReactPlaceholderBinding, and throws a NullPointerException naming the first id it cannot
 * find. All fields are final and set once in the private constructor, so the binding reflects the
 * view tree as it was at bind time.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRatingReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The placeholder is exposed as its own binding rather than as a raw view, so its children are
   * reached as itemReactPlaceholder.ivImage and so on, apart from this row's ivImage field.
   */
  @NonNull
  public final ItemReactPlaceholderBinding itemReactPlaceholder;

  @NonNull
  public final MaterialButton ivFollow;

  @NonNull
  public final MaterialButton ivFollowing;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final CircleImageView ivReact;

  @NonNull
  public final TextView tvLikeName;

  private ItemRatingReactBinding(@NonNull LinearLayout rootView,
      @NonNull ItemReactPlaceholderBinding itemReactPlaceholder, @NonNull MaterialButton ivFollow,
      @NonNull MaterialButton ivFollowing, @NonNull CircleImageView ivImage,
      @NonNull CircleImageView ivReact, @NonNull TextView tvLikeName) {
    this.rootView = rootView;
    this.itemReactPlaceholder = itemReactPlaceholder;
    this.ivFollow = ivFollow;
    this.ivFollowing = ivFollowing;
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
  public static ItemRatingReactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller adds it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingReactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the inflater build layout params from
    // the parent, and the binding decides separately whether to attach. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_rating_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingReactBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_react_placeholder;
      View itemReactPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemReactPlaceholder == null) {
        break missingId;
      }
      // The nested bind checks the placeholder's own children and throws for any that is missing,
      // before iv_follow or any later id here is looked up.
      ItemReactPlaceholderBinding binding_itemReactPlaceholder = ItemReactPlaceholderBinding.bind(itemReactPlaceholder);

      id = R.id.iv_follow;
      MaterialButton ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_following;
      MaterialButton ivFollowing = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowing == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_react;
      CircleImageView ivReact = ViewBindings.findChildViewById(rootView, id);
      if (ivReact == null) {
        break missingId;
      }

      id = R.id.tv_like_name;
      TextView tvLikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRatingReactBinding((LinearLayout) rootView, binding_itemReactPlaceholder,
          ivFollow, ivFollowing, ivImage, ivReact, tvLikeName);
    }
    // Only the first missing id is reported, e.g. "Missing required view with ID:
    // com.solsatia.krafttopia:id/iv_follow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
