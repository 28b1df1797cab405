// Stand-in for android-image-picker's launcher (not served by any registry): "picks" the file paths a test puts in ImagePickerLauncher.picks; with none, the user cancels and nothing comes back.
package com.esafirm.imagepicker.features

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image
import java.io.File

class ImagePickerLauncher internal constructor(private val onPicked: (List<Image>) -> Unit) {

    /**
     * Hands back, on the main looper, the images selected before plus the new picks (one pick in
     * SINGLE mode), at most config.limit of them.
     */
    fun launch(config: ImagePickerConfig) {
        if (picks.isEmpty()) return
        val result = mutableListOf<Image>()
        if (config.mode == ImagePickerMode.MULTIPLE) result.addAll(config.selectedImages)
        for (path in picks) {
            if (config.mode == ImagePickerMode.SINGLE && result.isNotEmpty()) break
            if (result.none { it.path == path }) result.add(Image(nextId++, File(path).name, path))
        }
        val chosen = result.take(config.limit)
        Handler(Looper.getMainLooper()).post { onPicked(chosen) }
    }

    companion object {
        /** The files the stand-in picker picks, as paths; set by tests. Empty means cancel. */
        @JvmStatic
        val picks: MutableList<String> = mutableListOf()
        private var nextId = 1L
    }
}

fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(callback)
