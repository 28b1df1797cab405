package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemAdV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1stImage;

  @NonNull
  public final ImageView iv2ndImage;

  @NonNull
  public final ImageView iv3rdImage;

  @NonNull
  public final ImageView iv4thImage;

  private ItemAdV3Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv1stImage,
      @NonNull ImageView iv2ndImage, @NonNull ImageView iv3rdImage, @NonNull ImageView iv4thImage) {
    this.rootView = rootView;
    this.iv1stImage = iv1stImage;
    this.iv2ndImage = iv2ndImage;
    this.iv3rdImage = iv3rdImage;
    this.iv4thImage = iv4thImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ItemAdV3Binding((LinearLayout) rootView, iv1stImage, iv2ndImage, iv3rdImage,
          iv4thImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
