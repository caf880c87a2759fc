/*
 * A LitePal row of a résumé's project list, loaded by UserInfo.getUserInfo through its
 * userinfo_id; all text fields start empty.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One project entry (ProjectActivity): position is the role, info the description. userInfo is
 * its owner.
 */
class ProjectExperience : LitePalSupport(), Serializable {
    var id: Long = 0
    var projectName = ""
    var time = ""
    var position = ""
    var info = ""
    var userInfo: UserInfo? = null
}
