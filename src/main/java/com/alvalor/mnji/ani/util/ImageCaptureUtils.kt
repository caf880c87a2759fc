/*
 * Turns a view into a PNG file in two steps. captureView forces a layout at the requested size and
 * draws the view onto a bitmap. saveBitmap then writes that bitmap to a timestamped file.
 */
package com.alvalor.mnji.ani.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File

object ImageCaptureUtils {

    /**
     * Lays view out at width x height and draws it on a white bitmap of that size, so content
     * beyond the screen (every row of a list) is drawn too. A height of 0 (ModelPreviewActivity
     * sums no rows for model 09, whose content is a fixed block) takes the view's own content
     * height.
     */
    @JvmStatic
    fun captureView(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, if (height > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
        )
        val contentHeight = view.measuredHeight
        // Keeps the view's current top-left corner and sizes it to the measured result, so that
        // draw() paints the full content.
        view.layout(view.left, view.top, view.left + width, view.top + contentHeight)
        // width and the measured height must both be above 0, since Bitmap.createBitmap rejects a
        // zero size.
        val bitmap = Bitmap.createBitmap(width, contentHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Areas the view leaves transparent would otherwise stay transparent in the PNG.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        // Back to the size its parent gives it on the next layout pass.
        view.requestLayout()
        return bitmap
    }

    /** Writes bitmap as a PNG into dir and returns the file's path. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, dir: String): String {
        val file = File(dir, "resume_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 is ignored; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
