package com.solsatia.krafttopia.classes.utils

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.util.Locale

object TrimmerUtils {

    /**
     * "mm:ss", or "h:mm:ss" from one hour on: 75 gives "01:15", 3725 gives "1:02:05".
     */
    fun formatSeconds(timeInSeconds: Long): String {
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60
        return if (hours > 0) String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }

    /**
     * The video's length in whole seconds, 0 when it can't be read.
     */
    fun getDuration(context: Activity, videoPath: Uri?): Long {
        if (videoPath == null) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, videoPath)
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            millis / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        } finally {
            retriever.release()
        }
    }
}
