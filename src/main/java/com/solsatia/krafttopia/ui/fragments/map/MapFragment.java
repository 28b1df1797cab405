/*
 * Lets the user pick a point on a map and passes it, with its looked-up address, to an addresses
 * or checkout screen. The layout is the Google map one when Play Services are available and the
 * Huawei one otherwise, and MapUtil drives both. MapUtil calls back onMapReady, and after that
 * each camera idle feeds the map centre into onLocationFind. onLocationFind stores the point in
 * MapUtil, moves the marker, saves it as the point to return to, and shows its address. The
 * confirm button forwards the stored point and then re-centres the map.
 */
package com.solsatia.krafttopia.ui.fragments.map;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsatia.krafttopia.R;
import com.solsatia.krafttopia.classes.others.Constants;
import com.solsatia.krafttopia.classes.utils.MapUtil;
import com.solsatia.krafttopia.databinding.FragmentMapBinding;
import com.solsatia.krafttopia.domain.models.beans.LocationBean;
import com.solsatia.krafttopia.ui.activities.MainActivity;
import com.solsatia.krafttopia.ui.base.BaseFragment;
import com.solsatia.krafttopia.ui.fragments.addresses.AddressesFragment;
import com.solsatia.krafttopia.ui.fragments.checkout.CheckoutFragment;
import com.solsatia.krafttopia.ui.fragments.search.address.SearchAddressFragment;

import java.util.Objects;

public class MapFragment extends BaseFragment implements MapUtil.Listener {

    private FragmentMapBinding binding;
    private static final String TAG = "MapFragment";
    /**
     * True once any location has been found or the marker tapped; the confirm button forwards
     * nothing while it is false.
     */
    private boolean isPickingLocation;
    /**
     * locationBean holds the last point whose address lookup succeeded, and initialLocationBean is
     * the optional starting point given to a constructor.
     */
    private LocationBean locationBean, initialLocationBean;
    private MapUtil mapUtil;

    /**
     * Point the map returns to after confirming; it is set from MapUtil's current point, which
     * onLocationFind has just updated.
     */
    private Double oldLat, oldLng;
    private boolean isCheckOutScreen;
    /**
     * Only the value "checkout" changes behaviour: confirming then opens CheckoutFragment instead
     * of AddressesFragment.
     */
    private String navigationFrom;
    public MapFragment() {
    }
    public MapFragment(LocationBean locationBean) {
        this.initialLocationBean = locationBean;
    }
    public MapFragment(LocationBean locationBean, boolean isCheckOutScreen, String navigationFrom) {
        this.initialLocationBean = locationBean;
        this.isCheckOutScreen = isCheckOutScreen;
        this.navigationFrom = navigationFrom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so inflation and init run once per fragment
        // instance.
        if (binding == null) {
            if (Constants.isGooglePlayServicesAvailable) {
                binding = FragmentMapBinding.bind(inflater.inflate(R.layout.fragment_google_map, container, false));
            }else {
                binding = FragmentMapBinding.bind(inflater.inflate(R.layout.fragment_map_huawei, container, false));
            }
            init();
        }
        return binding.getRoot();
    }

