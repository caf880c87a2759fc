/*
 * Binds the same record fields as TemplateActivity2, including template2Info1 and template2Info2,
 * but into activity_template3. That layout must therefore define the same view IDs.
 * UserInfo.getUserInfo() is read once per refresh. Its lists go to three vertical lists, and the
 * self-evaluation block is hidden when empty.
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

class TemplateActivity3: BaseTemplateActivity() {

    override fun refreshTemplate() {
        val userInfo = UserInfo.getUserInfo()

        findViewById<TextView>(id.tv_template_name).text = userInfo.userName
        findViewById<TextView>(id.tv_template_info).text = userInfo.template2Info1
        findViewById<TextView>(id.tv_template_contact).text = userInfo.template2Info2
        // Fresh layout managers and adapters are created on every refresh, so earlier adapters are
        // dropped rather than updated.
        findViewById<RecyclerView>(id.recycler_template_educational_bg).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity3)
            adapter = Template1EducationalBgAdapter(userInfo.educationals)
        }
        findViewById<RecyclerView>(id.recycler_template_work).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity3)
            adapter = Template1WorkAdapter(userInfo.works)
        }
        findViewById<RecyclerView>(id.recycler_template_specialty).apply {
            layoutManager = LinearLayoutManager(this@TemplateActivity3)
            adapter = SpecialtyAdapter(userInfo.skills)
        }
        val tvSelfEvaluation = findViewById<TextView>(id.tv_template_self_evaluation)
        // Setting visibility in both branches lets a block hidden earlier come back. Null and
        // empty text both count as missing.
        if(userInfo.selfEvaluation.isNullOrEmpty()) {
            tvSelfEvaluation.visibility = View.GONE
        } else {
            tvSelfEvaluation.text = userInfo.selfEvaluation
            tvSelfEvaluation.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_template3
    }

}
