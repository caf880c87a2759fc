/*
 * A resume template entry that LitePal can save and that can be passed as Serializable.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

class ResumeTemplateModel(var templateId: Long, var templateImgRes: Int, var templateTitle: String): LitePalSupport(), Serializable {
    /**
     * Starts at 0 and is a separate value from the constructor's templateId.
     */
    var id: Long = 0
}