    private void init() {
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushFragment(new SearchAddressFragment());
            }
        });
        // The starting coordinates are set before initMaps so the map can open on them rather than
        // on a default.
        mapUtil = new MapUtil(this, getChildFragmentManager(), this);
        if (initialLocationBean != null) {
            mapUtil.setCurrentLat(initialLocationBean.getLat());
            mapUtil.setCurrentLng(initialLocationBean.getLon());
        }
        mapUtil.initMaps();
        if (initialLocationBean != null) {
            // After 200 ms the starting point is treated as found: its address is shown and the
            // camera moves there.
            new Handler().postDelayed(() -> {
                onLocationFind(initialLocationBean.getLat(),initialLocationBean.getLon());
                mapUtil.animateToLocation(initialLocationBean.getLat(), initialLocationBean.getLon());
                Log.e(TAG, "init: "+initialLocationBean.getLat()+" "+initialLocationBean.getLon() );
            }, 200);
        }
        setOnClickListeners();

    }

    private void setOnClickListeners() {
        binding.btnConfirmLocation.setOnClickListener(view -> {
            // A point with no resolved address yet leaves locationBean null, so nothing is
            // forwarded. The re-centre below runs in either case.
            if (isPickingLocation && locationBean != null) {
                if (!Objects.equals(navigationFrom, "checkout")) {
                    // A new LocationBean is built from the stored one with the last flag set to
                    // true, so the receiving screen never shares locationBean.
                    MainActivity.getInstance().pushReplacement(new AddressesFragment(new LocationBean(locationBean.getLat(),
                            locationBean.getLon(), locationBean.getAddress(), true), isCheckOutScreen));
                }else {
                    MainActivity.getInstance().pushReplacement(new CheckoutFragment(new LocationBean(locationBean.getLat(),
                            locationBean.getLon(), locationBean.getAddress(), true), isCheckOutScreen, navigationFrom, 1));
                }

            }
            resetLocation();
        });

        binding.btnCurrentLocation.setOnClickListener(view -> mapUtil.onCurrentLocationClick(view));
    }

    @Override
    public void onDestroyView() {
        Log.e(TAG, "map destroyed");
        super.onDestroyView();
    }

    private void setPickingLocation(boolean pickingLocation) {
        isPickingLocation = pickingLocation;
        oldLat = mapUtil.getCurrentLat();
        oldLng = mapUtil.getCurrentLng();
        showPickingLocationView();
    }

    private void showAddAddressView() {
        binding.ivPin.setVisibility(View.GONE);
        binding.btnConfirmLocation.setVisibility(View.GONE);
        binding.btnCurrentLocation.setVisibility(View.GONE);
        binding.cvAddressContainer.setVisibility(View.GONE);
        mapUtil.replaceMarker(mapUtil.getCurrentLat(),mapUtil.getCurrentLng());
        mapUtil.setAllGesturesEnabled(false);
    }

    private void showPickingLocationView() {
        binding.ivPin.setVisibility(View.VISIBLE);
        binding.btnConfirmLocation.setVisibility(View.VISIBLE);
        binding.btnCurrentLocation.setVisibility(View.VISIBLE);
        binding.cvAddressContainer.setVisibility(View.VISIBLE);

        mapUtil.setAllGesturesEnabled(true);
    }

    private void resetLocation() {
        // Goes through onLocationFind, so the address lookup and marker update run again for the
        // saved point.
        onLocationFind(oldLat, oldLng);
        mapUtil.animateToLocation(oldLat,oldLng);
    }

    @Override
    public void onLocationFind(Double lat, Double lng) {
        // lat and lng may be null, for example when a middle coordinate is not yet known; the null
        // check comes after the marker update.
        binding.tvLocationBeingDetermined.setVisibility(View.GONE);
        Log.e(TAG, "MapReady: " + lat +" "+lng);
        mapUtil.setCurrentLat(lat);
        mapUtil.setCurrentLng(lng);
        mapUtil.replaceMarker(lat,lng);
        // Also copies the coordinates just set into oldLat and oldLng and makes the picking
        // controls visible.
        setPickingLocation(true);

        String address = mapUtil.getLocationAddress(getContext(),lat,lng);
        if (address != null && lat != null && lng != null) {
            locationBean = new LocationBean(lat, lng, address, true);
            binding.tvAddress.setText(address);
        }else {
            binding.tvAddress.setText("");
        }


    }

    @Override
    public void onMapReady() {
        mapUtil.setAllGesturesEnabled(true);
        // A plain tap only shows a hint asking for a long press.
        mapUtil.setOnMapClickListener(() -> showMessage(getContext().getString(R.string.map_long_press)));
        // Each time the camera stops moving, the centre of the visible map becomes the picked
        // location.
        mapUtil.setOnCameraIdleListener(() -> onLocationFind(mapUtil.getMapMiddleLat(),mapUtil.getMapMiddleLng()));
        mapUtil.setOnMarkerClickListener(() -> {
            if (!isPickingLocation) {
                setPickingLocation(true);
            }
        });
    }
}
