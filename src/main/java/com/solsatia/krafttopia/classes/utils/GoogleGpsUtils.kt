package com.solsatia.krafttopia.classes.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.solsatia.krafttopia.classes.others.Constants
import com.solsatia.krafttopia.ui.activities.MainActivity

/**
 * Makes sure the device's location is switched on, through Google Play services; the HMS twin is
 * HuaweiGpsUtils. context must be an Activity, which shows the system "turn on location" dialog.
 */
class GoogleGpsUtils(private val context: Context, private val onLoading: (Boolean) -> Unit) {

    private val settingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }
    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Only used to ask the settings check for high-accuracy location.
     */
    private val locationSettingsRequest by lazy {
        LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                    .setMinUpdateIntervalMillis(2000L)
                    .build()
            )
            .setAlwaysShow(true)
            .build()
    }

    private var onGpsListener: OnGpsListener? = null

    fun turnGPSOn(onGpsListener: OnGpsListener?) {
        // Kept for onActivityResult, which reports the outcome of the system dialog.
        this.onGpsListener = onGpsListener

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onGpsListener?.gpsStatus(true)
            return
        }
        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(context as Activity) { onGpsListener?.gpsStatus(true) }
            .addOnFailureListener(context) { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            // Loading stays shown while the system dialog is open.
                            onLoading.invoke(true)
                            (e as ResolvableApiException).startResolutionForResult(context, Constants.GPS_REQUEST)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i("GoogleGpsUtils", "PendingIntent unable to execute request.")
                            onLoading.invoke(false)
                            onGpsListener?.gpsStatus(false)
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // The dialog can't fix it, so the user is sent to the location settings.
                        val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        MainActivity.getInstance().showMessage(errorMessage)
                    }
                    else -> onGpsListener?.gpsStatus(false)
                }
            }
            .addOnCanceledListener(context) { onGpsListener?.gpsStatus(false) }
    }

    /**
     * Forwarded by the host: an accepted "turn on location" dialog reports true; a declined one
     * clears loading and reports false.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.GPS_REQUEST) {
            if (resultCode != Activity.RESULT_OK) onLoading.invoke(false)
            onGpsListener?.gpsStatus(resultCode == Activity.RESULT_OK)
        }
    }

    interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
