/*
 * Holds typed references to the views of the fragment_google_map layout so callers can reach each
 * one without looking it up by id. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up every required child and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the instance
 * through the private constructor, and that instance then only hands out the same final
 * references.
 */
package com.solsatia.krafttopia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGoogleMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialButton btnConfirmLocation;

  @NonNull
  public final FloatingActionButton btnCurrentLocation;

  @NonNull
  public final ConstraintLayout clCartContainer;

  @NonNull
  public final MaterialCardView cvAddressContainer;

  @NonNull
  public final FrameLayout fMapContainer;

  @NonNull
  public final MaterialCardView fMapFragmentContainer;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationBeingDetermined;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * none of these arguments is null.
   */
  private FragmentGoogleMapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialButton btnConfirmLocation,
      @NonNull FloatingActionButton btnCurrentLocation, @NonNull ConstraintLayout clCartContainer,
      @NonNull MaterialCardView cvAddressContainer, @NonNull FrameLayout fMapContainer,
      @NonNull MaterialCardView fMapFragmentContainer, @NonNull ImageView ivPin,
      @NonNull ImageView ivSearch, @NonNull TextView tvAddress,
      @NonNull TextView tvLocationBeingDetermined) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnConfirmLocation = btnConfirmLocation;
    this.btnCurrentLocation = btnCurrentLocation;
    this.clCartContainer = clCartContainer;
    this.cvAddressContainer = cvAddressContainer;
    this.fMapContainer = fMapContainer;
    this.fMapFragmentContainer = fMapFragmentContainer;
    this.ivPin = ivPin;
    this.ivSearch = ivSearch;
    this.tvAddress = tvAddress;
    this.tvLocationBeingDetermined = tvLocationBeingDetermined;
  }

  /**
   * The public view fields all point into this view's subtree, because bind finds each of them
   * under the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for a null parent and no attachment, so the root's layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // parameters are built for that parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_google_map, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // that failed. For example, if action_bar is found but btn_confirm_location is not, the
      // message names btn_confirm_location and the later views are never searched.
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView, not rootView itself, so none of these
      // ids may sit on the root.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm_location;
      MaterialButton btnConfirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLocation == null) {
        break missingId;
      }

      id = R.id.btn_current_location;
      FloatingActionButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.cl_cart_container;
      ConstraintLayout clCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartContainer == null) {
        break missingId;
      }

      id = R.id.cv_address_container;
      MaterialCardView cvAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvAddressContainer == null) {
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

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      // This is reached only when all eleven lookups succeeded. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentGoogleMapBinding((LinearLayout) rootView, actionBar, btnConfirmLocation,
          btnCurrentLocation, clCartContainer, cvAddressContainer, fMapContainer,
          fMapFragmentContainer, ivPin, ivSearch, tvAddress, tvLocationBeingDetermined);
    }
    // This turns the numeric id into its full package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
