/*
 * Drives a fragment through getting one current device position with Google Play services.
 * launch() asks for coarse and fine location permission. A grant goes to GoogleGpsUtils to have
 * location turned on, and an enabled result leads to a single high-accuracy fix from the fused
 * provider. Results leave only through the three constructor callbacks: onLoading brackets the
 * work, onRefusedLocationClick reports a refusal, and onLocationsResult gets coordinates or nulls.
 * isPermissionSettingsOpened lets the host's onResume restart the permission request after the
 * user comes back, so the host must forward onResume, onDestroyView and onActivityResult.
 */
package com.solsatia.krafttopia.classes.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.ui.dialogs.ConfirmCenterDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Must be constructed before the fragment is started, because the permission launcher is
 * registered in a field initialiser.
 */
class GoogleLocationUtil(
    val fragment: Fragment,
    private val onLoading: (isLoading: Boolean) -> Unit,
    private val onRefusedLocationClick: () -> Unit,
    private val onLocationsResult: (latitude: Double?, longitude: Double?) -> Unit
) {
    /**
     * Created on first use, so requireContext runs only once a dialog is actually needed, not at
     * construction time.
     */
    private val confirmDialog: ConfirmCenterDialog by lazy {
        ConfirmCenterDialog(fragment.requireContext())
    }

    /**
     * Its loading callback goes straight to the host's onLoading, so GPS resolution can show or
     * clear the same loading state.
     */
    private val googleGpsUtils by lazy {
        GoogleGpsUtils(fragment.requireContext()) {
            this.onLoading(it)
        }
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Cleared by onDestroyView so that onResume stops launching the unregistered launcher.
     */
    private var isLocationPermissionLauncherRegistered = true
    /**
     * Set when the user is sent to app settings or while a GPS check is pending; onResume consumes
     * it once.
     */
    private var isPermissionSettingsOpened = false

    private val requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (!isGranted.containsValue(true)) {
                // With no rationale to show after a denial, the system will not prompt again, so
                // the user is offered the app settings page instead.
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
        // True only when both permissions would show a rationale; if either returns false, the
        // denied branch treats the request as no longer promptable.
        return fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) && fragment.shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun checkAndEnableGPS() {
        // Set until the GPS status is reported, so an onResume before then re-requests
        // permission, which on grant runs this method again.
        isPermissionSettingsOpened = true
        // The listener clears the flag whichever status comes back, then either fetches the
        // position or reports a refusal.
        googleGpsUtils.turnGPSOn(object : GoogleGpsUtils.OnGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                isPermissionSettingsOpened = false
                if (isGPSEnable) {
                    getCurrentLocation()
                } else {
                    onRefusedLocationClick.invoke()
                }
            }
        })
    }

    fun onResume() {
        // Re-requesting here picks up whatever the user changed outside the app; a grant leads
        // back through checkAndEnableGPS, a denial back through the rationale check.
        if (isPermissionSettingsOpened) {
            isPermissionSettingsOpened = false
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

    fun onDestroyView() {
        // Call from the fragment's onDestroyView; afterwards onResume no longer launches the
        // request.
        requestLocationPermissionLauncher.unregister()
        isLocationPermissionLauncherRegistered = false
    }

    private fun showPermissionSettingsDialog() {
        confirmDialog.setTitle(fragment.requireContext().getString(R.string.we_need_your_location_permission_message))
        confirmDialog.setOnYesClickListener { view ->
            confirmDialog.dismiss()
            openAppSettings()
        }
        confirmDialog.setOnNoClickListener { view ->
            confirmDialog.dismiss()
            onRefusedLocationClick.invoke()
        }
        confirmDialog.show()
    }

    private fun openAppSettings() {
        // Flag is set before leaving, so the return to the app, seen by onResume, re-runs the
        // permission request.
        isPermissionSettingsOpened = true
        // The package Uri opens this app's own details screen.
        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(
                    "package", fragment.requireContext().packageName, null
                )
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.requireContext().startActivity(intent)
    }

    fun launch() {
        // Loading is switched on here; the location result branches switch it off.
        onLoading.invoke(true)
        requestLocationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    fun getCurrentLocation() {
        // A new client is created on each call.
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient((fragment.requireActivity() as Activity))
        // Returns without a result when neither permission is held; either one is enough to
        // continue.
        if (ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A fresh CancellationTokenSource is made and not kept, so nothing here can cancel the
        // request.
        fusedLocationClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
        ).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A successful task may still carry a null Location, which reaches
                // onLocationsResult as two nulls.
                val location: Location? = task.result
                this.onLoading.invoke(false)
                this.onLocationsResult.invoke(location?.latitude, location?.longitude)
                Log.e("getCurrentLocation: ", "${location?.latitude} ${location?.longitude}")

            } else {
                // Failed tasks clear loading and report nulls here; the failure and cancel
                // listeners below only log.
                this.onLoading.invoke(false)
                this.onLocationsResult.invoke(null, null)
                Log.d("TAG", "Shady requestFCMToken 1 : ${task.exception}")
            }
        }.addOnFailureListener {
            Log.d("TAG", "Shady requestFCMToken 2 : ${it.message}")
        }.addOnCanceledListener {
            Log.d("TAG", "Shady canceled  : ")
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host must forward its onActivityResult here so the GPS resolution result reaches
        // googleGpsUtils.
        googleGpsUtils.onActivityResult(requestCode, resultCode, data)
    }
}
