// Stand-in for the Doris media picker's MediaPickerResult (com.doris.media.picker.result), which
// no registry serves: the picked items' paths (content URIs).
package com.doris.media.picker.result

class MediaPickerResult(val isPicker: Boolean, val requestCode: Int, private val paths: List<String>) {
    val firstPath: String?
        get() = paths.firstOrNull()

    fun size() = paths.size
}
