/*
 * Wraps content_post_images, whose LinearLayout root holds a product button, a count label and
 * four image views. bind looks up these six children by id in order and stops at the first absent
 * one. The root is exposed twice, through getRoot and as postImagesContent, and both give the same
 * view. ContentPostNormalBinding passes the post_images_content view it finds directly to bind
 * here.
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
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("all")
public final class ContentPostImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnViewProduct;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final ImageView postImage1;

  @NonNull
  public final ImageView postImage2;

  @NonNull
  public final ImageView postImage3;

  @NonNull
  public final ImageView postImage4;

  /**
   * Refers to the same LinearLayout object as rootView, because bind takes no separate lookup for
   * it.
   */
  @NonNull
  public final LinearLayout postImagesContent;

  private ContentPostImagesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnViewProduct, @NonNull TextView moreCount,
      @NonNull ImageView postImage1, @NonNull ImageView postImage2, @NonNull ImageView postImage3,
      @NonNull ImageView postImage4, @NonNull LinearLayout postImagesContent) {
    this.rootView = rootView;
    this.btnViewProduct = btnViewProduct;
    this.moreCount = moreCount;
    this.postImage1 = postImage1;
    this.postImage2 = postImage2;
    this.postImage3 = postImage3;
    this.postImage4 = postImage4;
    this.postImagesContent = postImagesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPostImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The child is inflated unattached so that the binding's root is the layout itself. It is then
    // added to parent only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.content_post_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostImagesBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and the first null breaks here with id still set to that
    // view. For example, a missing post_image_3 leaves id at R.id.post_image_3, and post_image_4
    // is never searched.
    missingId: {
      id = R.id.btn_view_product;
      MaterialButton btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.post_image_1;
      ImageView postImage1 = ViewBindings.findChildViewById(rootView, id);
      if (postImage1 == null) {
        break missingId;
      }

      id = R.id.post_image_2;
      ImageView postImage2 = ViewBindings.findChildViewById(rootView, id);
      if (postImage2 == null) {
        break missingId;
      }

      id = R.id.post_image_3;
      ImageView postImage3 = ViewBindings.findChildViewById(rootView, id);
      if (postImage3 == null) {
        break missingId;
      }

      id = R.id.post_image_4;
      ImageView postImage4 = ViewBindings.findChildViewById(rootView, id);
      if (postImage4 == null) {
        break missingId;
      }

      // Taken from rootView by cast instead of a lookup, so a root that is not a LinearLayout
      // fails here with ClassCastException before the return.
      LinearLayout postImagesContent = (LinearLayout) rootView;

      return new ContentPostImagesBinding((LinearLayout) rootView, btnViewProduct, moreCount,
          postImage1, postImage2, postImage3, postImage4, postImagesContent);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
