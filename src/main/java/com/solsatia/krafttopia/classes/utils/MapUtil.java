/*
 * A map facade that forwards each call to a Google-based or a Huawei-based map helper, chosen by
 * the shared isGooglePlayServicesAvailable flag. The constructor creates only the chosen helper,
 * and every method re-tests the same flag. The flag must therefore keep its construction-time
 * value, or calls would reach the field left null. Callers react to map events through the
 * Listener passed in and the three click and camera interfaces. Address lookup goes to
 * GeocoderUtil whichever provider is active.
 */
package com.solsatia.krafttopia.classes.utils;

import static com.solsatia.krafttopia.classes.others.Constants.isGooglePlayServicesAvailable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class MapUtil {
    /**
     * Non-null only when the flag was true at construction; in that case huaweiMapUtil stays null,
     * and the reverse holds otherwise.
     */
    public GoogleMapUtil googleMapUtil;
    public HuaweiMapUtil huaweiMapUtil;

    /**
     * The fragment, fragment manager and listener are handed unchanged to whichever helper is
     * built.
     */
    public MapUtil(Fragment fragment, FragmentManager fm, Listener listener) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil = new GoogleMapUtil(fragment, fm, listener);
        else
            huaweiMapUtil = new HuaweiMapUtil(fragment, fm, listener);
    }

    public void initMaps() {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.initMaps();
        else
            huaweiMapUtil.initMaps();
    }

    public void onResume() {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.onResume();
        else
            huaweiMapUtil.onResume();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.onActivityResult(requestCode, resultCode, data);
        else
            huaweiMapUtil.onActivityResult(requestCode, resultCode, data);
    }

    public void animateToLocation(Double currentLat, Double currentLng) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.animateToLocation(currentLat, currentLng);
        else
            huaweiMapUtil.animateToLocation(currentLat, currentLng);
    }

    public void onCurrentLocationClick(View view) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.onCurrentLocationClick(view);
        else
            huaweiMapUtil.onCurrentLocationClick(view);
    }

    public void clearMarker() {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.clearMarker();
        else
            huaweiMapUtil.clearMarker();
    }

    public void replaceMarker(Double lat, Double lng) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.replaceMarker(lat, lng);
        else
            huaweiMapUtil.replaceMarker(lat, lng);
    }

    /**
     * Delegates to the active helper's latitude for the middle of the map; getMapMiddleLng pairs
     * with it.
     */
    public Double getMapMiddleLat() {
        if (isGooglePlayServicesAvailable)
            return googleMapUtil.getMapMiddleLat();
        else
            return huaweiMapUtil.getMapMiddleLat();
    }

    public Double getMapMiddleLng() {
        if (isGooglePlayServicesAvailable)
            return googleMapUtil.getMapMiddleLng();
        else
            return huaweiMapUtil.getMapMiddleLng();
    }

    /**
     * Reads the helper's currentLat field directly, while setCurrentLat below goes through the
     * helper's setter method.
     */
    public Double getCurrentLat() {
        if (isGooglePlayServicesAvailable)
            return googleMapUtil.currentLat;
        else
            return huaweiMapUtil.currentLat;
    }

    public Double getCurrentLng() {
        if (isGooglePlayServicesAvailable)
            return googleMapUtil.currentLng;
        else
            return huaweiMapUtil.currentLng;
    }

    public void setCurrentLat(Double lat) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setCurrentLat(lat);
        else
            huaweiMapUtil.setCurrentLat(lat);
    }

    public void setCurrentLng(Double lng) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setCurrentLng(lng);
        else
            huaweiMapUtil.setCurrentLng(lng);
    }

    /**
     * The same listener object is passed through, so handlers keep the provider-neutral interfaces
     * declared below whichever map backs them.
     */
    public void setOnMapClickListener(final OnMapClickListener onMapClickListener) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setOnMapClickListener(onMapClickListener);
        else
            huaweiMapUtil.setOnMapClickListener(onMapClickListener);
    }

    public void setOnCameraIdleListener(final OnCameraIdleListener onCameraIdleListener) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setOnCameraIdleListener(onCameraIdleListener);
        else
            huaweiMapUtil.setOnCameraIdleListener(onCameraIdleListener);
    }

    public void setOnMarkerClickListener(final OnMarkerClickListener onMarkerClickListener) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setOnMarkerClickListener(onMarkerClickListener);
        else
            huaweiMapUtil.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Turns every map gesture on or off at once on the active helper.
     */
    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        if (isGooglePlayServicesAvailable)
            googleMapUtil.setAllGesturesEnabled(allGesturesEnabled);
        else
            huaweiMapUtil.setAllGesturesEnabled(allGesturesEnabled);
    }

    /**
     * These callbacks carry no arguments, so a handler that needs a position must query
     * getMapMiddleLat/Lng or the current values.
     */
    public interface OnMapClickListener {
        public void onMapClick();
    }

    public interface OnCameraIdleListener {
        public void OnCameraIdle();
    }

    public interface OnMarkerClickListener {
        public void OnMarkerClick();
    }

    /**
     * The callbacks given to the helper at construction: loading indicator control, messages,
     * map-ready and found-location events, and popping the fragment.
     */
    public interface Listener {
        public void showDismissibleLoading();

        public void dismissLoading();

        public void showMessage(String s);

        public void onMapReady();

        /**
         * Coordinates are boxed Doubles, matching the getters and setters of this class.
         */
        public void onLocationFind(Double lat, Double lng);

        public void popFragment();
    }

    /**
     * Independent of the chosen provider. The lookup goes to GeocoderUtil with the given
     * coordinates, not the stored current ones.
     */
    public String getLocationAddress(Context context, Double currentLat, Double currentLng) {
        return GeocoderUtil.getLocationAddress(context, currentLat, currentLng);
    }
}
