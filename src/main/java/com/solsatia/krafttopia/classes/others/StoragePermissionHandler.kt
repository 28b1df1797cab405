package com.solsatia.krafttopia.classes.others

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for read access to the user's pictures and videos for a fragment and tells onResult
 * whether all of it is granted. Android 13 splits that access into images and video; older
 * versions ask for external storage. Build it in the fragment's onCreate.
 */
class StoragePermissionHandler(
    private val fragment: Fragment,
    private val onResult: (Boolean) -> Unit
) {
    private val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private val launcher: ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            onResult(results.isNotEmpty() && !results.containsValue(false))
        }

    /**
     * Answers at once when every permission is already held, otherwise shows the system prompt.
     */
    fun checkAndRequestPermission() {
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) onResult(true) else launcher.launch(permissions)
    }

    fun unregister() {
        launcher.unregister()
    }
}
