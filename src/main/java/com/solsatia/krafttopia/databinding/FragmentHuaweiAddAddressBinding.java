/*
 * Wraps the view tree of the add-address layout so callers reach its views through typed fields
 * instead of repeated id lookups. A caller gets an instance either from inflate, which builds the
 * tree from the layout resource and passes its root to bind, or by calling bind on a tree it
 * already inflated. bind looks up every required child by id in a fixed order and builds the
 * object only when all of them are found; otherwise it throws and names the first id it could not
 * find. An instance holds only final references, so it reflects whatever state the views
 * themselves carry.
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

public final class FragmentHuaweiAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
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
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCity;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final MaterialButton btnCountry;

  @NonNull
  public final ImageView btnCurrentLocation;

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
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has succeeded; that is why each field can be marked non-null.
   */
  private FragmentHuaweiAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull EditText additionalInfo,
      @NonNull EditText apartment, @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnCity, @NonNull MaterialButton btnConfirmLocation,
      @NonNull MaterialButton btnCountry, @NonNull ImageView btnCurrentLocation,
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
    this.btnAdd = btnAdd;
    this.btnCity = btnCity;
    this.btnConfirmLocation = btnConfirmLocation;
    this.btnCountry = btnCountry;
    this.btnCurrentLocation = btnCurrentLocation;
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
    // Returns the same root view that was passed to bind, which callers typically use as the view
    // a fragment shows.
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the inflated root gets no layout
    // params from a parent and is not added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHuaweiAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, so bind receives the tree it expects. When a parent is given, it still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_huawei_add_address, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // root is added only after inflation, so it becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks apply whether the tree came from here or from a caller, so a layout missing
    // any required id fails here rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiAddAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing
    // resource id. The code after the block therefore runs only on failure, since success returns
    // from inside it.
    missingId: {
      id = R.id.action_bar;
      // The lookup searches the views beneath rootView and returns null when no view has this id.
      // That null, not an exception, is what sends control to the error path.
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

      // The checks run in field order, so if several views are missing, the exception names
      // whichever comes first here, for example app_bar before btn_add.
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
      ImageView btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here
      // with a ClassCastException even after every child lookup has passed.
      return new FragmentHuaweiAddAddressBinding((LinearLayout) rootView, actionBar,
          additionalInfo, apartment, appBar, btnAdd, btnCity, btnConfirmLocation, btnCountry,
          btnCurrentLocation, btnRegion, buildingNo, cvAddressContainer, etAddress, fDataContainer,
          fMapContainer, fMapFragmentContainer, floor, ivPin, street, textView53, textView57,
          textView58, tvAddress, tvLocationBeingDetermined);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // if the view with id additional_info is absent, the message ends in the app's package
    // followed by :id/additional_info.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to report a required view that is absent, so callers see a
    // crash naming the id rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
