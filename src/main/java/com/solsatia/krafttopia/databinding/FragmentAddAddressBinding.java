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
 * Binding for R.layout.fragment_add_address. AddAddressDialog also binds dialog_google_add_address
 * and dialog_huawei_add_address through it, so those layouts carry the same ids and view types.
 */
public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText additionalInfo;

  @NonNull
  public final EditText apartment;

  @NonNull
  public final MaterialButton btnAdd;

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
  public final EditText floor;

  @NonNull
  public final FrameLayout fMapContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationBeingDetermined;

  private FragmentAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText additionalInfo, @NonNull EditText apartment, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnCity, @NonNull MaterialButton btnConfirmLocation,
      @NonNull MaterialButton btnCountry, @NonNull FloatingActionButton btnCurrentLocation,
      @NonNull MaterialButton btnRegion, @NonNull EditText buildingNo,
      @NonNull MaterialCardView cvAddressContainer, @NonNull EditText etAddress,
      @NonNull EditText etAddressTitle, @NonNull EditText etStreet,
      @NonNull FrameLayout fDataContainer, @NonNull EditText floor,
      @NonNull FrameLayout fMapContainer, @NonNull ImageView ivClose, @NonNull ImageView ivPin,
      @NonNull TextView tvAddress, @NonNull TextView tvLocationBeingDetermined) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.apartment = apartment;
    this.btnAdd = btnAdd;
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
    this.floor = floor;
    this.fMapContainer = fMapContainer;
    this.ivClose = ivClose;
    this.ivPin = ivPin;
    this.tvAddress = tvAddress;
    this.tvLocationBeingDetermined = tvLocationBeingDetermined;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.floor;
      EditText floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.f_map_container;
      FrameLayout fMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (fMapContainer == null) {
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

      return new FragmentAddAddressBinding((LinearLayout) rootView, additionalInfo, apartment,
          btnAdd, btnCity, btnConfirmLocation, btnCountry, btnCurrentLocation, btnRegion,
          buildingNo, cvAddressContainer, etAddress, etAddressTitle, etStreet, fDataContainer,
          floor, fMapContainer, ivClose, ivPin, tvAddress, tvLocationBeingDetermined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
