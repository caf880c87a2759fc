/*
 * Maps the build's channel string resource to a numeric channel id.
 */
package com.alvalor.mnji.ani.entity

import com.alvalor.mnji.ani.App
import whwtudl.com.yyds.R

object ChannelIdConfig {

    private val values = hashMapOf(
        "huawei" to 8,
        "vivo" to 9,
        "xiaomi" to 11,
        "oppo" to 12,
        "tecent" to 13,
        "wandoujia" to 14,
        "three" to 15,
        "baidu" to 16,
        "meizu" to 17)

    @JvmStatic
    fun getValue(): Int? {
        // The lookup is exact and case-sensitive, so a string that matches no key, such as
        // "Huawei", gives null.
        return values[App.getContext().getString(R.string.channel)]
    }
}
