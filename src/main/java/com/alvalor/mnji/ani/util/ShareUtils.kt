package com.alvalor.mnji.ani.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

object ShareUtils {

    /** Offers the saved image to the apps that can share it. */
    @JvmStatic
    fun shareImage(context: Context, path: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
        context.startActivity(Intent.createChooser(intent, "分享简历"))
    }
}
