/*
 * Shows a bottom-sheet form for entering a new address over a small map, choosing the Google or
 * Huawei layout by the Play Services flag. The presenter loads a country list in which each
 * country holds its cities and each city holds its regions; the user picks them top-down, fills
 * the text fields, and the validated values are sent as request parameters. When a LocationBean is
 * supplied, the point is reverse-geocoded and sent as a quick-check request, whose country, city
 * and region ids preselect the three buttons. Because the quick-check reply may arrive before the
 * country list, it is parked in pendingQuickCheck and replayed once the list arrives. Tapping the
 * map closes the dialog and pushes a MapFragment, and outcomes go out through Listener and
 * DismissListener.
 */
package com.solsatia.krafttopia.ui.dialogs;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.MapUtil;
import com.solsatia.krafttopia.classes.utils.NetworkUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentAddAddressBinding;
import com.solsatia.krafttopia.domain.models.beans.LocationBean;
import com.solsatia.krafttopia.domain.models.beans.PlaceBean;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PlacesResponse;
import com.solsatia.krafttopia.domain.models.responses.QuickCheckAddressResponse;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseBottomSheetDialogFragment;
import com.solsatia.krafttopia.ui.fragments.add_address.AddAddressPresenter;
import com.solsatia.krafttopia.ui.fragments.map.MapFragment;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Implements MapUtil.Listener so MapUtil can call back into onLocationFind and onMapReady once the
 * map and location are available.
 */
public class AddAddressDialog extends BaseBottomSheetDialogFragment implements MapUtil.Listener {
    public static final String TAG="AddAddressDialog";
    private FragmentAddAddressBinding binding;
    private final AddAddressPresenter presenter = new AddAddressPresenter();
    /**
     * Records which level the shared PlacesDialog is showing, so onPlaceSelect knows whether the
     * chosen place is a country, city or region.
     */
    private PlaceType clickedPlaceType;
    /**
     * Created lazily on the first country, city or region click and reused for all three levels;
     * only its title and list change.
     */
    private PlacesDialog placesDialog;
    /**
     * Stays null until onPlacesResponse runs; onQuickCheckResponse treats null as "list not loaded
     * yet" and defers itself.
     */
    private List<PlaceBean> countries;
    private Listener listener;
    private MapUtil mapUtil;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private QuickCheckAddressResponse pendingQuickCheck;

    /**
     * The three selections form a chain: cities come from selectedCountry and regions from
     * selectedCity, so changing a higher level resets the lower ones.
     */
    private PlaceBean selectedCountry;
    private PlaceBean selectedCity;
    private PlaceBean selectedRegion;
    private DismissListener dismissListener;
    /**
     * Captured by setPickingLocation as the coordinates in effect when picking started.
     */
    private Double oldLat, oldLng;
    private boolean isPickingLocation;
/**
 * Ids copied from the quick-check reply, where 0 means the server found no match at that level.
 */
private int selectedCountryId;
private int selectedCityId;
private int selectedRegionId;
/**
 * Used by showDialog; the no-arg constructor leaves it null.
 */
private FragmentManager fragmentManager;
    private LocationBean locationBean;

    /**
     * When true, the add request carries create_from=checkout, and the flag is passed on to
     * MapFragment.
     */
    private boolean isCheckOutScreen;
    private String navigationFrom;
    // Constructor to initialize the fragment manager and optional location bean
    public AddAddressDialog(FragmentManager fragmentManager, LocationBean locationBean, Boolean isCheckOutScreen) {
        this.fragmentManager = fragmentManager;
        this.locationBean = locationBean;
        this.isCheckOutScreen = isCheckOutScreen;
    }
    /**
     * Without a locationBean, init skips the quick-check and the delayed map prefill.
     */
    public AddAddressDialog(FragmentManager fragmentManager,  Boolean isCheckOutScreen, String navigationFrom) {
        this.fragmentManager = fragmentManager;
        this.isCheckOutScreen = isCheckOutScreen;
        this.navigationFrom = navigationFrom;
    }

