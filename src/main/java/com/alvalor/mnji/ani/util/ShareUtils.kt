/*
 * Shares one saved image through the system chooser.
 */
package com.alvalor.mnji.ani.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {

    /**
     * Offers the saved image to the apps that can share it, as a content: URI of the app's
     * FileProvider (a file: URI may not leave the app).
     */
    @JvmStatic
    fun shareImage(context: Context, path: String) {
        // getUriForFile needs a FileProvider declared with this authority whose paths cover the
        // file, and throws IllegalArgumentException otherwise.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open uri without holding any
        // storage permission.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "分享简历"))
    }
}
