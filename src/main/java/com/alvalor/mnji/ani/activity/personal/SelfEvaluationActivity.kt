/*
 * Screen for entering one free-text self evaluation and storing it on the user record. init loads
 * the current UserInfo, or a fresh one when its flag is 0, and fills the text box from any stored
 * value. The top-bar save button calls persistEvaluation, which rejects empty text with a dialog.
 * Otherwise it updates or saves the record and closes the screen.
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

class SelfEvaluationActivity : AdActivity() {
    /**
     * True when an existing record was loaded; init sets it false when a fresh record has to be
     * built.
     */
    private var isEditing = true
    private lateinit var userInfo: UserInfo
    override fun init() {
        // 初始化 TopBar
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("自我评价")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { v: View? ->
            this@SelfEvaluationActivity.finish()
        }

        // 设置保存按钮
        val btnSave: Button = findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener { v: View? ->
        persistEvaluation()
        }
        userInfo = UserInfo.getUserInfo()
        // flag为0时没有数据,新增个数据进去
        if (userInfo.flag == 0) {
            // The fresh record gets flag 1, the value later init calls compare against to take the
            // edit path.
            userInfo = UserInfo()
            userInfo.flag = 1
            isEditing = false // 标记为新增操作
        } else {
            if (!TextUtils.isEmpty(userInfo.selfEvaluation)) {
                findViewById<EditText>(R.id.et_personal_info_self_evaluation).setText(userInfo.selfEvaluation)
            }
        }
    }

    private fun persistEvaluation() {
        val et: EditText = findViewById<EditText>(R.id.et_personal_info_self_evaluation)
        // 保存数据
        userInfo.selfEvaluation = et.text.toString()
        if (TextUtils.isEmpty(userInfo.selfEvaluation)) {
            val builder: QMUIDialog.MessageDialogBuilder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
                .setMessage("请输入自我评价！")
                .addAction("确认", ConfirmDismissListener)
                .show()
            return
        }

        if (isEditing) { // 编辑操作
            // Editing writes back to the row identified by the loaded record's id; a new record is
            // inserted instead.
            userInfo.update(userInfo.id)
        } else { // 新增操作
            userInfo.save()
        }
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_self_evaluation
}
