/*
 * Gives typed access to the four required children of the item_variation layout under its
 * FrameLayout root: three MaterialCardViews and a TextView. inflate builds the layout and passes
 * its root to bind. bind looks the children up in a fixed order and throws on the first one
 * absent; otherwise it builds an instance whose fields reference the found views.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemVariationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView mcvColor;

  @NonNull
  public final MaterialCardView mcvSoldOut;

  @NonNull
  public final MaterialCardView mcvVariation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after each card and the TextView were found.
   */
  private ItemVariationBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView mcvColor,
      @NonNull MaterialCardView mcvSoldOut, @NonNull MaterialCardView mcvVariation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mcvColor = mcvColor;
    this.mcvSoldOut = mcvSoldOut;
    this.mcvVariation = mcvVariation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss: if both mcv_sold_out and
    // tv_title were absent, id would hold mcv_sold_out's id and only that name would appear in the
    // exception.
    missingId: {
      id = R.id.mcv_color;
      MaterialCardView mcvColor = ViewBindings.findChildViewById(rootView, id);
      if (mcvColor == null) {
        break missingId;
      }

      id = R.id.mcv_sold_out;
      MaterialCardView mcvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (mcvSoldOut == null) {
        break missingId;
      }

      id = R.id.mcv_variation;
      MaterialCardView mcvVariation = ViewBindings.findChildViewById(rootView, id);
      if (mcvVariation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException here,
      // after the four lookups succeed.
      return new ItemVariationBinding((FrameLayout) rootView, mcvColor, mcvSoldOut, mcvVariation,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
