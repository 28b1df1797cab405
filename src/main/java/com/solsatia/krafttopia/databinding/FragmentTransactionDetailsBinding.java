/*
 * Gives typed access to sixteen views of the fragment_transaction_details layout: a toolbar, a
 * card, two LinearLayout containers, a RecyclerView, a SwipeRefreshLayout and ten text views, all
 * under a LinearLayout root. The inflate overloads create the view tree and always pass it to
 * bind. bind searches for the sixteen IDs one after another and builds the binding through the
 * private constructor only if every search succeeds. Once a binding exists, each public field
 * refers to a found view and cannot be reassigned. A single absent view makes bind throw, so no
 * partially filled binding is ever returned.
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
import com.google.android.material.card.MaterialCardView;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind received and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar actionBar;

  @NonNull
  public final MaterialCardView cvLocation;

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
  public final TextView tvBranchImagesLabel;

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
   * Private, so bind is the only way to obtain an instance. This ensures that every argument comes
   * from a successful lookup.
   */
  private FragmentTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar actionBar, @NonNull MaterialCardView cvLocation,
      @NonNull LinearLayout llPhoneNumbersContainer, @NonNull LinearLayout llWorkingTimesContainer,
      @NonNull RecyclerView rvBranchImages, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvApartment, @NonNull TextView tvBranchImagesLabel,
      @NonNull TextView tvBuildingNo, @NonNull TextView tvCity, @NonNull TextView tvCountry,
      @NonNull TextView tvFloor, @NonNull TextView tvLandmark, @NonNull TextView tvRegion,
      @NonNull TextView tvStreet, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cvLocation = cvLocation;
    this.llPhoneNumbersContainer = llPhoneNumbersContainer;
    this.llWorkingTimesContainer = llWorkingTimesContainer;
    this.rvBranchImages = rvBranchImages;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvApartment = tvApartment;
    this.tvBranchImagesLabel = tvBranchImagesLabel;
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
    // Returns the LinearLayout that bind cast, not a new view, so repeated calls give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent still provides layout params for the root,
    // and attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each of the sixteen lookups. After a break, it holds the ID whose
      // search failed.
      id = R.id.action_bar;
      MaterialToolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cv_location;
      MaterialCardView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      // The two LinearLayout containers are looked up by ID among the descendants, separately from
      // the LinearLayout root cast at the end.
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

      id = R.id.tv_branch_images_label;
      TextView tvBranchImagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchImagesLabel == null) {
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

      // Reached only after all sixteen lookups succeed. The argument order must match the
      // constructor's parameter order. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentTransactionDetailsBinding((LinearLayout) rootView, actionBar, cvLocation,
          llPhoneNumbersContainer, llWorkingTimesContainer, rvBranchImages, swipeRefreshLayout,
          tvApartment, tvBranchImagesLabel, tvBuildingNo, tvCity, tvCountry, tvFloor, tvLandmark,
          tvRegion, tvStreet, tvType);
    }
    // Lookups stop at the first failure. For example, if tv_floor, the twelfth ID, is absent, the
    // eleven views before it are found, the last four are never searched, and the message names
    // only tv_floor, in the form package:id/tv_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
