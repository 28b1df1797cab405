/*
 * Binds the views of the filter layout so callers reach them through typed final fields instead of
 * repeated id lookups. Both inflate methods build the tree from R.layout.fragment_filter and pass
 * its root to bind. bind looks up each required child by id in a fixed order and either returns a
 * filled binding or throws, naming the first id it could not find. bind can also be called
 * directly on a tree that was inflated elsewhere.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup in bind that succeeded,
   * and it is final, so a built binding holds no null views.
   */
  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llSliderValuesContainer;

  @NonNull
  public final RadioButton rbDigital;

  @NonNull
  public final RadioButton rbPhysical;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final RadioButton rbRawMaterial;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so that bind is the only way to build a binding, and bind calls it only after every
   * lookup has succeeded.
   */
  private FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnReset,
      @NonNull MaterialButton btnSearch, @NonNull ImageView icClose,
      @NonNull LinearLayout llSliderValuesContainer, @NonNull RadioButton rbDigital,
      @NonNull RadioButton rbPhysical, @NonNull RadioButton rbProduct,
      @NonNull RadioButton rbRawMaterial, @NonNull RecyclerView rvColors,
      @NonNull RangeSlider slider, @NonNull TextView tvFrom, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.icClose = icClose;
    this.llSliderValuesContainer = llSliderValuesContainer;
    this.rbDigital = rbDigital;
    this.rbPhysical = rbPhysical;
    this.rbProduct = rbProduct;
    this.rbRawMaterial = rbRawMaterial;
    this.rvColors = rvColors;
    this.slider = slider;
    this.tvFrom = tvFrom;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false builds the tree standalone, so the inflater has no
    // parent from which to derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the new layout root rather
    // than the parent, while the parent still shapes the root's layout params. When attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to that view's
    // id for the error below. Checks run in declaration order, so when several views are missing
    // only the first one listed is reported.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_slider_values_container;
      LinearLayout llSliderValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSliderValuesContainer == null) {
        break missingId;
      }

      id = R.id.rb_digital;
      RadioButton rbDigital = ViewBindings.findChildViewById(rootView, id);
      if (rbDigital == null) {
        break missingId;
      }

      id = R.id.rb_physical;
      RadioButton rbPhysical = ViewBindings.findChildViewById(rootView, id);
      if (rbPhysical == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rb_raw_material;
      RadioButton rbRawMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rbRawMaterial == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast requires the bound root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentFilterBinding((LinearLayout) rootView, actionBar, btnReset, btnSearch,
          icClose, llSliderValuesContainer, rbDigital, rbPhysical, rbProduct, rbRawMaterial,
          rvColors, slider, tvFrom, tvPriceLabel, tvTo);
    }
    // Turns the id into its full resource name, such as "com.solsatia.krafttopia:id/tv_to", so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception means a layout that lacks a required view fails at bind time,
    // not later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
