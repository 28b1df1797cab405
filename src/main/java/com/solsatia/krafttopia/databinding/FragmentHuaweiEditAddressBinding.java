/*
 * Binds the edit-address layout's view tree to typed, non-null fields, so callers read and change
 * its views without looking up ids. inflate builds the tree from the layout resource and passes
 * its root to bind; bind can also be called directly on a tree that is already inflated. bind
 * resolves each required child in a fixed order and builds the object only if all are present;
 * otherwise it throws and names the first id that is missing. Beyond these final view references
 * the object keeps no state of its own.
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

public final class FragmentHuaweiEditAddressBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as LinearLayout because bind casts the root to
   * that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final EditText additionalInfo;

  @NonNull
  public final EditText apartment;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnCity;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final MaterialButton btnCountry;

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
   * Only bind calls this constructor, and only once every lookup has returned a view, so none of
   * the public fields is ever null.
   */
  private FragmentHuaweiEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText additionalInfo,
      @NonNull EditText apartment, @NonNull AppBarLayout appBar, @NonNull MaterialButton btnCity,
      @NonNull MaterialButton btnConfirmLocation, @NonNull MaterialButton btnCountry,
      @NonNull ImageView btnCurrentLocation, @NonNull MaterialButton btnEdit,
      @NonNull MaterialButton btnRegion, @NonNull EditText buildingNo,
      @NonNull MaterialCardView cvAddressContainer, @NonNull EditText etAddress,
      @NonNull FrameLayout fDataContainer, @NonNull FrameLayout fMapContainer,
      @NonNull FrameLayout fMapFragmentContainer, @NonNull EditText floor, @NonNull ImageView ivPin,
      @NonNull EditText street, @NonNull TextView textView53, @NonNull TextView textView57,
      @NonNull TextView textView58, @NonNull TextView tvAddress,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root handed to bind, usually the view a fragment returns as its content.
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-derived layout
    // params and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself instead of the parent,
    // which is the view bind has to receive. A non-null parent is still used to create the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_huawei_edit_address, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is then appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the tree through the same presence checks as a direct bind call, so a layout that
    // lacks a required id fails right away.
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed check breaks out of this labelled block with id holding the resource id that was
    // not found. The statements after the block are reached only on that failure path, since a
    // full match returns inside it.
    missingId: {
      id = R.id.action_bar;
      // The lookup returns null when no view beneath rootView has the id. That null result, rather
      // than an exception, is what triggers the break.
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

      id = R.id.btn_current_location;
      ImageView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      // Checks run in field order, so btn_edit is checked after btn_current_location; with both
      // absent, the exception reports btn_current_location.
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

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException even
      // though all child lookups succeeded.
      return new FragmentHuaweiEditAddressBinding((LinearLayout) rootView, actionBar,
          additionalInfo, apartment, appBar, btnCity, btnConfirmLocation, btnCountry,
          btnCurrentLocation, btnEdit, btnRegion, buildingNo, cvAddressContainer, etAddress,
          fDataContainer, fMapContainer, fMapFragmentContainer, floor, ivPin, street, textView53,
          textView57, textView58, tvAddress, tvLocationBeingDetermined);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tv_address yields a
    // message ending in :id/tv_address after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException that carries the id's name, so
    // callers never get an instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
