/*
 * A LitePal row of a résumé's work history, loaded into UserInfo.works through its userinfo_id;
 * its fields start empty.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One work entry (WorkActivity): info is the job description. userInfo is its owner.
 */
class Work : LitePalSupport(), Serializable {
    var id: Long = 0
    var company = ""
    var time = ""
    var position = ""
    var info = ""
    var userInfo: UserInfo? = null
}
