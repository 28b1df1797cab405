/*
 * Binds the item_product_v3_plus layout, a ConstraintLayout root holding nine MaterialCardView
 * cards and nine ImageViews, to final fields. inflate creates the layout and delegates to bind.
 * bind resolves every card first, fl_1st through fl_9th, then every image, iv_1st through iv_9th,
 * and throws a NullPointerException naming the first id it fails to find. A binding that is
 * returned therefore holds non-null references to all eighteen views, and getRoot gives back the
 * root the lookups started from.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProductV3PlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each card and image field by its own id, and the class keeps no link between an fl
   * card and the iv view with the same ordinal.
   */
  @NonNull
  public final MaterialCardView fl1stImage;

  @NonNull
  public final MaterialCardView fl2ndImage;

  @NonNull
  public final MaterialCardView fl3rdImage;

  @NonNull
  public final MaterialCardView fl4thImage;

  @NonNull
  public final MaterialCardView fl5rdImage;

  @NonNull
  public final MaterialCardView fl6rdImage;

  @NonNull
  public final MaterialCardView fl7thImage;

  @NonNull
  public final MaterialCardView fl8thImage;

  @NonNull
  public final MaterialCardView fl9thImage;

  @NonNull
  public final ImageView iv1stImage;

  @NonNull
  public final ImageView iv2ndImage;

  @NonNull
  public final ImageView iv3rdImage;

  @NonNull
  public final ImageView iv4thImage;

  @NonNull
  public final ImageView iv5rdImage;

  @NonNull
  public final ImageView iv6rdImage;

  @NonNull
  public final ImageView iv7thImage;

  @NonNull
  public final ImageView iv8thImage;

  @NonNull
  public final ImageView iv9thImage;

  /**
   * Only bind calls this private constructor, after all eighteen lookups have succeeded. The
   * argument order must match the order in which bind passes the views, or fields get swapped.
   */
  private ItemProductV3PlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView fl1stImage, @NonNull MaterialCardView fl2ndImage,
      @NonNull MaterialCardView fl3rdImage, @NonNull MaterialCardView fl4thImage,
      @NonNull MaterialCardView fl5rdImage, @NonNull MaterialCardView fl6rdImage,
      @NonNull MaterialCardView fl7thImage, @NonNull MaterialCardView fl8thImage,
      @NonNull MaterialCardView fl9thImage, @NonNull ImageView iv1stImage,
      @NonNull ImageView iv2ndImage, @NonNull ImageView iv3rdImage, @NonNull ImageView iv4thImage,
      @NonNull ImageView iv5rdImage, @NonNull ImageView iv6rdImage, @NonNull ImageView iv7thImage,
      @NonNull ImageView iv8thImage, @NonNull ImageView iv9thImage) {
    this.rootView = rootView;
    this.fl1stImage = fl1stImage;
    this.fl2ndImage = fl2ndImage;
    this.fl3rdImage = fl3rdImage;
    this.fl4thImage = fl4thImage;
    this.fl5rdImage = fl5rdImage;
    this.fl6rdImage = fl6rdImage;
    this.fl7thImage = fl7thImage;
    this.fl8thImage = fl8thImage;
    this.fl9thImage = fl9thImage;
    this.iv1stImage = iv1stImage;
    this.iv2ndImage = iv2ndImage;
    this.iv3rdImage = iv3rdImage;
    this.iv4thImage = iv4thImage;
    this.iv5rdImage = iv5rdImage;
    this.iv6rdImage = iv6rdImage;
    this.iv7thImage = iv7thImage;
    this.iv8thImage = iv8thImage;
    this.iv9thImage = iv9thImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductV3PlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductV3PlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though a given parent is still
    // used for its layout params. Attachment happens in addView below only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_product_v3_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductV3PlusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the error code, with id left
    // at the value that failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent. The cards come
      // first, so a layout lacking both fl_2nd_image and iv_1st_image reports fl_2nd_image.
      id = R.id.fl_1st_image;
      // findChildViewById looks only below rootView, so a root that carries one of these ids would
      // not match.
      MaterialCardView fl1stImage = ViewBindings.findChildViewById(rootView, id);
      if (fl1stImage == null) {
        break missingId;
      }

      id = R.id.fl_2nd_image;
      MaterialCardView fl2ndImage = ViewBindings.findChildViewById(rootView, id);
      if (fl2ndImage == null) {
        break missingId;
      }

      id = R.id.fl_3rd_image;
      MaterialCardView fl3rdImage = ViewBindings.findChildViewById(rootView, id);
      if (fl3rdImage == null) {
        break missingId;
      }

      id = R.id.fl_4th_image;
      MaterialCardView fl4thImage = ViewBindings.findChildViewById(rootView, id);
      if (fl4thImage == null) {
        break missingId;
      }

      id = R.id.fl_5rd_image;
      MaterialCardView fl5rdImage = ViewBindings.findChildViewById(rootView, id);
      if (fl5rdImage == null) {
        break missingId;
      }

      id = R.id.fl_6rd_image;
      MaterialCardView fl6rdImage = ViewBindings.findChildViewById(rootView, id);
      if (fl6rdImage == null) {
        break missingId;
      }

      id = R.id.fl_7th_image;
      MaterialCardView fl7thImage = ViewBindings.findChildViewById(rootView, id);
      if (fl7thImage == null) {
        break missingId;
      }

      id = R.id.fl_8th_image;
      MaterialCardView fl8thImage = ViewBindings.findChildViewById(rootView, id);
      if (fl8thImage == null) {
        break missingId;
      }

      id = R.id.fl_9th_image;
      MaterialCardView fl9thImage = ViewBindings.findChildViewById(rootView, id);
      if (fl9thImage == null) {
        break missingId;
      }

      id = R.id.iv_1st_image;
      ImageView iv1stImage = ViewBindings.findChildViewById(rootView, id);
      if (iv1stImage == null) {
        break missingId;
      }

      id = R.id.iv_2nd_image;
      ImageView iv2ndImage = ViewBindings.findChildViewById(rootView, id);
      if (iv2ndImage == null) {
        break missingId;
      }

      id = R.id.iv_3rd_image;
      ImageView iv3rdImage = ViewBindings.findChildViewById(rootView, id);
      if (iv3rdImage == null) {
        break missingId;
      }

      id = R.id.iv_4th_image;
      ImageView iv4thImage = ViewBindings.findChildViewById(rootView, id);
      if (iv4thImage == null) {
        break missingId;
      }

      id = R.id.iv_5rd_image;
      ImageView iv5rdImage = ViewBindings.findChildViewById(rootView, id);
      if (iv5rdImage == null) {
        break missingId;
      }

      id = R.id.iv_6rd_image;
      ImageView iv6rdImage = ViewBindings.findChildViewById(rootView, id);
      if (iv6rdImage == null) {
        break missingId;
      }

      id = R.id.iv_7th_image;
      ImageView iv7thImage = ViewBindings.findChildViewById(rootView, id);
      if (iv7thImage == null) {
        break missingId;
      }

      id = R.id.iv_8th_image;
      ImageView iv8thImage = ViewBindings.findChildViewById(rootView, id);
      if (iv8thImage == null) {
        break missingId;
      }

      id = R.id.iv_9th_image;
      ImageView iv9thImage = ViewBindings.findChildViewById(rootView, id);
      if (iv9thImage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ItemProductV3PlusBinding((ConstraintLayout) rootView, fl1stImage, fl2ndImage,
          fl3rdImage, fl4thImage, fl5rdImage, fl6rdImage, fl7thImage, fl8thImage, fl9thImage,
          iv1stImage, iv2ndImage, iv3rdImage, iv4thImage, iv5rdImage, iv6rdImage, iv7thImage,
          iv8thImage, iv9thImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
