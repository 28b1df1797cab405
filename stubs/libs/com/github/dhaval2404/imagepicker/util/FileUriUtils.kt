// Stand-in for the dhaval2404 FileUriUtils (not served by any registry): the file system path behind a file or content Uri.
package com.github.dhaval2404.imagepicker.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUriUtils {
    /**
     * A file Uri gives its path; a content Uri gives the media store's path for it, or else a
     * copy in the cache folder. Null when the content cannot be read.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) {
                    val path = cursor.getString(column)
                    if (path != null && File(path).exists()) return path
                }
            }
        } catch (e: Exception) {
            // Not a media store entry: fall back to copying the content.
        }
        val copy = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "picked_file")
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
                copy.path
            }
        } catch (e: Exception) {
            null
        }
    }
}
