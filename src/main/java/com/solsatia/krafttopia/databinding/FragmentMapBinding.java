/*
 * Holds typed references to the views of the fragment_map layout so callers reach each one without
 * their own id lookups. Both inflate overloads turn the layout into a view tree and hand its root
 * to bind. bind resolves eleven required descendants by id, then either builds an instance through
 * the private constructor or throws. An instance therefore exists only with every field set, and
 * since the fields are final they stay tied to the tree that was bound.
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

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the plain View of the ViewBinding contract to
   * LinearLayout.
   */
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
   * Private, so bind is the only way to get an instance; its arguments come in the same order as
   * the lookups there.
   */
  private FragmentMapBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar actionBar,
      @NonNull MaterialButton btnConfirmLocation, @NonNull FloatingActionButton btnCurrentLocation,
      @NonNull ConstraintLayout clCartContainer, @NonNull MaterialCardView cvAddressContainer,
      @NonNull FrameLayout fMapContainer, @NonNull MaterialCardView fMapFragmentContainer,
      @NonNull ImageView ivPin, @NonNull ImageView ivSearch, @NonNull TextView tvAddress,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent rather than the layout root that bind must receive; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // A true flag needs a non-null parent, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and below, never rootView itself, and
      // returns null when rootView is not a ViewGroup; such a root therefore fails here and the
      // message names action_bar.
      id = R.id.action_bar;
      // The view's type comes from this variable, so a view with the right id but another class
      // throws ClassCastException rather than reaching the missing-view message.
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets a break carry the id of the view that failed.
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

      // The cast runs only after all eleven lookups pass, so a root that is some other ViewGroup
      // fails here with ClassCastException.
      return new FragmentMapBinding((LinearLayout) rootView, actionBar, btnConfirmLocation,
          btnCurrentLocation, clCartContainer, cvAddressContainer, fMapContainer,
          fMapFragmentContainer, ivPin, ivSearch, tvAddress, tvLocationBeingDetermined);
    }
    // Reached only through a break, so id holds the first missing view. For example, if only
    // iv_pin is absent, the message ends in "com.solsatia.krafttopia:id/iv_pin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
