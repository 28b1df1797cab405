/*
 * Inflates or wraps the fragment_branch_details layout and holds typed references to seventeen
 * named views under its LinearLayout root: a toolbar, three floating action buttons, two
 * LinearLayout containers, a RecyclerView, a SwipeRefreshLayout and nine TextViews. inflate passes
 * the new tree to bind. bind looks the views up in a fixed order and builds the binding only once
 * all seventeen are found, so no field of a built instance is null. Everything else about these
 * views is left to the caller.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsatia.krafttopia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBranchDetailsBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout, which is the type bind casts the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final FloatingActionButton fabMap;

  @NonNull
  public final FloatingActionButton fabShareLocation;

  @NonNull
  public final LinearLayout llPhoneNumbersContainer;

  @NonNull
  public final LinearLayout llWorkingTimesContainer;

  @NonNull
  public final RecyclerView rvBranchImages;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvBuildingNo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvLandmark;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvType;

  /**
   * Eighteen positional parameters, many of them TextView, so swapping two TextView arguments
   * still compiles. The call in bind must keep its arguments in this exact order, or fields would
   * point at the wrong views.
   */
  private FragmentBranchDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull FloatingActionButton fabCall,
      @NonNull FloatingActionButton fabMap, @NonNull FloatingActionButton fabShareLocation,
      @NonNull LinearLayout llPhoneNumbersContainer, @NonNull LinearLayout llWorkingTimesContainer,
      @NonNull RecyclerView rvBranchImages, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvApartment, @NonNull TextView tvBuildingNo, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvFloor, @NonNull TextView tvLandmark,
      @NonNull TextView tvRegion, @NonNull TextView tvStreet, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.fabCall = fabCall;
    this.fabMap = fabMap;
    this.fabShareLocation = fabShareLocation;
    this.llPhoneNumbersContainer = llPhoneNumbersContainer;
    this.llWorkingTimesContainer = llWorkingTimesContainer;
    this.rvBranchImages = rvBranchImages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvApartment = tvApartment;
    this.tvBuildingNo = tvBuildingNo;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvFloor = tvFloor;
    this.tvLandmark = tvLandmark;
    this.tvRegion = tvRegion;
    this.tvStreet = tvStreet;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true, parent must be non-null,
    // since the addView call below dereferences it.
    View root = inflater.inflate(R.layout.fragment_branch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Example: if fab_map is missing, action_bar and fab_call succeed, id holds R.id.fab_map at
    // the break, and none of the fourteen lookups after it run. tv_type is checked only after the
    // sixteen before it succeed.
    missingId: {
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.fab_call;
      FloatingActionButton fabCall = ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.fab_map;
      FloatingActionButton fabMap = ViewBindings.findChildViewById(rootView, id);
      if (fabMap == null) {
        break missingId;
      }

      id = R.id.fab_share_location;
      FloatingActionButton fabShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (fabShareLocation == null) {
        break missingId;
      }

      id = R.id.ll_phone_numbers_container;
      LinearLayout llPhoneNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumbersContainer == null) {
        break missingId;
      }

      id = R.id.ll_working_times_container;
      LinearLayout llWorkingTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingTimesContainer == null) {
        break missingId;
      }

      id = R.id.rv_branch_images;
      RecyclerView rvBranchImages = ViewBindings.findChildViewById(rootView, id);
      if (rvBranchImages == null) {
        break missingId;
      }

      // The search is limited to views under this rootView, so the same id in another layout does
      // not affect which view is found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_apartment;
      TextView tvApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_building_no;
      TextView tvBuildingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingNo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_landmark;
      TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All seventeen lookups succeeded by this point; a root that is not a LinearLayout fails
      // here with a ClassCastException instead of a missing-view message.
      return new FragmentBranchDetailsBinding((LinearLayout) rootView, actionBar, fabCall, fabMap,
          fabShareLocation, llPhoneNumbersContainer, llWorkingTimesContainer, rvBranchImages,
          swipeRefreshLayout, tvApartment, tvBuildingNo, tvCity, tvCountry, tvFloor, tvLandmark,
          tvRegion, tvStreet, tvType);
    }
    // The remaining id is the first absent view in lookup order; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
