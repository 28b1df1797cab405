package com.solsatia.krafttopia.classes.others

import android.Manifest
import androidx.fragment.app.Fragment

/**
 * Asks for the camera permission for a fragment and tells onResult whether it is granted.
 */
class CameraPermissionHandler(fragment: Fragment, onResult: (Boolean) -> Unit) :
    PermissionsHandler(fragment, arrayOf(Manifest.permission.CAMERA), onResult)
