/*
 * Holds a response with code, msg and a nested obj, which starts as an empty PolicyInfoObjModel
 * instead of null.
 */
package com.alvalor.mnji.ani.entity

class PolicyInfoModel(){
    var code = 0
    var msg = ""
    var obj = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }


}
