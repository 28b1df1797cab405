package com.solsatia.krafttopia.classes.utils

import android.content.Context
import android.net.Uri
import com.edf.composer.composer.Mp4Composer
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

object CompressVideoUtils {

    /**
     * The trimmed export is written at 9 Mbit/s; uploads are re-encoded at this rate.
     */
    private const val COMPRESSED_BITRATE = 2_000_000

    /**
     * Re-encodes the video at inputPath at a lower bitrate into a new file in the outputPath
     * folder and returns that file's path. If the encoder fails or is cancelled, the input path
     * is returned, so the caller still has a playable video.
     */
    suspend fun compressVideo(context: Context, inputPath: String, outputPath: String): String {
        val output = File(outputPath, "compressed_${System.currentTimeMillis()}.mp4").path
        return suspendCancellableCoroutine { continuation ->
            Mp4Composer(Uri.fromFile(File(inputPath)), output, context)
                .videoBitrate(COMPRESSED_BITRATE)
                .listener(object : Mp4Composer.Listener {
                    override fun onProgress(progress: Double) {}

                    override fun onCurrentWrittenVideoTime(timeUs: Long) {}

                    override fun onCompleted() {
                        if (continuation.isActive) continuation.resume(output)
                    }

                    override fun onCanceled() {
                        if (continuation.isActive) continuation.resume(inputPath)
                    }

                    override fun onFailed(exception: Exception) {
                        if (continuation.isActive) continuation.resume(inputPath)
                    }
                })
                .start()
        }
    }
}
