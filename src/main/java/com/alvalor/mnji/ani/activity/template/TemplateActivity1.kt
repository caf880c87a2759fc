/*
 * Fills a résumé-style screen from the user record that UserInfo.getUserInfo() returns.
 * refreshTemplate reads that record once, then sets text fields, a round portrait, three vertical
 * lists and an optional advantage block. Alongside BaseTemplateActivity, this class supplies only
 * the layout, through getLayoutId, and this binding. Every view ID looked up here must exist in
 * activity_template1, because findViewById gives null for a missing ID and the assignments would
 * then fail.
 */
package com.alvalor.mnji.ani.activity.template

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import whwtudl.com.yyds.R.id
import com.alvalor.mnji.ani.adapter.SpecialtyAdapter
import com.alvalor.mnji.ani.adapter.Template1EducationalBgAdapter
import com.alvalor.mnji.ani.adapter.Template1WorkAdapter
import com.alvalor.mnji.ani.entity.UserInfo
import whwtudl.com.yyds.R

class TemplateActivity1: BaseTemplateActivity() {

    override fun refreshTemplate() {
        val userInfo = UserInfo.getUserInfo()
        // template1Info1 fills the main heading, while userName goes to the separate
        // tv_template_name1 field below.
        findViewById<TextView>(id.tv_template_name).text = userInfo.template1Info1
        // The portrait loads only when a non-empty value is present; otherwise the image view
        // keeps what the layout gives it. Glide loads it asynchronously and crops it to a circle.
        if (!userInfo.portrait.isNullOrEmpty()) {
            Glide.with(this)
                .load(userInfo.portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(id.iv_template_portrait))
        }
        findViewById<TextView>(id.tv_template_name1).text = userInfo.userName
        findViewById<TextView>(id.tv_template_sex).text = userInfo.sex
        findViewById<TextView>(id.tv_template_native_place).text = userInfo.nativePlace
        findViewById<TextView>(id.tv_template_age).text = userInfo.userAge
        findViewById<TextView>(id.tv_template_tel).text = userInfo.tel
        findViewById<TextView>(id.tv_template_email).text = userInfo.email
        // Only the first intention entry is shown. With an empty list these four fields are
        // skipped and keep their layout text.
        if(userInfo.intentions.size>0) {
            findViewById<TextView>(id.tv_template_salary).text = userInfo.intentions[0].salary
            findViewById<TextView>(id.tv_template_work_age).text = userInfo.intentions[0].workYear
            findViewById<TextView>(id.tv_template_addr).text = userInfo.intentions[0].workAddr
            findViewById<TextView>(id.tv_template_position).text = userInfo.intentions[0].position
        }
        // The first entry's education fills the summary field, and the whole list also feeds the
        // background list below.
        if(userInfo.educationals.size>0) {
            findViewById<TextView>(id.tv_template_education).text = userInfo.educationals[0].education
        }
        // Each call creates a new layout manager and adapter for all three lists, so a repeated
        // refresh replaces the old adapters.
        findViewById<RecyclerView>(id.recycler_template_educational_bg).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity1)
            adapter = Template1EducationalBgAdapter(userInfo.educationals)
        }
        findViewById<RecyclerView>(id.recycler_template_work).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity1)
            adapter = Template1WorkAdapter(userInfo.works)
        }
        findViewById<RecyclerView>(id.recycler_template_specialty).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity1)
            adapter = SpecialtyAdapter(userInfo.skills)
        }

        val tvAdvantage = findViewById<TextView>(id.tv_template_advantage)
        // Both branches set visibility, so a block hidden by an earlier refresh reappears once
        // advantage has text. Null and empty text both hide it.
        if(userInfo.advantage.isNullOrEmpty()) {
            tvAdvantage.visibility = View.GONE
        } else {
            tvAdvantage.text = userInfo.advantage
            tvAdvantage.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template1
    }

}
