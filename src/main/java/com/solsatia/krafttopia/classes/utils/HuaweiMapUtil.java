/*
 * Wraps a Huawei Map Kit SupportMapFragment for a screen that picks a location, following the same
 * flow as GoogleMapUtil. initMaps looks up the map fragment with id map in the child
 * FragmentManager and requests the map asynchronously. onMapReady keeps it, binds long press to
 * choose and fly to a point, starts a HuaweiLocationUtil lookup when either current coordinate is
 * unset, and notifies the listener. Lookup progress, refusal and results arrive through the three
 * callbacks passed to HuaweiLocationUtil.
 */
package com.solsatia.krafttopia.classes.utils;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solsatia.krafttopia.R;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.SupportMapFragment;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

import kotlin.Unit;

public class HuaweiMapUtil implements OnMapReadyCallback {

    /**
     * Set by the caller before the map is ready to skip the automatic location lookup; both must
     * be non-null to skip it.
     */
    protected Double currentLat;
    protected Double currentLng;

    private HuaweiLocationUtil huaweiLocationUtil;
    protected HuaweiMap map;
    private SupportMapFragment supportMapFragment;

    private final FragmentManager childFragmentManager;
    private final Fragment fragment;

    private final MapUtil.Listener listener;

    public HuaweiMapUtil(Fragment fragment, FragmentManager childFragmentManager, MapUtil.Listener listener) {
        this.fragment = fragment;
        this.childFragmentManager = childFragmentManager;
        this.listener = listener;
        // The callbacks are Kotlin function types; the handlers below return Unit, written as null
        // from Java.
        huaweiLocationUtil = new HuaweiLocationUtil(fragment, this::onLoading, this::onRefusedLocationClick, this::onLocationResult);
    }

    private Unit onLocationResult(Double lat, Double lng) {
        // Null coordinates from the lookup are dropped without notifying the listener or moving
        // the camera.
        if (lat == null || lng == null) {
            return null;
        }
        listener.onLocationFind(lat, lng);
        animateToLocation(lat, lng);
        return null;
    }

    /**
     * Called from the host's onResume; it passes through to the location helper only while either
     * coordinate is unset.
     */
    public void onResume() {
        if (currentLat == null || currentLng == null) {
            huaweiLocationUtil.onResume();
        }
    }

    private Unit onRefusedLocationClick() {
        listener.popFragment();
        return null;
    }

    /**
     * Maps the helper's loading flag to showing or dismissing the listener's dismissible loading
     * indicator.
     */
    private Unit onLoading(Boolean loading) {
        if (loading) {
            listener.showDismissibleLoading();
        } else {
            listener.dismissLoading();
        }
        return null;
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        this.map = huaweiMap;
        huaweiMap.setBuildingsEnabled(true);

        map.setOnMapLongClickListener(latLng -> {
            listener.onLocationFind(latLng.latitude, latLng.longitude);
            animateToLocation(latLng.latitude, latLng.longitude);
        });
        if (currentLat == null || currentLng == null) {
            huaweiLocationUtil.launch();
        }

        listener.onMapReady();
    }

    /**
     * The host must forward activity results here so the location helper receives them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        huaweiLocationUtil.onActivityResult(requestCode, resultCode, data);
    }

    public void animateToLocation(Double lat, Double lng) {
        // Unlike the Google version, this guards against a null map, so calling it before
        // onMapReady does nothing. The first animation zooms to 12 on the point, and its finish
        // callback re-aims at the resulting camera target with bearing 0, tilt 45 and zoom 15;
        // cancellation does nothing.
        if (map != null)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12), new HuaweiMap.CancelableCallback() {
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

                }
            });
    }

    public void onCurrentLocationClick(View view) {
        huaweiLocationUtil.launch();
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
        supportMapFragment = (SupportMapFragment) childFragmentManager.findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    protected void replaceMarker(Double latitude, Double longitude) {
        // Clears everything on the map before adding the single location marker.
        clearMarker();
        map.addMarker(getCustomMarker().position(new LatLng(latitude, longitude)));
    }

    public Double getMapMiddleLat() {
        // Reports the camera's center target, which a camera idle callback can read after a pan.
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
        // Overrides the long-press handler from onMapReady, so long press stops reporting
        // coordinates once this is set.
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
            // Consuming the click with true suppresses the map's default marker handling.
            return true;
        });
    }
    public void setAllGesturesEnabled(boolean isAllGesturesEnabled){
        map.getUiSettings().setAllGesturesEnabled(isAllGesturesEnabled);
    }
}
