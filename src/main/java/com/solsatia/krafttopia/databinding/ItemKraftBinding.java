/*
 * Binds the kraft item layout: a ConstraintLayout root with a ShapeableImageView, a
 * CircleImageView and three TextViews. inflate inflates R.layout.item_kraft and passes its root to
 * bind. bind looks up the five children in order and builds the binding only when all are present.
 * Otherwise it reports the first absent id in a NullPointerException.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivKraftCover;

  /**
   * The view with id iv_kraft_user is cast to CircleImageView on assignment, so a plain ImageView
   * there throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivKraftUser;

  @NonNull
  public final TextView tvKraftDate;

  @NonNull
  public final TextView tvKraftDescription;

  @NonNull
  public final TextView tvKraftUser;

  private ItemKraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivKraftCover, @NonNull CircleImageView ivKraftUser,
      @NonNull TextView tvKraftDate, @NonNull TextView tvKraftDescription,
      @NonNull TextView tvKraftUser) {
    this.rootView = rootView;
    this.ivKraftCover = ivKraftCover;
    this.ivKraftUser = ivKraftUser;
    this.tvKraftDate = tvKraftDate;
    this.tvKraftDescription = tvKraftDescription;
    this.tvKraftUser = tvKraftUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the root returned is the item's own; when
    // attachToParent is true it is added afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_kraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKraftBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_kraft_cover;
      ShapeableImageView ivKraftCover = ViewBindings.findChildViewById(rootView, id);
      if (ivKraftCover == null) {
        break missingId;
      }

      id = R.id.iv_kraft_user;
      CircleImageView ivKraftUser = ViewBindings.findChildViewById(rootView, id);
      if (ivKraftUser == null) {
        break missingId;
      }

      id = R.id.tv_kraft_date;
      TextView tvKraftDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKraftDate == null) {
        break missingId;
      }

      id = R.id.tv_kraft_description;
      TextView tvKraftDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvKraftDescription == null) {
        break missingId;
      }

      id = R.id.tv_kraft_user;
      TextView tvKraftUser = ViewBindings.findChildViewById(rootView, id);
      if (tvKraftUser == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; a different root type throws ClassCastException.
      return new ItemKraftBinding((ConstraintLayout) rootView, ivKraftCover, ivKraftUser,
          tvKraftDate, tvKraftDescription, tvKraftUser);
    }
    // For example, if tv_kraft_date is absent, id holds R.id.tv_kraft_date and the two later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
