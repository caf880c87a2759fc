// Stand-in for the Doris media picker's MediaPickerContract (com.doris.media.picker.result.contract),
// which no registry serves: picks through the system content picker.
package com.doris.media.picker.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult

class MediaPickerContract : ActivityResultContract<MediaPickerParameter, MediaPickerResult>() {
    /** The parameter of the last launch, which the result answers. */
    private var parameter = MediaPickerParameter()

    override fun createIntent(context: Context, input: MediaPickerParameter): Intent {
        parameter = input
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType(input.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxCount > 1)
    }

    /** Picked when at least min items came back; at most max of them are kept. */
    override fun parseResult(resultCode: Int, intent: Intent?): MediaPickerResult {
        val paths = ArrayList<String>()
        val clip = intent?.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) paths.add(clip.getItemAt(i).uri.toString())
        } else {
            intent?.data?.let { paths.add(it.toString()) }
        }
        val kept = paths.take(parameter.maxCount)
        return MediaPickerResult(
            resultCode == Activity.RESULT_OK && kept.size >= parameter.minCount, parameter.code, kept
        )
    }
}
