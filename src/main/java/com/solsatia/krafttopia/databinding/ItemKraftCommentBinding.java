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

public final class ItemKraftCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final ContentReactBinding cvReacts;

  @NonNull
  public final ItemCommentPlaceholderBinding itemCommentPlaceholder;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemKraftCommentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLike,
      @NonNull ContentReactBinding cvReacts,
      @NonNull ItemCommentPlaceholderBinding itemCommentPlaceholder, @NonNull ImageView ivImage,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.cvReacts = cvReacts;
    this.itemCommentPlaceholder = itemCommentPlaceholder;
    this.ivImage = ivImage;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKraftCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKraftCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kraft_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKraftCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_like;
      MaterialButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cv_reacts;
      View cvReacts = ViewBindings.findChildViewById(rootView, id);
      if (cvReacts == null) {
        break missingId;
      }
      ContentReactBinding binding_cvReacts = ContentReactBinding.bind(cvReacts);

      id = R.id.item_comment_placeholder;
      View itemCommentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentPlaceholder == null) {
        break missingId;
      }
      ItemCommentPlaceholderBinding binding_itemCommentPlaceholder = ItemCommentPlaceholderBinding.bind(itemCommentPlaceholder);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemKraftCommentBinding((LinearLayout) rootView, btnLike, binding_cvReacts,
          binding_itemCommentPlaceholder, ivImage, tvComment, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
