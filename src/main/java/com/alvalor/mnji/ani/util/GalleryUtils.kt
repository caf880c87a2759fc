/*
 * Asks the media scanner to index one file; with null MIME types it goes by the file's extension,
 * and no completion callback is used.
 */
package com.alvalor.mnji.ani.util

import android.content.Context
import android.media.MediaScannerConnection

object GalleryUtils {

    /** Makes a saved image known to the gallery. */
    @JvmStatic
    fun scanFile(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
