/*
 * @JvmField turns img, title and des into public fields, and Serializable lets the article travel
 * in an Intent extra.
 */
package com.alvalor.mnji.ani.entity

import java.io.Serializable

/**
 * One article of assets/article.json (DataUtils), read from Java as fields; type is its topic
 * ("意大利语").
 */
class DataModel : Serializable {
    @JvmField var img = ""
    @JvmField var title = ""
    @JvmField var des = ""
    var type = ""
}
