/*
 * Edits one project-experience entry: the entry passed under the "data" extra, or a new one when
 * no extra arrives. init reads the extra, fills the four fields in edit mode and wires the save
 * button to saveProject. saveProject copies each field into projectExperience and stops at the
 * first empty one with a prompt, checking name, time, position and description in that order. Only
 * when all four are filled does it store the entry and finish. An edited entry is updated by its
 * id; a new one is attached to the stored UserInfo, or to a newly created one, and saved.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.ProjectExperience
import com.alvalor.mnji.ani.entity.UserInfo
import kotlinx.android.synthetic.main.activity_personal_project.*
import whwtudl.com.yyds.R

class ProjectActivity : AdActivity() {
    override fun getLayoutId(): Int = R.layout.activity_personal_project
    /**
     * Set in init to either the entry from the extra or a new instance, so it is not null once
     * init has run.
     */
    private var projectExperience: ProjectExperience? = null
    // true when an existing project was passed in to be edited
    private var isEditing = true
    private fun fillFields() {
        et_personal_info_name.setText(projectExperience?.projectName)
        et_personal_info_time.setText(projectExperience?.time)
        et_personal_info_position.setText(projectExperience?.position)
        et_personal_info_des.setText(projectExperience?.info)
    }

    override fun init() {
        topBar.setTitle("项目经验")
        topBar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        val rightText = topBar.addRightTextButton("保存", R.id.top_bar_right_text)
        rightText.setTextColor(Color.BLACK)
        rightText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                saveProject()
            }
        })
        // Edits apply to the object read from the extra; they reach storage only through
        // update(id) in saveProject.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            // The cast expects a ProjectExperience under "data"; any other Serializable would
            // throw here.
            projectExperience = data as ProjectExperience
            fillFields()
        } else {
            projectExperience = ProjectExperience()
            // Only a new entry clears isEditing, which sends saveProject down the insert path.
            isEditing = false
        }
    }

    /**
     * Each field is written into projectExperience just before it is checked, so an early return
     * leaves the earlier fields set on the object but stores nothing; for example, name "A" with
     * an empty time sets the name, shows the time prompt and stays on this screen.
     */
    private fun saveProject() {
        if (projectExperience != null) {
            projectExperience!!.projectName = et_personal_info_name.text.toString()
        }
        if (projectExperience?.projectName.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this@ProjectActivity)
            builder.setTitle("提示")
            builder.setMessage("请输入项目名称！")
            // The only action closes the dialog, leaving the user here to fill in the field.
            builder.addAction("确认", NameDialogDismisser)
            builder.show()
            return
        }
        if (projectExperience != null) {
            projectExperience!!.time = et_personal_info_time.text.toString()
        }
        if (projectExperience?.time.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this@ProjectActivity)
            builder.setTitle("提示")
            builder.setMessage("请输入时间！")
            builder.addAction("确认", TimeDialogDismisser)
            builder.show()
            return
        }
        if (projectExperience != null) {
            projectExperience!!.position = et_personal_info_position.text.toString()
        }
        if (projectExperience?.position.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this@ProjectActivity)
            builder.setTitle("提示")
            builder.setMessage("请输入职位！")
            builder.addAction("确认", PositionDialogDismisser)
            builder.show()
            return
        }
        if (projectExperience != null) {
            projectExperience!!.info = et_personal_info_des.text.toString()
        }
        if (projectExperience?.info.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this@ProjectActivity)
            builder.setTitle("提示")
            builder.setMessage("请输入项目描述！")
            builder.addAction("确认", DescriptionDialogDismisser)
            builder.show()
            return
        }
        if (isEditing) {
            // Writes the edited fields to the stored row with the same id; the owner link is left
            // as it was.
            projectExperience?.update(projectExperience!!.id)
        } else {
            // 1 when a fresh UserInfo was created and has to be inserted instead of updated
            var flagSet = 0
            var userInfo = UserInfo.getUserInfo()
            // A flag of 0 means no profile has been saved yet; the new UserInfo gets flag 1 so
            // PersonalInformationActivity will show it.
            if (userInfo.flag == 0) {
                userInfo = UserInfo()
                userInfo.flag = 1
                flagSet = 1
            }
            // The project is added to the owner's list and also given a back-reference to the
            // owner before either one is saved.
            userInfo.projects.add(projectExperience)
            if (projectExperience != null) {
                projectExperience!!.userInfo = userInfo
            }
            if (projectExperience != null) {
                // The project is saved first, and then its owner is saved when new or updated by
                // id when it already existed.
                projectExperience!!.save()
            }
            if (flagSet == 1) {
                userInfo.save()
            } else {
                userInfo.update(userInfo.id)
            }
        }
        // Reached only after all four checks pass; PersonalInformationActivity reloads in onResume
        // once this screen closes.
        finish()
    }
}
