package com.solsatia.krafttopia.classes.others

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * Asks for read access to the user's pictures and videos for a fragment and tells onResult
 * whether all of it is granted. Android 13 splits that access into images and video; older
 * versions ask for external storage.
 */
class StoragePermissionHandler(fragment: Fragment, onResult: (Boolean) -> Unit) :
    PermissionsHandler(
        fragment,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        else
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        onResult
    )
