package com.solsatia.krafttopia.classes.others

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a set of runtime permissions for a fragment and tells onResult whether all of them are
 * granted. Build it in the fragment's onCreate, since the result launcher must be registered
 * before the fragment starts.
 */
open class PermissionsHandler(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val onResult: (Boolean) -> Unit
) {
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
