/*
 * Handles the Mp4Composer export callbacks for the trim fragment, and runs all UI work on the main
 * thread through the fragment's lifecycle scope. During export it shows a loading overlay, blocks
 * back navigation, pauses playback and pushes the percentage into progressFlow. When export
 * finishes it restores the UI, waits for a thumbnail drawable and compresses the exported file. It
 * then replaces the screen with AddKraftFragment, passing both paths, the video length, the speed
 * and the thumbnail. A cancel or a failure only re-enables back press and hides the overlay.
 */
package com.solsatia.krafttopia.ui.fragments.kraft_camera

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.edf.composer.composer.Mp4Composer
import com.solsatia.krafttopia.classes.utils.CompressVideoUtils
import com.solsatia.krafttopia.ui.fragments.add_kraft.AddKraftFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExportVideoListener(
    private val fragment: TrimKraftFragment
) : Mp4Composer.Listener {
    override fun onProgress(progress: Double) {
        fragment.lifecycleScope.launch(context = Dispatchers.Main) {
            fragment.disableBackPress()
            // Progress arrives as a fraction, and toInt truncates, so 0.456 becomes 45.
            fragment.finalProgress = (progress * 100).toInt()
            fragment.binding.frameOverlayLoading.visibility = View.VISIBLE
            fragment.progressFlow.value = fragment.finalProgress
            fragment.binding.txtProgressPersent.text = "${fragment.finalProgress}%"
            // Each progress tick repeats these calls, so they must be harmless to run many times.
            fragment.stopTrimmerSeekbarHandler()
            fragment.videoPlayer?.pause()
        }
    }

    override fun onCompleted() {
        Log.e(
            "exportVideo: ",
            "${fragment.presenter.latestDuration} ${fragment.presenter.totalDuration} ${fragment.presenter.originalDuration}"
        )
        // When no card image was selected, the first image view is used as the thumbnail source.
        val imageView: ImageView? =
            if (fragment.presenter.selectedCardImage == null) fragment.imageViews[0] else fragment.presenter.selectedCardImage
        var imageUri: Drawable? = null
        fragment.lifecycleScope.launch(context = Dispatchers.Main) {
            fragment.enableBackPress()
            imageUri = fragment.imageViewToDrawable(imageView!!)
            fragment.progressFlow.value = 0
            fragment.binding.frameOverlayLoading.visibility = View.GONE
            // Wait until the thumbnail drawable is available
            while (imageUri == null) {
                delay(100)
            }
            // This runs in the view lifecycle scope, so it ends with the fragment's view. The
            // composer's output file is the input, and the compressed copy goes into storageDir.
            fragment.viewLifecycleOwner.lifecycleScope.launch(context = Dispatchers.Main) {
                fragment.compressOutputPath = CompressVideoUtils.compressVideo(
                    context = fragment.requireContext(),
                    inputPath = Uri.parse(fragment.outputPath).toString(),
                    outputPath = fragment.storageDir.path
                )
                fragment.dismissLoading()
                // A latestDuration that truncates to 0, for example 0.7, falls back to the
                // original untrimmed duration.
                val videoLength = if (fragment.presenter.latestDuration.toInt() == 0) {
                    fragment.presenter.originalDuration
                } else {
                    fragment.presenter.latestDuration.toInt()
                }
                val speed = fragment.presenter.liveSpeed
                fragment.pushFragmentReplacement(
                    AddKraftFragment(
                        fragment.outputPath,
                        fragment.compressOutputPath,
                        videoLength,
                        speed,
                        imageUri!!
                    )
                )
                fragment.calculateVideoSize()
            }
        }
    }

    override fun onCanceled() {
        fragment.lifecycleScope.launch(context = Dispatchers.Main) {
            fragment.enableBackPress()
            fragment.binding.frameOverlayLoading.visibility = View.GONE
        }
        // The log is written at once, before the launched UI reset runs.
        Log.e("onCanceled: ", "canceled")
    }

    override fun onFailed(exception: Exception) {
        fragment.lifecycleScope.launch(context = Dispatchers.Main) {
            fragment.enableBackPress()
            fragment.binding.frameOverlayLoading.visibility = View.GONE
        }
        Log.e("onFailed: ", exception.message.toString())
    }

    /**
     * Written-time updates are ignored, and the progress shown comes only from onProgress.
     */
    override fun onCurrentWrittenVideoTime(timeUs: Long) {
    }
}
