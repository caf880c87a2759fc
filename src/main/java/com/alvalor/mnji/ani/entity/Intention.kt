/*
 * A LitePal row of a résumé's job intentions, found by userinfo_id; UserInfo's template lines read
 * the first one's position.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One job intention (IntentionActivity): workYear like "3年", salary like "5k-6k". userInfo is its
 * owner.
 */
class Intention : LitePalSupport(), Serializable {
    var id: Long = 0
    var occupation = ""
    var position = ""
    var workAddr = ""
    var workYear = ""
    var salary = ""
    var userInfo: UserInfo? = null
}
