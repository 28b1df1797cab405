/*
 * Edits a saved address. It loads the country list and then the address details, fills the form
 * and the country, city and region choices from them, and posts the edited fields back. A map
 * shows the location. A tap switches to full-screen picking, where the map center becomes the
 * location each time the camera settles and is reverse-geocoded into the address. Confirm or back
 * leaves picking mode; back also restores the earlier point. One places dialog serves all three
 * place levels, and clickedPlaceType says which level a selection fills.
 */
package com.solsatia.krafttopia.ui.fragments.edit_address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.MapUtil;
import com.solsatia.krafttopia.data.local.preferenceses.PreferencesHelper;
import com.solsatia.krafttopia.databinding.FragmentEditAddressBinding;
import com.solsatia.krafttopia.domain.models.beans.PlaceBean;
import com.solsatia.krafttopia.domain.models.responses.AddressDetailsResponse;
import com.solsatia.krafttopia.domain.models.responses.BaseResponse;
import com.solsatia.krafttopia.domain.models.responses.PlacesResponse;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.dialogs.PlacesDialog;

import java.util.HashMap;
import java.util.List;

public class EditAddressFragment extends BaseFragment implements MapUtil.Listener {

    private FragmentEditAddressBinding binding;
    private final EditAddressPresenter presenter = new EditAddressPresenter();
    private MapUtil mapUtil;
    private PlacesDialog placesDialog;
    /**
     * Country list from the places response, null until it arrives; the city and region lists are
     * reached through its PlaceBeans.
     */
    private List<PlaceBean> countries;
    /**
     * Id of the address being edited, sent as object_id in both the details and the edit request.
     */
    private final String addressId;
    private PlaceBean selectedCountry;
    private PlaceBean selectedCity;
    private PlaceBean selectedRegion;
    /**
     * Level the shared placesDialog is picking for; onPlaceSelect reads it to decide which
     * selection a picked place fills.
     */
    private PlaceType clickedPlaceType;
    private boolean isPickingLocation;
    /**
     * Location saved on entering picking mode and restored when back cancels the pick.
     */
    private Double oldLat;
    private Double oldLng;

