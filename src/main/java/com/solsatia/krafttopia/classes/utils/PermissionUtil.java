/*
 * Static helpers that report whether runtime permissions are already granted to the given
 * activity; they only check and never request anything.
 */
package com.solsatia.krafttopia.classes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    /**
     * The private constructor keeps this a holder of static methods only.
     */
    private PermissionUtil() {

    }


    public static boolean isPickContactsPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when both fine and coarse location are granted; a coarse-only grant yields
     * false.
     */
    public static boolean isLocationPermissionGranted(Activity activity) {
        int fineLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED;
    }


}
