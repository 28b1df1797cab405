/*
 * Gets one device position for a fragment using Huawei HMS location. launch() requests coarse and
 * fine location permission, a grant has HuaweiGpsUtils make sure location is on, and a positive
 * GPS status starts a one-update location request. The first LocationResult goes to
 * onLocationsResult and the updates are then removed, so the callback ends after one fix. Refusals
 * at the permission, settings-dialog or GPS step go to onRefusedLocationClick, while onLoading
 * brackets the wait. The host must forward onResume, onActivityResult and onDestroyView;
 * isPermissionSettingsOpened ties a trip out of the app to a renewed permission request in
 * onResume.
 */
package com.solsatia.krafttopia.classes.utils

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

/**
 * Must be constructed before the fragment is started, since the permission launcher is registered
 * while fields initialise.
 */
class HuaweiLocationUtil(
    val fragment: Fragment,
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onRefusedLocationClick: () -> Unit,
    private val onLocationsResult: (latitude: Double?, longitude: Double?) -> Unit
) {
    private val confirmDialog: ConfirmCenterDialog by lazy {
        ConfirmCenterDialog(fragment.requireContext())
    }

    /**
     * Holds the HuaweiGpsUtils that checks location settings; its loading changes go straight to
     * onLoading.
     */
    private val googleGpsUtils by lazy {
        HuaweiGpsUtils(fragment.requireContext()) {
            this.onLoading(it)
        }
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Both lateinit fields are assigned in requestLocationUpdates; requestSingleLocationUpdate and
     * stopLocationUpdates throw if called before that.
     */
    private lateinit var locationCallback: LocationCallback
    private var isLocationPermissionLauncherRegistered = true
    private var isPermissionSettingsOpened = false

    private val requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (!isGranted.containsValue(true)) {
                if (!shouldShowRequestPermissionsRationale()) {
                    showPermissionSettingsDialog()
                } else {
                    onRefusedLocationClick.invoke()
                }
            } else {
                checkAndEnableGPS()
            }
        }

    private fun shouldShowRequestPermissionsRationale(): Boolean {
        // Both permissions must show a rationale for this to be true.
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun checkAndEnableGPS() {
        // Set until the GPS status is reported, so an onResume before then re-requests
        // permission, which on grant runs this method again.
        isPermissionSettingsOpened = true
        // The listener clears the flag on any reported status, then starts location updates or
        // reports the refusal.
        googleGpsUtils.turnGPSOn(object : HuaweiGpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                isPermissionSettingsOpened = false
                if (isGPSEnable) {
                    requestLocationUpdates()
                } else {
                    onRefusedLocationClick.invoke()
                }
            }
        })
    }

    fun onResume() {
        // Consumed once per trip outside the app; the permission request is re-run so a change
        // made in settings is picked up.
        if (isPermissionSettingsOpened) {
            isPermissionSettingsOpened = false
            // Skipped after onDestroyView has unregistered the launcher.
            if (isLocationPermissionLauncherRegistered) {
                requestLocationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    private fun showPermissionSettingsDialog() {
        confirmDialog.setTitle(
            fragment.requireContext().getString(R.string.we_need_your_location_permission_message)
        )
        confirmDialog.setOnYesClickListener {
            confirmDialog.dismiss()
            openAppSettings()
        }
        confirmDialog.setOnNoClickListener {
            confirmDialog.dismiss()
            onRefusedLocationClick.invoke()
        }
        confirmDialog.show()
    }

    private fun openAppSettings() {
        // Set before leaving so the next onResume asks for permission again.
        isPermissionSettingsOpened = true
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", fragment.requireContext().packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.requireContext().startActivity(intent)
    }

    fun launch() {
        // Loading stays on until a location result or a failed update request clears it.
        onLoading.invoke(true)
        requestLocationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    fun requestLocationUpdates() {
        // The client is replaced on each call, then the callback is built; both must exist before
        // requestSingleLocationUpdate uses them.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity())

        // Define the location callback
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // lastLocation may be null, which is passed on as two nulls.
                val location = locationResult.lastLocation
                onLoading(false)
                onLocationsResult(location?.latitude, location?.longitude)
                // Removing updates after the first result ends the request even though it already
                // asks for only one update.
                stopLocationUpdates()
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            }
        }

        // Request a single location update
        requestSingleLocationUpdate()
    }

    fun requestSingleLocationUpdate() {
        // One update with a zero interval asks for a single high-accuracy fix as soon as one is
        // available, rather than on a schedule.
        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setNumUpdates(1) // Request one location update
            .setInterval(0)
            .setFastestInterval(0)

        // Callbacks are delivered on the main thread through the main Looper.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            .addOnSuccessListener {
                // Success only means the request was registered; the position arrives later in
                // onLocationResult.
                Log.d("TAG", "Krafttopia requestSingleLocationUpdate: ")
            }
            .addOnFailureListener {
                Log.d("TAG", "Krafttopia requestSingleLocationUpdate: ")
                // A failed registration ends the wait with nulls, since no location callback will
                // fire.
                onLoading(false)
                onLocationsResult(null, null)
            }
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host must forward its onActivityResult here so the settings resolution result
        // reaches HuaweiGpsUtils.
        googleGpsUtils.onActivityResult(requestCode, resultCode, data)
    }

    fun onDestroyView() {
        requestLocationPermissionLauncher.unregister()
        isLocationPermissionLauncherRegistered = false
        // locationCallback is set only once requestLocationUpdates has run, and
        // fusedLocationClient is assigned just before it, so this check guards both.
        if (::locationCallback.isInitialized) {
            stopLocationUpdates()
        }
    }
}
