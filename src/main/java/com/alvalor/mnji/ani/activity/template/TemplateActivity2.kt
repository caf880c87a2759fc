/*
 * Binds a simpler résumé layout from UserInfo.getUserInfo(). userName, template2Info1 and
 * template2Info2 go into text fields. The education, work and skill lists feed three vertical
 * lists, and a self-evaluation block appears only when it has text. No portrait, intention or
 * advantage field is read, so those parts of the user record never reach this screen.
 */
package com.alvalor.mnji.ani.activity.template

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import whwtudl.com.yyds.R.id
import com.alvalor.mnji.ani.adapter.SpecialtyAdapter
import com.alvalor.mnji.ani.adapter.Template1EducationalBgAdapter
import com.alvalor.mnji.ani.adapter.Template1WorkAdapter
import com.alvalor.mnji.ani.entity.UserInfo
import whwtudl.com.yyds.R

class TemplateActivity2: BaseTemplateActivity() {

    override fun refreshTemplate() {
        val userInfo = UserInfo.getUserInfo()
        findViewById<TextView>(id.tv_template_name).text = userInfo.userName
        findViewById<TextView>(id.tv_template_info).text = userInfo.template2Info1
        findViewById<TextView>(id.tv_template_contact).text = userInfo.template2Info2
        // Each refresh builds a new LinearLayoutManager and adapter for every list, replacing any
        // adapter set by an earlier call.
        findViewById<RecyclerView>(id.recycler_template_educational_bg).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity2)
            adapter = Template1EducationalBgAdapter(userInfo.educationals)
        }
        findViewById<RecyclerView>(id.recycler_template_work).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity2)
            adapter = Template1WorkAdapter(userInfo.works)
        }
        findViewById<RecyclerView>(id.recycler_template_specialty).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity2)
            adapter = SpecialtyAdapter(userInfo.skills)
        }
        val tvSelfEvaluation = findViewById<TextView>(id.tv_template_self_evaluation)
        // Visibility is set in both branches, so a block hidden by an earlier call returns once
        // selfEvaluation is filled. Null and empty text both hide it.
        if(userInfo.selfEvaluation.isNullOrEmpty()) {
            tvSelfEvaluation.visibility = View.GONE
        } else {
            tvSelfEvaluation.text = userInfo.selfEvaluation
            tvSelfEvaluation.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template2
    }

}
