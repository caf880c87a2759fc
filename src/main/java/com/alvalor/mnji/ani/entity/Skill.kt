/*
 * A LitePal row holding one skill text, loaded into UserInfo.skills by its userinfo_id.
 */
package com.alvalor.mnji.ani.entity

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * One skill line (SkillActivity stores it as "•text"). userInfo is its owner.
 */
class Skill : LitePalSupport(), Serializable {
    var id: Long = 0
    var itemSkill = ""
    var userInfo: UserInfo? = null
}
