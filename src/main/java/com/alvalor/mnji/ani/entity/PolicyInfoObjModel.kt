/*
 * Holds policy record fields that default to 0 or empty strings; toString prints only pageUrl, so
 * logs omit the others.
 */
package com.alvalor.mnji.ani.entity

class PolicyInfoObjModel(){
    var id = 0
    var privUid = ""
    var privContent = ""
    var channelId = ""
    var channelName = ""
    var channelType = ""
    var pageUrl = ""
    var createDate = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
