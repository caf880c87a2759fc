/*
 * A LitePal row of a résumé's education list, which UserInfo.getUserInfo finds by its userinfo_id
 * column; every text field starts empty.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One education entry (EducationActivity). userInfo is its owner; info may stay empty.
 */
class Educational : LitePalSupport(), Serializable {
    var id: Long = 0
    var schoolName = ""
    var major = ""
    var education = ""
    var time = ""
    var info = ""
    var userInfo: UserInfo? = null
}
