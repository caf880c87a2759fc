/*
 * Screen for creating or editing one work-experience entry. init treats a Work passed in the
 * intent under "data" as an edit and fills the four text fields from it; with no extra, it starts
 * a blank Work in add mode. The save button runs persistWork, which copies and checks company,
 * time, position and content in that order. It stops at the first empty field with a prompt
 * dialog. A new entry is then linked into the user's works and saved before the user record.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.UserInfo
import com.alvalor.mnji.ani.entity.Work

class WorkActivity : AdActivity() {
    private var work: Work? = null
    /**
     * Stays true only when a Work arrived through the intent; decides update versus insert in
     * persistWork.
     */
    private var isEditing: Boolean = true
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("工作经历")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { v: View? -> finish() }

        val btnSave: Button = findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener { persistWork() }

        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            // The cast throws if the "data" extra is some other Serializable type.
            work = serializableExtra as Work
            populateFields()
        } else {
            work = Work()
            isEditing = false
        }
    }


    private fun populateFields() {
        findViewById<EditText>(R.id.et_personal_info_company).setText(work?.company)
        findViewById<EditText>(R.id.et_personal_info_time).setText(work?.time)
        findViewById<EditText>(R.id.et_personal_info_position).setText(work?.position)
        findViewById<EditText>(R.id.et_personal_info_info).setText(work?.info)
    }

    private fun persistWork() {
        // Each field is written to work before its check, so a failed check leaves earlier fields
        // already changed in memory. E.g. company "A" with an empty time sets company, shows the
        // time prompt and saves nothing.
        work?.company = findViewById<EditText>(R.id.et_personal_info_company).text.toString()
        if (TextUtils.isEmpty(work?.company)) {
           QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请输入公司名称！")
                .addAction("确认", CompanyErrorListener)
                .show()
            return
        }

        work?.time = findViewById<EditText>(R.id.et_personal_info_time).text.toString()
        if (TextUtils.isEmpty(work?.time)) {
          QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请输入时间！")
                .addAction("确认", TimeErrorListener)
                .show()
            return
        }

        work?.position = findViewById<EditText>(R.id.et_personal_info_position).text.toString()
        if (TextUtils.isEmpty(work?.position)) {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请输入职位！")
                .addAction("确认", PositionErrorListener)
                .show()
            return
        }

        work?.info = findViewById<EditText>(R.id.et_personal_info_info).text.toString()
        if (TextUtils.isEmpty(work?.info)) {
            QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("请输入工作内容！")
                .addAction("确认", InfoErrorListener)
                .show()
            return
        }

        if (isEditing) { // 编辑操作
            // Edits rewrite the existing row by its id without touching the user record.
            if (work != null) work!!.update(work!!.id)
        } else { // 新增操作
            var userInfo: UserInfo = UserInfo.getUserInfo()
            var isNewUser = false
            // No stored user yet: build one with flag 1 and remember to insert it rather than
            // update it.
            if (userInfo.flag == 0) {
                userInfo = UserInfo()
                userInfo.flag = 1
                isNewUser = true
            }
            userInfo.works.add(work)
            if (work != null) work!!.userInfo = userInfo
            // The work is saved after its userInfo link is set and before the user record is saved
            // or updated.
            if (work != null) work!!.save()
            if (isNewUser) {
                userInfo.save()
            } else {
                userInfo.update(userInfo.id)
            }
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_work
}
