/*
 * Edits the user's advantages text and stores it on a UserInfo record. init builds the top bar
 * with back and 保存 buttons and loads UserInfo.getUserInfo(). It then either prefills the text
 * field or, when the loaded record has flag 0, swaps in a fresh UserInfo with flag 1.
 * saveAdvantage copies the field into that record and stops with a dialog if the value is empty.
 * Otherwise it updates or inserts depending on isUpdate and then closes the screen.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.view.View
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.UserInfo
import kotlinx.android.synthetic.main.activity_personal_advantage.*

class AdvantageActivity : AdActivity() {
    private var userInfo: UserInfo? = null
    // Stays true unless init replaces the record with a new one; that makes saveAdvantage call
    // save instead of update(id).
    private var isUpdate = true
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.setTitle("优势特长")
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.addLeftBackImageButton().setOnClickListener(View.OnClickListener { finish() })
        val button = findViewById<QMUITopBarLayout>(R.id.topBar)!!.addRightTextButton("保存", R.id.top_bar_right_text)
        button.setTextColor(Color.BLACK)
        button.setOnClickListener(
            View.OnClickListener { view: View? ->
                saveAdvantage()
            })
        userInfo = UserInfo.getUserInfo()
        // A loaded record with flag 0 is not edited: a new UserInfo with flag 1 replaces it and is
        // inserted on save.
        if (userInfo != null && userInfo!!.flag == 0) {
            userInfo = UserInfo()
            userInfo!!.flag = 1
            isUpdate = false
        } else {
            // Only a non-empty stored value is copied into the field; null or "" leaves the field
            // as the layout defines it.
            if (!(userInfo?.advantage == null || userInfo?.advantage!!.length == 0)) {
                et_personal_info_advantage.setText(userInfo?.advantage)
            }
        }
    }

    private fun saveAdvantage() {
        userInfo!!.advantage = et_personal_info_advantage.text.toString()
        // An empty field shows the 请输入优势特长 prompt and keeps the screen open without writing
        // anything.
        if (userInfo!!.advantage == null || userInfo!!.advantage!!.length == 0) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("请输入优势特长！").addAction("确认", DismissListener).show()
        } else {
            if (isUpdate) {
                userInfo!!.update(userInfo!!.id)
            } else {
                userInfo!!.save()
            }
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_advantage
    }
}
