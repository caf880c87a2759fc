/*
 * Adds or edits one Educational entry through a form and persists it. init reads an Educational
 * from the "data" extra. When one is present, the form is filled from it and saving updates it by
 * id. Otherwise a new Educational is made and saving inserts it under the current UserInfo. The
 * education level field is not typed; it is set through educationPicker, whose e_2.b_2 callback
 * writes the chosen item into the field.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.view.View
import b.a.a.a.d_2
import b.a.a.a.e_2
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.Educational
import com.alvalor.mnji.ani.entity.UserInfo
import kotlinx.android.synthetic.main.activity_personal_education.*

class EducationActivity : AdActivity() {
    // False only for a new entry; saveEducation must then link it to a UserInfo and insert it
    // instead of updating by id.
    private var isUpdate = true
    private var educational: Educational? = null
    private var educationPicker: d_2? = null
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.setTitle("教育经历")
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.addLeftBackImageButton().setOnClickListener(View.OnClickListener { finish() })
        val button = findViewById<QMUITopBarLayout>(R.id.topBar)!!.addRightTextButton("保存", R.id.top_bar_right_text)
        button.setTextColor(Color.BLACK)
        button.setOnClickListener(
            View.OnClickListener { view: View? ->
                saveEducation()
            })
        // A missing extra gives null, which takes the new-entry branch below.
        educational = intent.getSerializableExtra("data") as Educational?
        if (educational != null) {
            fillForm()
        } else {
            educational = Educational()
            isUpdate = false
        }
        // The picker is created before its click binding; bindEducationClick uses a safe call, so
        // a tap on a null picker would do nothing.
        setupEducationPicker()
        bindEducationClick()
    }

    private fun fillForm() {
        et_personal_info_school.setText(educational!!.schoolName)
        et_personal_info_major.setText(educational!!.major)
        et_personal_info_education.text = educational!!.education
        et_personal_info_time.setText(educational!!.time)
        et_personal_info_experience.setText(educational!!.info)
    }

    private fun saveEducation() {
        educational?.schoolName = et_personal_info_school.text.toString()
        // Checks run in the order school, major, education, time. The first empty value shows its
        // prompt and returns, leaving the fields copied so far set in memory but unsaved, with the
        // screen still open. For example, a filled school with an empty major shows 请输入专业 and
        // stops before the education field is read.
        if (educational?.schoolName == null || educational?.schoolName?.length == 0) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("请输入学校名称！").addAction("确认", SchoolNameDismiss).show()
            return
        }
        educational?.major = et_personal_info_major.text.toString()
        if (educational?.major == null || educational?.major!!.length == 0) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("请输入专业！").addAction("确认", MajorDismiss).show()
            return
        }
        educational?.education = et_personal_info_education.text.toString()
        if (educational?.education == null || educational?.education!!.length == 0) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("请选择学历！").addAction("确认", EducationDismiss).show()
            return
        }
        educational?.time = et_personal_info_time.text.toString()
        if (educational?.time == null || educational?.time!!.length == 0) {
            QMUIDialog.MessageDialogBuilder(this).setTitle("提示").setMessage("请输入时间！").addAction("确认", TimeDismiss).show()
            return
        }
        // The experience text is stored without any check, so it may be empty.
        educational?.info = et_personal_info_experience.text.toString()
        if (isUpdate) {
            educational?.update(educational!!.id)
        } else {
            // A current UserInfo with flag 0 is replaced by a new one with flag 1; isNew then
            // makes it be inserted with save instead of updated by id.
            var isNew = false
            var userInfo: UserInfo = UserInfo.getUserInfo()
            if (userInfo.flag == 0) {
                userInfo = UserInfo()
                userInfo.flag = 1
                isNew = true
            }
            // The entry is linked both ways, added to userInfo.educationals and given userInfo as
            // its owner. It is saved before its owner is saved or updated.
            userInfo.educationals.add(educational)
            educational?.userInfo = userInfo
            educational?.save()
            if (isNew) {
                userInfo.save()
            } else {
                userInfo.update(userInfo.id)
            }
        }
        finish()
    }

    private fun bindEducationClick() {
        et_personal_info_education.setOnClickListener(
            View.OnClickListener { v: View? ->
                educationPicker?.j()
            })
    }

    private fun setupEducationPicker() {
        // The picker is given eight education levels, from 小学 to 博士.
        educationPicker = d_2(
            this, arrayOf<String?>(
                "小学",
                "初中",
                "中专",
                "高中",
                "大专",
                "本科",
                "硕士",
                "博士"
            )
        )
        educationPicker!!.z(object : e_2.b_2<String?> {
            override fun a(index: Int, item: String?) {
                // The item passed to this callback becomes the field text, which saveEducation
                // later reads as the education value.
                et_personal_info_education.text = item
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_education
    }
}
