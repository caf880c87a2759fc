/*
 * Small helpers shared by the screens: saving and capturing a résumé image, hiding the keyboard,
 * reading an asset as text and converting dp to pixels.
 */
package com.alvalor.mnji.ani.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alvalor.mnji.ani.App
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * loadJson reads the whole asset as UTF-8 and closes it. dp2px truncates before converting, so
 * 1.5f is treated as 1 dp.
 */
object AppUtils {

    /** Saves bitmap into App's saveDir and returns the file's path. */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap): String =
        ImageCaptureUtils.saveBitmap(context, bitmap, App.getContext().saveDir)

    /** The whole content of a scroll view (its child's full height), not just the visible part. */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        // view must be a ViewGroup with at least one child, and that child must already be laid
        // out, because its current width and height become the capture size.
        val child = (view as ViewGroup).getChildAt(0)
        return ImageCaptureUtils.captureView(child, child.width, child.height)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token addresses the whole window, so this works whichever field has
        // focus.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /** Reads a text file from assets. */
    @JvmStatic
    fun loadJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    /** SkillActivity's float form of QMUI's dp2px. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = QMUIDisplayHelper.dp2px(context, dp.toInt())
}
