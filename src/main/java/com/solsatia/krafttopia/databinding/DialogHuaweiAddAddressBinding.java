/*
 * Ties an address-entry dialog layout to 27 final view fields: text inputs for address parts,
 * buttons for country, region and city, map containers, a pin image, a current-location button and
 * several labels. Callers use either of the inflate methods, which inflate the layout and hand its
 * root to bind, or they call bind directly on a root they already have. bind resolves each child
 * by id in a set order. It constructs the binding only after all are found and otherwise throws a
 * NullPointerException that names the first absent id. The fields never change once set, so one
 * instance stays tied to one view tree.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * As a ViewBinding, it can be passed to code that only needs the root view through getRoot.
 */
public final class DialogHuaweiAddAddressBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout. getRoot returns this same object, typed as LinearLayout
   * instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field here is assigned only by the private constructor, using values that
   * bind has already checked for null.
   */
  @NonNull
  public final EditText additionalInfo;

  @NonNull
  public final EditText apartment;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCity;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final MaterialButton btnCountry;

  @NonNull
  public final FloatingActionButton btnCurrentLocation;

  @NonNull
  public final MaterialButton btnRegion;

  @NonNull
  public final EditText buildingNo;

  @NonNull
  public final MaterialCardView cvAddressContainer;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressTitle;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final FrameLayout fDataContainer;

  @NonNull
  public final FrameLayout fMapContainer;

  @NonNull
  public final MaterialCardView fMapFragmentContainer;

  @NonNull
  public final EditText floor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView57;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvLocationBeingDetermined;

  @NonNull
  public final TextView txt1;

  /**
   * Only bind calls this, after all 27 lookups have succeeded. No validation happens here, so the
   * non-null guarantee rests entirely on bind.
   */
  private DialogHuaweiAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText additionalInfo, @NonNull EditText apartment, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCity,
      @NonNull MaterialButton btnConfirmLocation, @NonNull MaterialButton btnCountry,
      @NonNull FloatingActionButton btnCurrentLocation, @NonNull MaterialButton btnRegion,
      @NonNull EditText buildingNo, @NonNull MaterialCardView cvAddressContainer,
      @NonNull EditText etAddress, @NonNull EditText etAddressTitle, @NonNull EditText etStreet,
      @NonNull FrameLayout fDataContainer, @NonNull FrameLayout fMapContainer,
      @NonNull MaterialCardView fMapFragmentContainer, @NonNull EditText floor,
      @NonNull ImageView ivClose, @NonNull ImageView ivPin, @NonNull TextView textView53,
      @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView tvAddress,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvLocationBeingDetermined,
      @NonNull TextView txt1) {
    // These are one-time assignments to final fields; a different view tree needs a fresh binding
    // from bind.
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.apartment = apartment;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnCity = btnCity;
    this.btnConfirmLocation = btnConfirmLocation;
    this.btnCountry = btnCountry;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnRegion = btnRegion;
    this.buildingNo = buildingNo;
    this.cvAddressContainer = cvAddressContainer;
    this.etAddress = etAddress;
    this.etAddressTitle = etAddressTitle;
    this.etStreet = etStreet;
    this.fDataContainer = fDataContainer;
    this.fMapContainer = fMapContainer;
    this.fMapFragmentContainer = fMapFragmentContainer;
    this.floor = floor;
    this.ivClose = ivClose;
    this.ivPin = ivPin;
    this.textView53 = textView53;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.tvAddress = tvAddress;
    this.tvErrorMessage = tvErrorMessage;
    this.tvLocationBeingDetermined = tvLocationBeingDetermined;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so any layout_* attributes on the root are
   * ignored for now.
   */
  @NonNull
  public static DialogHuaweiAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHuaweiAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, which bind requires, and
    // not the parent. The parent, when given, still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_huawei_add_address, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, not only one from inflate. The root must be a
   * LinearLayout, and the children are searched for beneath it.
   */
  @NonNull
  public static DialogHuaweiAddAddressBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks go in this order, so the reported id is the earliest absent one in this
      // sequence, not necessarily the first one in the XML.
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

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.btn_current_location;
      // If the view with this id has a type other than FloatingActionButton, the implicit cast of
      // the generic result throws ClassCastException instead of reaching the null check.
      FloatingActionButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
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

      id = R.id.et_address_title;
      EditText etAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAddressTitle == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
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
      MaterialCardView fMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.floor;
      EditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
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

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_location_being_determined;
      TextView tvLocationBeingDetermined = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationBeingDetermined == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // Only reachable with all 27 views present. Casting rootView to LinearLayout fails with
      // ClassCastException if the layout's root element has another type.
      return new DialogHuaweiAddAddressBinding((LinearLayout) rootView, additionalInfo, apartment,
          btnAdd, btnCancel, btnCity, btnConfirmLocation, btnCountry, btnCurrentLocation,
          btnRegion, buildingNo, cvAddressContainer, etAddress, etAddressTitle, etStreet,
          fDataContainer, fMapContainer, fMapFragmentContainer, floor, ivClose, ivPin, textView53,
          textView57, textView58, tvAddress, tvErrorMessage, tvLocationBeingDetermined, txt1);
    }
    // Example: if every view up to floor is found but iv_close is not, id equals R.id.iv_close.
    // The message then ends with a resource name of the form package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than storing a null, keeps the @NonNull promise on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