    public EditAddressFragment(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            // Both layouts bind to the same binding class; which one is inflated depends on Play
            // Services availability.
            if (Constants.isGooglePlayServicesAvailable) {
                binding = FragmentEditAddressBinding.bind(inflater.inflate(R.layout.fragment_google_edit_address, container, false));
            } else {
                binding = FragmentEditAddressBinding.bind(inflater.inflate(R.layout.fragment_huawei_edit_address, container, false));
            }
            // init runs only on the first creation because the binding is kept across view
            // recreation.
            init();
        }
        return binding.getRoot();
    }

    private void initObserves() {
        presenter.setPlacesResponseMutableLiveData(this::onPlacesResponse);
        presenter.setAddressDetailsResponseMutableLiveData(this::onAddressDetailsResponse);
        presenter.setEditAddressDataResponseMutableLiveData(this::onEditAddressResponse);
    }

    @Override
    public void onDestroyView() {
        presenter.clear();
        super.onDestroyView();
    }

    private void init() {
        mapUtil = new MapUtil(this, getChildFragmentManager(), this);
        // Starts at 0.0, 0.0 until the saved address location arrives in onAddressDetailsResponse.
        mapUtil.setCurrentLat(0.0);
        mapUtil.setCurrentLng(0.0);
        mapUtil.initMaps();
        initObserves();
        setOnClickListeners();
        // Each hint is cleared while its field has focus and restored when focus leaves.
        binding.buildingNo.setOnFocusChangeListener((v, hasFocus) -> binding.buildingNo.setHint(hasFocus ? "" : getContext().getString(R.string.building_no)));
        binding.floor.setOnFocusChangeListener((v, hasFocus) -> binding.floor.setHint(hasFocus ? "" : getContext().getString(R.string.floor)));
        binding.apartment.setOnFocusChangeListener((v, hasFocus) -> binding.apartment.setHint(hasFocus ? "" : getContext().getString(R.string.apartment)));
        // Starts the request chain: the places response then requests the address details.
        presenter.requestPlaces();
    }

    private void setOnClickListeners() {
        binding.btnEdit.setOnClickListener(this::onEditAddressClick);
        binding.btnCurrentLocation.setOnClickListener(mapUtil::onCurrentLocationClick);
        binding.btnCountry.setOnClickListener(this::onCountryClick);
        binding.btnCity.setOnClickListener(this::onCityClick);
        binding.btnRegion.setOnClickListener(this::onRegionClick);
        binding.btnConfirmLocation.setOnClickListener(v -> {
            if (isPickingLocation)
                setPickingLocation(false);
        });
    }

    @Override
    public void onMapReady() {
        // In form mode gestures stay off, and a tap on the map or the marker enters picking mode.
        // In picking mode a tap only shows the map_long_press message, and each camera stop takes
        // the map center as the location.
        mapUtil.setAllGesturesEnabled(false);
        mapUtil.setOnMapClickListener(() -> {
            if (!isPickingLocation) setPickingLocation(true);
            else showMessage(getContext().getString(R.string.map_long_press));
        });
        mapUtil.setOnCameraIdleListener(() -> {
            if (isPickingLocation)
                onLocationFind(mapUtil.getMapMiddleLat(), mapUtil.getMapMiddleLng());
        });
        mapUtil.setOnMarkerClickListener(() -> {
            if (!isPickingLocation) setPickingLocation(true);
        });
    }

    private void setPickingLocation(boolean isPickingLocation) {
        this.isPickingLocation = isPickingLocation;
        // The current point is saved before the view changes so that back can restore it.
        if (isPickingLocation) {
            oldLat = mapUtil.getCurrentLat();
            oldLng = mapUtil.getCurrentLng();
            showPickingLocationView();
        } else {
            showAddAddressView();
        }
    }

    private void showAddAddressView() {
        ViewGroup.LayoutParams layoutParams = binding.fMapContainer.getLayoutParams();
        // The map shrinks to a fixed height above the form, the marker is redrawn at the current
        // point, and gestures are locked again.
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen._212dp);
        binding.fMapContainer.setLayoutParams(layoutParams);
        binding.actionBar.setTitle(getContext().getString(R.string.add_new_address));
        binding.ivPin.setVisibility(View.GONE);
        binding.btnConfirmLocation.setVisibility(View.GONE);
        binding.btnCurrentLocation.setVisibility(View.GONE);
        binding.cvAddressContainer.setVisibility(View.GONE);
        binding.fDataContainer.setVisibility(View.VISIBLE);
        mapUtil.replaceMarker(mapUtil.getCurrentLat(), mapUtil.getCurrentLng());
        mapUtil.setAllGesturesEnabled(false);
    }

    private void showPickingLocationView() {
        ViewGroup.LayoutParams layoutParams = binding.fMapContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        binding.fMapContainer.setLayoutParams(layoutParams);
        binding.actionBar.setTitle(getContext().getString(R.string.select_your_location));
        binding.ivPin.setVisibility(View.VISIBLE);
        binding.btnConfirmLocation.setVisibility(View.VISIBLE);
        binding.btnCurrentLocation.setVisibility(View.VISIBLE);
        binding.cvAddressContainer.setVisibility(View.VISIBLE);
        binding.fDataContainer.setVisibility(View.GONE);
        // The marker is removed while picking. The ivPin overlay shows the spot, and each camera
        // stop reads the map center.
        mapUtil.clearMarker();
        mapUtil.setAllGesturesEnabled(true);
    }

    @Override
    public void onBackPressed(View view) {
        // While picking, back cancels the pick: the saved point is restored to the fields and the
        // map and the form returns, instead of leaving the screen.
        if (isPickingLocation) {
            resetLocation();
            setPickingLocation(false);
        } else super.onBackPressed(view);
    }

    private void resetLocation() {
        // onLocationFind runs again for the saved point, so the address text is looked up again
        // rather than kept from the cancelled pick.
        onLocationFind(oldLat, oldLng);
        mapUtil.animateToLocation(oldLat, oldLng);
    }

    public void onEditAddressClick(View view) {
        // isValid ensures that the three place selections are non-null before their ids are read
        // below.
        if (!isValid())
            return;

        HashMap<String, String> body = new HashMap<>();
        body.put("object_id", addressId);
        body.put("ln", PreferencesHelper.getLanguage());
        // A missing coordinate is sent as "0.0"; otherwise the Double goes through String.valueOf,
        // so 30.05 becomes "30.05".
        body.put("latitude", mapUtil.getCurrentLat() == null ? "0.0" : String.valueOf(mapUtil.getCurrentLat()));
        body.put("longitude", mapUtil.getCurrentLng() != null ? String.valueOf(mapUtil.getCurrentLng()) : "0.0");
        body.put("address", binding.etAddress.getText().toString());
        body.put("floor", binding.floor.getText().toString());
        body.put("city", selectedCity.getId());
        body.put("country", selectedCountry.getId());
        body.put("region", selectedRegion.getId());
        body.put("street", binding.street.getText().toString());
        body.put("apartment", binding.apartment.getText().toString());
        body.put("building", binding.buildingNo.getText().toString());
        body.put("additional_info", binding.additionalInfo.getText().toString());
        body.put("shop_id", PreferencesHelper.getShopId());

        presenter.requestEditAddress(body);
    }

    private boolean isValid() {
        // Checks run in form order and stop at the first failure with its message; for example, a
        // country set but no city shows select_city. Additional info and the address text are not
        // checked.
        if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return false;
        }
        if (selectedCity == null) {
            showMessage(R.string.select_city);
            return false;
        }
        if (selectedRegion == null) {
            showMessage(R.string.select_region);
            return false;
        }
        if (binding.street.getText().toString().isEmpty()) {
            showMessage(R.string.enter_street);
            return false;
        }
        if (binding.buildingNo.getText().toString().isEmpty()) {
            showMessage(R.string.enter_building_no);
            return false;
        }
        if (binding.floor.getText().toString().isEmpty()) {
            showMessage(R.string.enter_floor);
            return false;
        }
        if (binding.apartment.getText().toString().isEmpty()) {
            showMessage(R.string.enter_apartment);
            return false;
        }
        return true;
    }

    private void onCountryClick(View view) {
        clickedPlaceType = PlaceType.COUNTRY;
        // One dialog is created on first use and reused for all three levels; only its title, its
        // list and clickedPlaceType change.
        if (placesDialog == null) placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        placesDialog.setTitle(getContext().getString(R.string.select_country));
        // countries is null until the places response has been handled.
        placesDialog.setPlaces(countries);
        placesDialog.show();
    }

    private void onCityClick(View view) {
        // Cities come only from a chosen country, so the dialog does not open without one.
        if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return;
        }
        clickedPlaceType = PlaceType.CITY;
        if (placesDialog == null) placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        placesDialog.setTitle(getContext().getString(R.string.select_city));
        placesDialog.setPlaces(selectedCountry.getCities());
        placesDialog.show();
    }

    private void onRegionClick(View view) {
        if (selectedCountry == null) {
            showMessage(R.string.select_country);
            return;
        }
        // Regions come from the chosen city, so both levels must be set first.
        if (selectedCity == null) {
            showMessage(R.string.select_city);
            return;
        }
        clickedPlaceType = PlaceType.REGION;
        if (placesDialog == null) placesDialog = new PlacesDialog(getContext(), this::onPlaceSelect);
        placesDialog.setTitle(getContext().getString(R.string.select_region));
        placesDialog.setPlaces(selectedCity.getRegions());
        placesDialog.show();
    }

    private void onPlaceSelect(PlaceBean place) {
        // The dialog may be null when this runs from onAddressDetailsResponse before any dialog
        // has been opened.
        if (placesDialog != null)
            placesDialog.dismiss();
        if (clickedPlaceType == PlaceType.COUNTRY) {
            selectedCountry = place;
            binding.btnCountry.setText(selectedCountry.getName());
            binding.btnCountry.setTextColor(getColor(R.color.black));
            // A new country clears city and region, and a new city clears region, so no selection
            // is left over from a different parent.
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

    private void resetSelectedCity() {
        // Clearing restores the gray placeholder text used for an empty choice.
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
    public void onLocationFind(Double latitude, Double longitude) {
        binding.tvLocationBeingDetermined.setVisibility(View.GONE);
        mapUtil.setCurrentLat(latitude);
        mapUtil.setCurrentLng(longitude);
        mapUtil.replaceMarker(latitude, longitude);
        String address = mapUtil.getLocationAddress(getContext(), latitude, longitude);
        // When reverse geocoding finds an address, it fills both fields and locks the editable
        // one. When it returns null, the field is cleared and unlocked so the user can type the
        // address.
        if (address != null) {
            binding.tvAddress.setText(address);
            binding.etAddress.setText(address);
            binding.etAddress.setEnabled(false);
            binding.etAddress.setFocusable(false);
            binding.etAddress.setFocusableInTouchMode(false);
        } else {
            binding.etAddress.setEnabled(true);
            binding.etAddress.setFocusable(true);
            binding.etAddress.setFocusableInTouchMode(true);
            binding.tvAddress.setText("");
            binding.etAddress.setText("");
        }
    }

    public void onPlacesResponse(PlacesResponse data) {
        countries = data.getData().getListItems();
        // countries must be stored before the details request, because the details handler matches
        // against it.
        requestAddressDetails();
    }

    private void requestAddressDetails() {
        HashMap<String, String> body = new HashMap<>();
        body.put("object_id", addressId);
        body.put("shop_id", PreferencesHelper.getShopId());
        presenter.requestAddressDetails(body);
    }

    public void onAddressDetailsResponse(AddressDetailsResponse data) {
        // String.valueOf writes the text "null" for a missing field, so the optional additional
        // info is set as it comes: a missing one leaves its field empty.
        binding.additionalInfo.setText(data.getData().getAdditional_info());
        binding.buildingNo.setText(String.valueOf(data.getData().getBuilding()));
        binding.floor.setText(String.valueOf(data.getData().getFloor()));
        binding.etAddress.setText(String.valueOf(data.getData().getCombinedAddress()));
        binding.tvAddress.setText(String.valueOf(data.getData().getCombinedAddress()));
        binding.street.setText(String.valueOf(data.getData().getStreet()));
        binding.apartment.setText(String.valueOf(data.getData().getApartment()));

        clickedPlaceType = PlaceType.COUNTRY;
        // Order matters: onPlaceSelect for a country resets city and region, so the city and
        // region are assigned only after the country has been selected.
        selectedCountry = data.getData().getCountryObject();
        // The server's country object is swapped for the entry of countries with the same id, so
        // its city list comes from the places response. With no match the server object stays, and
        // with several matches the last one wins.
        for (int i = 0; i < countries.size(); i++) {
            if (selectedCountry.getId().equals(countries.get(i).getId()))
                selectedCountry = countries.get(i);
        }
        onPlaceSelect(selectedCountry);

        clickedPlaceType = PlaceType.CITY;
        selectedCity = data.getData().getCityObject();
        // Same lookup one level down, within the chosen country's city list.
        for (int i = 0; i < selectedCountry.getCities().size(); i++) {
            if (selectedCity.getId().equals(selectedCountry.getCities().get(i).getId()))
                selectedCity = selectedCountry.getCities().get(i);
        }
        onPlaceSelect(selectedCity);

        clickedPlaceType = PlaceType.REGION;
        selectedRegion = data.getData().getRegionObject();
        // Regions are matched within the chosen city's list.
        for (int i = 0; i < selectedCity.getRegions().size(); i++) {
            if (selectedRegion.getId().equals(selectedCity.getRegions().get(i).getId()))
                selectedRegion = selectedCity.getRegions().get(i);
        }
        onPlaceSelect(selectedRegion);

        // The stored point goes through onLocationFind, which reverse-geocodes it and then
        // replaces the address text set above or, with no result, clears it. The camera then moves
        // to the point.
        onLocationFind(data.getData().getLatitude(), data.getData().getLongitude());
        mapUtil.animateToLocation(mapUtil.getCurrentLat(), mapUtil.getCurrentLng());
    }

    public void onEditAddressResponse(BaseResponse data) {
        // setResult is called before popFragment leaves this screen.
        setResult();
        popFragment();
    }

    /**
     * Place level that the shared dialog is picking.
     */
    enum PlaceType {
        COUNTRY, CITY, REGION
    }
}
