/*
 * Wraps a fragment-registered image picker with two launch modes: multi-select seeded with earlier
 * picks, and single-select with the camera shown. Each launch stores a limit in shared state. The
 * single result callback reads that limit to trim the picked list and show a warning, then hands
 * the list to the handler.
 */
package com.solsatia.krafttopia.classes.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.ImagePickerLauncher
import com.esafirm.imagepicker.features.ImagePickerMode
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import com.solsatia.krafttopia.R
import com.solsatia.krafttopia.ui.activities.MainActivity

class ImagePickerUtil(
    private val activity: Activity,
    private val fragment: Fragment,
    private val handler: ImagePickerHandler
) {

    private var imagesLimit = 1

    //    initialize the ImagePicker for multiple images only
    fun launch(
        imagesLimit: Int,
        previousSelectedImages: MutableList<Image>
    ) {

        // Stored before launching because the shared callback reads it when the picker returns.
        this.imagesLimit = imagesLimit

        // Zero or less means there is no room for more images, so the picker is not opened and
        // only a message is shown.
        if (imagesLimit > 0) {
            val config = ImagePickerConfig {
                mode = ImagePickerMode.MULTIPLE
                limit = 10
                showCamera = false
                selectedImages = previousSelectedImages
            }
            launcher.launch(config)

        } else {
            val s = activity.getString(R.string.you_cant_pick_more_images)
            makeToast(s)

        }
    }

    //    initialize the ImagePicker for single image only
    fun launch() {
        // Resets the shared limit so the callback trims to one image, even if an earlier
        // multi-image launch stored a larger limit.
        this.imagesLimit = 1
        val config = ImagePickerConfig {
            mode = ImagePickerMode.SINGLE
            showCamera = true
        }

        launcher.launch(config)
    }

    /**
     * Registered once during construction and reused by both launch overloads, so one callback
     * serves both modes.
     */
    private val launcher: ImagePickerLauncher = fragment.registerImagePicker { images ->

        var pickedImages = images

        // Reads the limit stored by the latest launch; a single-image launch stores 1.
        // Example: limit 3 with 5 picked reports 2 deleted.
        if (images.size > imagesLimit) {

            val message = String.format(

                "%s %s %s %s %s %s",
                activity.getString(R.string.last),
                (imagesLimit - images.size) * -1,
                activity.getString(R.string.images_was_deleted),
                activity.getString(R.string.you_cant_pick_more_than),
                imagesLimit,
                activity.getString(R.string.images)
            )

            MainActivity.getInstance().showMessage(message)
            // Keeps the first imagesLimit images; subList returns a view backed by the picker's
            // list.
            pickedImages = images.subList(0, imagesLimit)
        }
        handler.onImagesPicked(pickedImages)
    }

    interface ImagePickerHandler {
        fun onImagesPicked(images: List<Image>)
    }

    private fun makeToast(message: String) {
        MainActivity.getInstance().showMessage(message)
    }
}
