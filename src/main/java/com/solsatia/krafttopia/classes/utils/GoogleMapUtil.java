/*
 * Wraps a Google Maps SupportMapFragment for a screen that picks a location. initMaps finds the
 * map fragment with id map in the child FragmentManager and requests the map. onMapReady stores
 * it, makes a long press report and fly to the pressed point, starts a device location lookup
 * unless both current coordinates were set, and tells the listener the map is ready. Location
 * lookup runs through GoogleLocationUtil, whose loading, refusal and result callbacks become
 * listener calls. Methods that use map, other than clearMarker, need onMapReady to have run first.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Unit;

public class GoogleMapUtil implements OnMapReadyCallback {

    /**
     * Coordinates preset by the caller through the setters; while either is null, onMapReady and
     * onResume start a location lookup.
     */
    protected Double currentLat;
    protected Double currentLng;

    private GoogleLocationUtil googleLocationUtil;
    protected GoogleMap map;
    private SupportMapFragment supportMapFragment;

    private final FragmentManager childFragmentManager;
    private final Fragment fragment;

    private final MapUtil.Listener listener;

    public GoogleMapUtil(Fragment fragment, FragmentManager childFragmentManager, MapUtil.Listener listener) {
        this.fragment = fragment;
        this.childFragmentManager = childFragmentManager;
        this.listener = listener;
        // The callbacks are Kotlin function types, so each handler is declared to return Unit and
        // returns null from Java.
        googleLocationUtil = new GoogleLocationUtil(fragment, this::onLoading, this::onRefusedLocationClick, this::onLocationResult);
    }

    private Unit onLocationResult(Double lat, Double lng) {
        // A lookup that yields no coordinates is ignored; otherwise the listener gets the point
        // before the camera moves there.
        if (lat == null || lng == null) {
            return null;
        }
        listener.onLocationFind(lat, lng);
        animateToLocation(lat, lng);
        return null;
    }

    public void onResume() {
        if (currentLat == null || currentLng == null) {
            googleLocationUtil.onResume();
        }
    }

    /**
     * Declining location access closes the screen through the listener.
     */
    private Unit onRefusedLocationClick() {
        listener.popFragment();
        return null;
    }

    private Unit onLoading(Boolean loading) {
        if (loading) {
            listener.showDismissibleLoading();
        } else {
            listener.dismissLoading();
        }
        return null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.setBuildingsEnabled(true);

        // A long press picks that point as the location; setOnMapClickListener later replaces this
        // handler.
        map.setOnMapLongClickListener(latLng -> {
            listener.onLocationFind(latLng.latitude, latLng.longitude);
            animateToLocation(latLng.latitude, latLng.longitude);
        });

        if (currentLat == null || currentLng == null) {
            googleLocationUtil.launch();
        }
        listener.onMapReady();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        googleLocationUtil.onActivityResult(requestCode, resultCode, data);
    }

    public void animateToLocation(Double lat, Double lng) {
        // Animates in two stages: first to the point at zoom 12, then, on finish, to a view over
        // the camera's current target with bearing 0, tilt 45 and zoom 15. If the first animation
        // is cancelled, only a log entry is written and the second stage is skipped.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(map.getCameraPosition().target)
                        .bearing(0)
                        .tilt(45)
                        .zoom(15)
                        .build();
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }

            @Override
            public void onCancel() {
                Log.e("animateToLocation: ", "Animation cancelled");
            }
        });
    }

    public void onCurrentLocationClick(View view) {
        googleLocationUtil.launch();
        listener.showMessage(this.fragment.getContext().getString(R.string.map_current_location));
    }

    protected MarkerOptions getCustomMarker() {
        return new MarkerOptions().title(this.fragment.getContext().getString(R.string.your_current_location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_img));
    }

    public void clearMarker() {
        if (map != null)
            map.clear();
    }

    protected void initMaps() {
        // The cast needs a SupportMapFragment with id map in the child FragmentManager;
        // getMapAsync then calls onMapReady on this object.
        supportMapFragment = (SupportMapFragment) childFragmentManager.findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    protected void replaceMarker(Double latitude, Double longitude) {
        // map.clear removes every marker and shape, so right after this call the new marker is the
        // only one on the map.
        clearMarker();
        map.addMarker(getCustomMarker().position(new LatLng(latitude, longitude)));
        Log.e("TAG", "replaceMarker: alo not null map");
    }

    public Double getMapMiddleLat() {
        return map.getCameraPosition().target.latitude;
    }

    public Double getMapMiddleLng() {
        return map.getCameraPosition().target.longitude;
    }

    public void setCurrentLat(Double latitude) {
        this.currentLat = latitude;
    }

    public void setCurrentLng(Double longitude) {
        this.currentLng = longitude;
    }

    public void setOnMapClickListener(MapUtil.OnMapClickListener listener) {
        map.setOnMapClickListener(latLng -> {
            listener.onMapClick();
        });
        // Replaces the long-press handler set in onMapReady, so after this call a long press only
        // calls onMapClick.
        map.setOnMapLongClickListener(latLng -> {
            listener.onMapClick();
        });
    }

    public void setOnCameraIdleListener(MapUtil.OnCameraIdleListener listener) {
        map.setOnCameraIdleListener(() -> {
            listener.OnCameraIdle();
        });
    }

    public void setOnMarkerClickListener(MapUtil.OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(marker -> {
            listener.OnMarkerClick();
            // Returning true consumes the click, so the map skips its default marker behavior of
            // showing an info window and centering.
            return true;
        });
    }
    public void setAllGesturesEnabled(boolean isAllGesturesEnabled){
        map.getUiSettings().setAllGesturesEnabled(isAllGesturesEnabled);
    }
}
