/*
 * Binds the edit-address layout to one holder of 24 typed references. The layout has a
 * LinearLayout root holding an app bar, FrameLayout containers for map and data areas with a pin
 * image, an address card, six EditText fields and several MaterialButtons. inflate loads
 * R.layout.fragment_edit_address and passes the root to bind. bind resolves every id in a fixed
 * order, and the first absent one aborts with a NullPointerException naming that resource. Only
 * bind calls the private constructor, and only after all lookups have succeeded.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  /**
   * additionalInfo, apartment, buildingNo, etAddress, floor and street all share the EditText
   * type, so using one in place of another is not caught by the compiler.
   */
  @NonNull
  public final EditText additionalInfo;

  @NonNull
  public final EditText apartment;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * btnCity, btnCountry and btnRegion are MaterialButtons, not text fields, so their text is read
   * and set as button labels.
   */
  @NonNull
  public final MaterialButton btnCity;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final MaterialButton btnCountry;

  /**
   * Typed as ImageView, unlike the MaterialButton fields, so only ImageView and View methods are
   * available on it.
   */
  @NonNull
  public final ImageView btnCurrentLocation;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnRegion;

  @NonNull
  public final EditText buildingNo;

  @NonNull
  public final MaterialCardView cvAddressContainer;

  @NonNull
  public final EditText etAddress;

  /**
   * fDataContainer, fMapContainer and fMapFragmentContainer are three distinct FrameLayouts with
   * separate ids, and bind requires all three to exist.
   */
  @NonNull
  public final FrameLayout fDataContainer;

  @NonNull
  public final FrameLayout fMapContainer;

  @NonNull
  public final FrameLayout fMapFragmentContainer;

  @NonNull
  public final EditText floor;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final EditText street;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationBeingDetermined;

  /**
   * Called only from bind with values already checked against null, so every field is non-null for
   * the holder's lifetime.
   */
  private FragmentEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText additionalInfo,
      @NonNull EditText apartment, @NonNull AppBarLayout appBar, @NonNull MaterialButton btnCity,
      @NonNull MaterialButton btnConfirmLocation, @NonNull MaterialButton btnCountry,
      @NonNull ImageView btnCurrentLocation, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnRegion, @NonNull EditText buildingNo,
      @NonNull MaterialCardView cvAddressContainer, @NonNull EditText etAddress,
      @NonNull FrameLayout fDataContainer, @NonNull FrameLayout fMapContainer,
      @NonNull FrameLayout fMapFragmentContainer, @NonNull EditText floor,
      @NonNull ImageView ivPin, @NonNull EditText street, @NonNull TextView textView53,
      @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView tvAddress,
      @NonNull TextView tvLocationBeingDetermined) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.additionalInfo = additionalInfo;
    this.apartment = apartment;
    this.appBar = appBar;
    this.btnCity = btnCity;
    this.btnConfirmLocation = btnConfirmLocation;
    this.btnCountry = btnCountry;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnEdit = btnEdit;
    this.btnRegion = btnRegion;
    this.buildingNo = buildingNo;
    this.cvAddressContainer = cvAddressContainer;
    this.etAddress = etAddress;
    this.fDataContainer = fDataContainer;
    this.fMapContainer = fMapContainer;
    this.fMapFragmentContainer = fMapFragmentContainer;
    this.floor = floor;
    this.ivPin = ivPin;
    this.street = street;
    this.textView53 = textView53;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.tvAddress = tvAddress;
    this.tvLocationBeingDetermined = tvLocationBeingDetermined;
  }

  /**
   * Returns the LinearLayout root, a narrower type than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is left to
    // addView below so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id. For
    // example, if btn_country is absent, the views found from action_bar through
    // btn_confirm_location are dropped, the later lookups never run, and the message names
    // btn_country.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.additional_info;
      EditText additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.apartment;
      EditText apartment = ViewBindings.findChildViewById(rootView, id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_city;
      MaterialButton btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btn_confirm_location;
      MaterialButton btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.btn_country;
      MaterialButton btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      // Each lookup result is assigned to the declared type, so a different widget class at this
      // id would fail with ClassCastException rather than return null.
      id = R.id.btn_current_location;
      ImageView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_region;
      MaterialButton btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      id = R.id.building_no;
      EditText buildingNo = ViewBindings.findChildViewById(rootView, id);
      if (buildingNo == null) {
        break missingId;
      }

      id = R.id.cv_address_container;
      MaterialCardView cvAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAddressContainer == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.f_data_container;
      FrameLayout fDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (fDataContainer == null) {
        break missingId;
      }

      id = R.id.f_map_container;
      FrameLayout fMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (fMapContainer == null) {
        break missingId;
      }

      id = R.id.f_map_fragment_container;
      FrameLayout fMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.floor;
      EditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.street;
      EditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = ViewBindings.findChildViewById(rootView, id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_being_determined;
      TextView tvLocationBeingDetermined = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationBeingDetermined == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. Arguments must follow the constructor's order exactly,
      // since many share a type (six EditTexts, five MaterialButtons, five TextViews) and a
      // swapped pair would still compile.
      return new FragmentEditAddressBinding((LinearLayout) rootView, actionBar, additionalInfo,
          apartment, appBar, btnCity, btnConfirmLocation, btnCountry, btnCurrentLocation, btnEdit,
          btnRegion, buildingNo, cvAddressContainer, etAddress, fDataContainer, fMapContainer,
          fMapFragmentContainer, floor, ivPin, street, textView53, textView57, textView58,
          tvAddress, tvLocationBeingDetermined);
    }
    // Converts the int id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