    // Default constructor required for BottomSheetDialogFragment
    public AddAddressDialog() {
        // No-arg constructor
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (getDialog() == null || !getDialog().isShowing()){
            super.show(manager, tag);
        } else {
            Log.e(TAG,"show: alo");
        }
    }

    public void showDialog() {
        show(fragmentManager, TAG);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Constants.isGooglePlayServicesAvailable) {
            binding = FragmentAddAddressBinding.bind(inflater.inflate(R.layout.dialog_google_add_address, container, false));
        } else {
            binding = FragmentAddAddressBinding.bind(inflater.inflate(R.layout.dialog_huawei_add_address, container, false));
        }
        init();
        return binding.getRoot();
    }

    /**
     * Routes each presenter response to its handler; registered in init before requestPlaces so
     * the places reply has a receiver.
     */
    private void initObserves(){
        presenter.setPlacesResponseMutableLiveData(this::onPlacesResponse);
        presenter.setAddAddressResponseMutableLiveData(this::onAddAddressResponse);
        presenter.setQuickCheckMutableLiveData(this::onQuickCheckResponse);
    }
    /**
     * Example: a reply with country 5, city 12, region 0 selects country "5", finds city "12"
     * among that country's cities, and resets the region button to its prompt. A reply with null
     * data changes nothing.
     */
    private void onQuickCheckResponse(QuickCheckAddressResponse response) {
        // The ids can only be turned into PlaceBeans once the country list exists, so the reply is
        // stored and onPlacesResponse replays it.
        if (countries == null) {
            pendingQuickCheck = response;
            return;
        }
        if (response.getData() != null) {
            Log.e(TAG, "onQuickCheckResponse: " + response.getData().getRegion_id() + " " + response.getData().getCity_id() + " " + response.getData().getCountry_id());
            // Update country, city, and region selections
            selectedCountryId = response.getData().getCountry_id();
            selectedCityId = response.getData().getCity_id();
            selectedRegionId = response.getData().getRegion_id();

            // Handle country selection
            if (response.getData().getCountry_id() == 0) {
                selectedCountry = null; // No country selected
                binding.btnCountry.setText(getContext().getString(R.string.select_country));
                binding.btnCountry.setTextColor(getColor(R.color.gray));
            } else {
                // Set country based on ID
                selectedCountry = getPlaceById(countries, selectedCountryId);
                binding.btnCountry.setText(getPlaceNameById(countries, selectedCountryId)); // Update button text
                binding.btnCountry.setTextColor(getColor(R.color.black));
            }

            // Handle city selection
            if (response.getData().getCity_id() == 0) {
                selectedCity = null; // No city selected
                resetSelectedCity(); // Reset city text and color
                binding.btnCity.setTextColor(getColor(R.color.gray));
            } else {
                // Set city based on country and city ID
                selectedCity = getPlaceById(selectedCountry.getCities(), selectedCityId);
                binding.btnCity.setText(getPlaceNameById(selectedCountry.getCities(), selectedCityId)); // Update button text
                binding.btnCity.setTextColor(getColor(R.color.black));
            }

            // Handle region selection
            if (response.getData().getRegion_id() == 0) {
                selectedRegion = null; // No region selected
                resetSelectedRegion(); // Reset region text and color
                binding.btnRegion.setTextColor(getColor(R.color.gray));
            } else {
                // Set region based on city and region ID
                selectedRegion = getPlaceById(selectedCity.getRegions(), selectedRegionId);
                binding.btnRegion.setText(getPlaceNameById(selectedCity.getRegions(), selectedRegionId)); // Update button text
                binding.btnRegion.setTextColor(getColor(R.color.black));
            }
        }
    }

    /**
     * Place ids are strings, so the int is turned into text before comparing: id 7 matches "7" but
     * not "07". The first match in list order wins.
     */
    private String getPlaceNameById(List<PlaceBean> places, int id) {
        for (PlaceBean place : places) {
            if (Objects.equals(place.getId(), String.valueOf(id))) {
                return place.getName();
            }
        }
        return null; // Return null if no place with the given ID is found
    }

    /**
     * Same linear scan as getPlaceNameById, but returns the whole PlaceBean so its cities or
     * regions can be read later.
     */
    private PlaceBean getPlaceById(List<PlaceBean> places, int id) {
        for (PlaceBean place : places) {
            if (Objects.equals(place.getId(), String.valueOf(id))) {
                return place;
            }
        }
        return null; // Return null if no place with the given ID is found
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        handler.removeCallbacksAndMessages(null);
        mapUtil = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onAddAddressDialogDismiss();
        }
    }

    /**
     * mapUtil must exist before setOnClickListeners, because the mapUtil::onCurrentLocationClick
     * reference throws when mapUtil is null. Coordinates are set before initMaps so the map starts
     * at the given point.
     */
    private void init() {
        mapUtil = new MapUtil(this, getChildFragmentManager(), this);
        if (locationBean != null) {
            mapUtil.setCurrentLat(locationBean.getLat());
            mapUtil.setCurrentLng(locationBean.getLon());
        }
        mapUtil.initMaps();
        if (locationBean != null) {
            // Sent before requestPlaces, so its reply can arrive before the country list and take
            // the deferred path.
            requestQuickCheck(locationBean);
            Log.e("init: ", locationBean.getLat() + " " + locationBean.getLon() + " " + locationBean.getAddress());
            // After 200 ms the address text is filled from the point, and after 500 ms the camera
            // moves to it; both are dropped if the view is destroyed first.
            handler.postDelayed(() -> {
                onLocationFind(locationBean.getLat(), locationBean.getLon());
            }, 200); // Delay execution by 200 milliseconds

            handler.postDelayed(() -> {
                mapUtil.animateToLocation(locationBean.getLat(), locationBean.getLon());
                getAddressFromLocation(locationBean.getLat(), locationBean.getLon());
            }, 500); // Delay execution by 500 milliseconds
        }

        initObserves();
        setOnClickListeners();
        binding.btnAdd.setVisibility(View.VISIBLE);
        // Each field clears its hint while focused and restores the string resource when focus
        // leaves, so hint and typed text never overlap.
        binding.buildingNo.setOnFocusChangeListener((v, hasFocus) -> {
            binding.buildingNo.setHint(hasFocus ? "" : getContext().getString(R.string.building_no));
        });
        binding.floor.setOnFocusChangeListener((v, hasFocus) -> {
            binding.floor.setHint(hasFocus ? "" : getContext().getString(R.string.floor));
        });
        binding.apartment.setOnFocusChangeListener((v, hasFocus) -> {
            binding.apartment.setHint(hasFocus ? "" : getContext().getString(R.string.apartment));
        });
        binding.etAddressTitle.setOnFocusChangeListener((v, hasFocus) -> {
            binding.etAddressTitle.setHint(hasFocus ? "" : getContext().getString(R.string.address_title));
        });
        binding.etStreet.setOnFocusChangeListener((v, hasFocus) -> {
            binding.etStreet.setHint(hasFocus ? "" : getContext().getString(R.string.street));
        });
        binding.additionalInfo.setOnFocusChangeListener((v, hasFocus) -> {
            binding.additionalInfo.setHint(hasFocus ? "" : getContext().getString(R.string.additional_info));
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        presenter.requestPlaces();
    }

    private void setOnClickListeners() {
        binding.btnAdd.setOnClickListener(this::onAddAddressClick);
        binding.btnCurrentLocation.setOnClickListener(mapUtil::onCurrentLocationClick);
        binding.btnCountry.setOnClickListener(this::onCountryClick);
        binding.btnCity.setOnClickListener(this::onCityClick);
        binding.btnRegion.setOnClickListener(this::onRegionClick);
    }

    private void resetLocation() {
        onLocationFind(oldLat, oldLng);
        mapUtil.animateToLocation(oldLat, oldLng);
    }
    /**
     * Asks Geocoder for one address and returns a map with keys country_map, city_map and
     * region_map, where null parts become "". Region uses the sub-locality, or the locality when
     * that is null. If there is no result or an IOException is thrown, the map is returned empty.
     */
    private HashMap<String, String> getAddressFromLocation(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(requireContext(), Locale.getDefault());
        HashMap<String, String> addressDetails = new HashMap<>();

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String country = address.getCountryName();
                String city = address.getAdminArea();
                String region = address.getSubLocality() == null ? address.getLocality() : address.getSubLocality();

                // Store the retrieved details in the map
                addressDetails.put("country_map", Objects.requireNonNullElse(country, ""));
                addressDetails.put("city_map", Objects.requireNonNullElse(city, ""));
                addressDetails.put("region_map", Objects.requireNonNullElse(region, ""));



                // Building a string to describe all the address details
                StringBuilder locationDetails = new StringBuilder();
                locationDetails.append("Country: ").append(address.getCountryName()).append("\n");
                locationDetails.append("State: ").append(address.getAdminArea()).append("\n");
                locationDetails.append("Region: ").append(address.getSubAdminArea()).append("\n");
                locationDetails.append("Locality: ").append(address.getLocality()).append("\n");
                locationDetails.append("SubLocality: ").append(address.getSubLocality()).append("\n");
                locationDetails.append("Thoroughfare: ").append(address.getThoroughfare()).append("\n");
                locationDetails.append("SubThoroughfare: ").append(address.getSubThoroughfare()).append("\n");
                locationDetails.append("PostalCode: ").append(address.getPostalCode()).append("\n");
                locationDetails.append("FeatureName: ").append(address.getFeatureName()).append("\n");
                locationDetails.append("Phone: ").append(address.getPhone()).append("\n");
                locationDetails.append("Url: ").append(address.getUrl()).append("\n");
                locationDetails.append("Latitude: ").append(address.getLatitude()).append("\n");
                locationDetails.append("Longitude: ").append(address.getLongitude()).append("\n");

                // Log the complete location details
                Log.e(TAG, "getAddressFromLocation: " + country + " " + city + " " + region + " " + locationDetails.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return addressDetails;
    }


    /**
     * isValid runs first and confirms that country, city and region are all selected, so the getId
     * calls below have non-null beans. Missing coordinates are sent as "0.0". The reply arrives in
     * onAddAddressResponse.
     */
    public void onAddAddressClick(View v) {
        if (!isValid()) return;

        HashMap<String, String> params = new HashMap<>();
        params.put("ln", PreferencesHelper.getLanguage());
        params.put("latitude", mapUtil.getCurrentLat() == null ? "0.0" : String.valueOf(mapUtil.getCurrentLat()));
        params.put("longitude", mapUtil.getCurrentLng() == null ? "0.0" : String.valueOf(mapUtil.getCurrentLng()));
        params.put("address", binding.etAddress.getText().toString());
        params.put("floor", binding.floor.getText().toString());
        params.put("city", selectedCity.getId());
        params.put("country", selectedCountry.getId());
        params.put("region", selectedRegion.getId());
        params.put("name", binding.etAddressTitle.getText().toString());
        params.put("apartment", binding.apartment.getText().toString());
        params.put("building", binding.buildingNo.getText().toString());
        params.put("additional_info", binding.additionalInfo.getText().toString());
        params.put("shop_id", PreferencesHelper.getShopId());
        params.put("street", binding.etStreet.getText().toString());
        if (isCheckOutScreen) {
            params.put("create_from", "checkout");
        }
        presenter.requestAddAddress(params);
    }

    private void requestQuickCheck(LocationBean locationBean) {
        if (locationBean != null) {
            // The geocoded names become the request parameters, so an empty map is sent when
            // geocoding fails.
            presenter.requestQuickCheck(getAddressFromLocation(locationBean.getLat(), locationBean.getLon()));
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. The address text and
     * additional info are never required.
     */
    private boolean isValid() {
        if (binding.etAddressTitle.getText().toString().isEmpty()) {
            showMessage(R.string.select_address_title);
            return false;
        } else if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return false;
        } else if (selectedCity == null) {
            showMessage(R.string.select_city);
            return false;
        } else if (selectedRegion == null) {
            showMessage(R.string.select_region);
            return false;
        } else if (binding.etStreet.getText().toString().isEmpty()) {
            showMessage(R.string.enter_street);
            return false;
        } else if (binding.buildingNo.getText().toString().isEmpty()) {
            showMessage(R.string.enter_building_no);
            return false;
        } else if (binding.floor.getText().toString().isEmpty()) {
            showMessage(R.string.enter_floor);
            return false;
        } else if (binding.apartment.getText().toString().isEmpty()) {
            showMessage(R.string.enter_apartment);
            return false;
        }
        return true;
    }

    /**
     * Sets clickedPlaceType before showing, so the selection callback applies the choice at the
     * country level.
     */
    private void onCountryClick(View v) {
        clickedPlaceType = PlaceType.COUNTRY;
        if (placesDialog == null) {
            placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        }

        placesDialog.setTitle(getContext().getString(R.string.select_country));
        placesDialog.setPlaces(countries);
        placesDialog.show();
    }

    private void onCityClick(View v) {
        // Cities come from the selected country, so the list cannot open before a country is
        // chosen.
        if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return;
        }

        clickedPlaceType = PlaceType.CITY;
        if (placesDialog == null) {
            placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        }

        placesDialog.setTitle(getContext().getString(R.string.select_city));
        placesDialog.setPlaces(selectedCountry.getCities());
        placesDialog.show();
    }

    private void onRegionClick(View v) {
        // Regions need both a country and a city; the first one missing is the one reported.
        if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return;
        } else if (selectedCity == null) {
            showMessage(R.string.select_city);
            return;
        }

        clickedPlaceType = PlaceType.REGION;
        if (placesDialog == null) {
            placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        }

        placesDialog.setTitle(getContext().getString(R.string.select_region));
        placesDialog.setPlaces(selectedCity.getRegions());
        placesDialog.show();
    }

    /**
     * Closes the picker, then applies the place at the level stored in clickedPlaceType. Choosing
     * a country, even the same one again, clears city and region, and choosing a city clears
     * region.
     */
    private void onPlaceSelect(PlaceBean place) {
        placesDialog.dismiss();
        if (clickedPlaceType == PlaceType.COUNTRY) {
            selectedCountry = place;
            binding.btnCountry.setText(selectedCountry.getName());
            binding.btnCountry.setTextColor(getColor(R.color.black));
            resetSelectedCity();
            resetSelectedRegion();
        } else if (clickedPlaceType == PlaceType.CITY) {
            selectedCity = place;
            binding.btnCity.setText(selectedCity.getName());
            binding.btnCity.setTextColor(getColor(R.color.black));
            resetSelectedRegion();
        } else if (clickedPlaceType == PlaceType.REGION) {
            selectedRegion = place;
            binding.btnRegion.setText(selectedRegion.getName());
            binding.btnRegion.setTextColor(getColor(R.color.black));
        }
    }

    /**
     * Drops the city and restores the gray "select city" prompt; it does not touch the region.
     */
    private void resetSelectedCity() {
        selectedCity = null;
        binding.btnCity.setText(getContext().getString(R.string.select_city));
        binding.btnCity.setTextColor(getColor(R.color.gray));
    }

    private void resetSelectedRegion() {
        selectedRegion = null;
        binding.btnRegion.setText(getContext().getString(R.string.select_region));
        binding.btnRegion.setTextColor(getColor(R.color.gray));
    }

    @Override
    public void onLocationFind(Double lat, Double lng) {
        binding.tvLocationBeingDetermined.setVisibility(View.GONE);
        // If the location is not null, update the map utility
        if (lat != null && lng != null) {
            mapUtil.setCurrentLat(lat);
            mapUtil.setCurrentLng(lng);
            mapUtil.replaceMarker(lat, lng);
        }

        String currentLocationAddress = mapUtil.getLocationAddress(getContext(), lat, lng);
        // A resolved address fills both views and locks etAddress. With no address, the field is
        // unlocked and cleared so the user can type one.
        if (currentLocationAddress != null) {
            binding.tvAddress.setText(currentLocationAddress);
            binding.etAddress.setText(currentLocationAddress);
            binding.etAddress.setEnabled(false);
            binding.etAddress.setFocusable(false);
            binding.etAddress.setFocusableInTouchMode(false);
        } else {
            binding.etAddress.setEnabled(true);
            binding.etAddress.setFocusable(true); // Make it focusable
            binding.etAddress.setFocusableInTouchMode(true);
            binding.etAddress.setText("");
            binding.tvAddress.setText("");
        }
    }

    /**
     * The pending reply is cleared before it is replayed, and because countries is now non-null
     * the replay runs through to the end instead of being parked again.
     */
    public void onPlacesResponse(PlacesResponse response) {
        countries = response.getData().getListItems();
        if (pendingQuickCheck != null) {
            QuickCheckAddressResponse pending = pendingQuickCheck;
            pendingQuickCheck = null;
            onQuickCheckResponse(pending);
        }
    }

    /**
     * Shows string-resource messages through the MainActivity instance, which must exist while
     * this dialog is shown.
     */
    void showMessage(int textStringRes) {
        MainActivity.getInstance().showMessage(textStringRes);
    }

    /**
     * On success only the listener is called; the dialog does not dismiss itself here.
     */
    public void onAddAddressResponse(BaseResponse response) {
        if (NetworkUtil.isSuccess(response)) {
            if (listener != null) {
                listener.onSuccessAddAddress();
            }
        } else {
            NetworkUtil.handleError(response);
        }
    }

    @Override
    public void onMapReady() {
        if (locationBean != null) {
            mapUtil.animateToLocation(locationBean.getLat(), locationBean.getLon());
            mapUtil.setCurrentLat(locationBean.getLat());
            mapUtil.setCurrentLng(locationBean.getLon());
        }

        mapUtil.setAllGesturesEnabled(false);
        mapUtil.setOnMapClickListener(() -> setPickingLocation(true));
        mapUtil.setOnCameraIdleListener(() -> {
        });
        mapUtil.setOnMarkerClickListener(() -> {
            if (!isPickingLocation) {
                setPickingLocation(true);
            }
        });

    }
    /**
     * Stores the current coordinates in oldLat and oldLng, then leaves this dialog for the full
     * map screen.
     */
    private void setPickingLocation(boolean isPickingLocation) {
        this.isPickingLocation = isPickingLocation;
        oldLat = mapUtil.getCurrentLat();
        oldLng = mapUtil.getCurrentLng();
        showPickingLocationView();
    }

    private void showAddAddressView() {
        ViewGroup.LayoutParams params = binding.fMapContainer.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen._212dp);
        binding.fMapContainer.setLayoutParams(params);
        binding.ivPin.setVisibility(View.GONE);
        binding.btnConfirmLocation.setVisibility(View.GONE);
        binding.btnCurrentLocation.setVisibility(View.GONE);
        binding.cvAddressContainer.setVisibility(View.GONE);
        binding.fDataContainer.setVisibility(View.VISIBLE);
        mapUtil.replaceMarker(mapUtil.getCurrentLat(), mapUtil.getCurrentLng());
        mapUtil.setAllGesturesEnabled(false);
    }


    /**
     * dismiss() fires onDismiss and the dismiss listener before MapFragment is pushed. MapFragment
     * gets the original locationBean, not the coordinates just stored.
     */
    private void showPickingLocationView() {
                        dismiss();
                    MainActivity.getInstance().push(new MapFragment(locationBean,isCheckOutScreen,navigationFrom));

    }

    /**
     * These overridden hooks do nothing here, so loading indicators and plain-text messages sent
     * through them are not shown; messages go through showMessage(int) instead.
     */
    @Override
    public void dismissLoading() {
    }

    @Override
    public void popFragment() {

    }

    @Override
    public void showDismissibleLoading() {

    }

    @Override
    public void showMessage(String text) {
    }

    /**
     * Called only after the server reports success for the add request.
     */
    public interface Listener {
        void onSuccessAddAddress();
    }

    /**
     * Called from onDismiss each time the dialog closes, whatever the reason.
     */
    public interface DismissListener {
        void onAddAddressDialogDismiss();
    }
}
