package com.solsatia.krafttopia.classes.others

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for the camera permission for a fragment and tells onResult whether it is granted. Build
 * it in the fragment's onCreate, since the result launcher must be registered before the fragment
 * starts.
 */
class CameraPermissionHandler(
    private val fragment: Fragment,
    private val onResult: (Boolean) -> Unit
) {
    private val launcher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onResult(isGranted)
        }

    /**
     * Answers at once when the permission is already held, otherwise shows the system prompt.
     */
    fun checkAndRequestPermission() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onResult(true)
        } else {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }

    fun unregister() {
        launcher.unregister()
    }
}
