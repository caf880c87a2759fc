// Stand-in for the Doris media picker's MediaPickerParameter (com.doris.media.picker.model),
// which no registry serves: what to pick. Images and one item by default.
package com.doris.media.picker.model

class MediaPickerParameter {
    var mimeType = "image/*"
        private set
    var maxCount = 1
        private set
    var minCount = 1
        private set
    var code = 0
        private set

    fun requestCode(code: Int) = apply { this.code = code }

    fun max(max: Int) = apply { maxCount = max }

    fun min(min: Int) = apply { minCount = min }

    fun video() = apply { mimeType = "video/*" }

    fun audio() = apply { mimeType = "audio/*" }

    /** Columns of the picker's grid: the system picker lays out its own, so this changes nothing. */
    fun spanCount(count: Int) = this
}
