/*
 * Makes sure device location is on before a position is requested, using the Huawei HMS settings
 * client. turnGPSOn stores the listener and answers at once when the GPS provider is already
 * enabled. Otherwise it asks the settings client whether location settings satisfy a high-accuracy
 * request, and offers the system resolution dialog when that is possible. The dialog's answer only
 * comes back if the host Activity forwards its onActivityResult here, where it is matched by
 * Constants.GPS_REQUEST and passed to the stored listener. The context passed in must be an
 * Activity, since the settings callbacks and the resolution are bound to it.
 */
package com.solsatia.krafttopia.classes.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import com.solsatia.krafttopia.classes.others.Constants
import com.solsatia.krafttopia.ui.activities.MainActivity
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest

class HuaweiGpsUtils(private val context: Context, private val onLoading: (Boolean) -> Unit) {

    private val mSettingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }
    private val mLocationSettingsRequest by lazy {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val request = builder.build()
        request
    }
    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    /**
     * Used only to describe the needed settings to checkLocationSettings; its 10000 ms interval
     * and 2000 ms fastest interval never drive updates in this class.
     */
    private val locationRequest by lazy {
        LocationRequest.create().apply {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(10000L)
            setFastestInterval(2000L)
        }
    }

    /**
     * Kept so onActivityResult can report the resolution outcome to the caller of the latest
     * turnGPSOn; each call replaces it.
     */
    private var onGpsListener: OnGpsListener? = null


    fun turnGPSOn(onGpsListener: OnGpsListener?) {
        this.onGpsListener = onGpsListener

        val isGpsProviderEnabled = locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (isGpsProviderEnabled) {
            // Reported synchronously, before turnGPSOn returns.
            onGpsListener?.gpsStatus(true)
        } else {
            // Only checked when the GPS provider is off; success means the settings already
            // satisfy the request.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(
                    (context as Activity)
                ) { onGpsListener?.gpsStatus(true) }
                .addOnFailureListener((context as Activity)) { e ->
                    val apiException = e as ApiException
                    // The failure is cast to ApiException above, so the code assumes every failure
                    // is one; its status code picks the branch below.
                    Log.i(
                        ContentValues.TAG,
                        "Shady ${apiException.statusCode}"
                    )
                    // 6: resolution required, 8502: settings change unavailable
                    when (apiException.statusCode) {
                        // Loading is turned on before the system dialog opens; it is turned off
                        // again by onActivityResult on a non-OK result, or here if the intent
                        // cannot be sent.
                        6 -> {
                            try {
                                onLoading.invoke(true)
                                val resolvableApiException = e as ResolvableApiException
                                resolvableApiException.startResolutionForResult(
                                    context as Activity, Constants.GPS_REQUEST
                                )
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i(ContentValues.TAG, "PendingIntent unable to execute request.")
                                onLoading.invoke(false)
                                onGpsListener?.gpsStatus(false)
                            }
                        }
                        // Opens the system location settings and shows the message through
                        // MainActivity's instance; no status is reported to the listener on this
                        // path.
                        8502 -> {
                            val errorMessage =
                                "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e(ContentValues.TAG, errorMessage)
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            (context as Activity).startActivity(intent)
                            MainActivity.getInstance().showMessage(errorMessage)
                        }
                        else -> onGpsListener?.gpsStatus(false)
                    }
                }
                .addOnCanceledListener((context as Activity)) {
                    // A cancelled check counts as GPS off.
                    Log.i(ContentValues.TAG, "Shady onCanceled")
                    onGpsListener?.gpsStatus(false)
                }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An OK result carrying Constants.GPS_REQUEST reports true; any other result for it clears
        // loading and reports false. onGpsListener must be non-null by then.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.GPS_REQUEST) {
                onGpsListener!!.gpsStatus(true)
            }
        } else if (requestCode == Constants.GPS_REQUEST) {
            onLoading.invoke(false)
            onGpsListener?.gpsStatus(false)
        }
    }

    /**
     * Single callback that receives true once location is confirmed on, and false when it is not.
     */
    interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
