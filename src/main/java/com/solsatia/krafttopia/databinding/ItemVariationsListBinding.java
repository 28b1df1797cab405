/*
 * Binds the item_variations_list layout: a LinearLayout root holding a RecyclerView and a
 * TextView. Callers inflate the layout or pass an existing root to bind, which resolves both
 * children by id and fails with a NullPointerException naming the first one absent.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;

public final class ItemVariationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVariations;

  @NonNull
  public final TextView tvVariationName;

  /**
   * Fields are final and set once here, so a binding keeps pointing at the views found when it was
   * built.
   */
  private ItemVariationsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVariations, @NonNull TextView tvVariationName) {
    this.rootView = rootView;
    this.rvVariations = rvVariations;
    this.tvVariationName = tvVariationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVariationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVariationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView below is the only attach;
    // with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.item_variations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVariationsListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.rv_variations;
      RecyclerView rvVariations = ViewBindings.findChildViewById(rootView, id);
      if (rvVariations == null) {
        break missingId;
      }

      id = R.id.tv_variation_name;
      TextView tvVariationName = ViewBindings.findChildViewById(rootView, id);
      if (tvVariationName == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be that type, or ClassCastException is
      // thrown.
      return new ItemVariationsListBinding((LinearLayout) rootView, rvVariations, tvVariationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
