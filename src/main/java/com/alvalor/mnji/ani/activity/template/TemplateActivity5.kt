/*
 * Binds a résumé layout with a heading, a circular portrait and no personal-detail fields from the
 * record that UserInfo.getUserInfo() returns. template5Info1 and template5Info2 fill the heading
 * texts. The education, work and skill lists feed three vertical lists, and the self-evaluation
 * block appears only when it has text. activity_template5 must define every view ID looked up in
 * refreshTemplate.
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

class TemplateActivity5: BaseTemplateActivity() {

    override fun refreshTemplate() {
        val userInfo = UserInfo.getUserInfo()
        findViewById<TextView>(id.tv_template_name).text = userInfo.template5Info1
        findViewById<TextView>(id.tv_template_info).text = userInfo.template5Info2
        // The portrait loads only when non-empty, cropped to a circle by Glide; otherwise the
        // image view keeps its layout content.
        if (!userInfo.portrait.isNullOrEmpty()) {
            Glide.with(this)
                .load(userInfo.portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(id.iv_template_portrait))
        }
        // Every refresh creates new layout managers and adapters, replacing those from a previous
        // call.
        findViewById<RecyclerView>(id.recycler_template_educational_bg).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity5)
            adapter = Template1EducationalBgAdapter(userInfo.educationals)
        }
        findViewById<RecyclerView>(id.recycler_template_work).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity5)
            adapter = Template1WorkAdapter(userInfo.works)
        }
        findViewById<RecyclerView>(id.recycler_template_specialty).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity5)
            adapter = SpecialtyAdapter(userInfo.skills)
        }
        val tvSelfEvaluation = findViewById<TextView>(id.tv_template_self_evaluation)
        // Both branches set visibility, so a block hidden earlier shows again once selfEvaluation
        // has text. Null and empty hide it.
        if(userInfo.selfEvaluation.isNullOrEmpty()) {
            tvSelfEvaluation.visibility = View.GONE
        } else {
            tvSelfEvaluation.text = userInfo.selfEvaluation
            tvSelfEvaluation.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template5
    }

}
