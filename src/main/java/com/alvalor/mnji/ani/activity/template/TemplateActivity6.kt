/*
 * Fills a resume layout from the single UserInfo returned by UserInfo.getUserInfo(), by overriding
 * the two hooks of BaseTemplateActivity: getLayoutId supplies the layout and refreshTemplate
 * copies data into its views. Plain profile fields go straight into text views. The first
 * intention and the first educational entry, when present, fill the salary, work-age, address and
 * education views. The educational, work and skill lists each get a vertical list with its own
 * adapter.
 */
package com.alvalor.mnji.ani.activity.template

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.alvalor.mnji.ani.adapter.SpecialtyAdapter
import com.alvalor.mnji.ani.adapter.Template1EducationalBgAdapter
import com.alvalor.mnji.ani.adapter.Template1WorkAdapter
import com.alvalor.mnji.ani.entity.UserInfo
import kotlinx.android.synthetic.main.activity_template6.*
import whwtudl.com.yyds.R

class TemplateActivity6 : BaseTemplateActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_template6
    }

    override fun refreshTemplate() {
        val userInfo = UserInfo.getUserInfo()
        tv_template_name.text = userInfo.userName
        tv_template_position.text = userInfo.template4Info1
        // The portrait is loaded, circle-cropped, only when it is non-empty; otherwise the image
        // view keeps whatever it already showed.
        if(!userInfo.portrait.isNullOrEmpty()){
            Glide.with(this).load(userInfo.portrait).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(iv_template_portrait)
        }
        tv_template_name1.text = userInfo.userName
        tv_template_sex.text = userInfo.sex
        tv_template_native_place.text = userInfo.nativePlace
        tv_template_age.text = userInfo.userAge
        tv_template_tel.text = userInfo.tel
        tv_template_email.text = userInfo.email

        // Only the first intention is shown. With an empty list these three views keep their
        // earlier text rather than being cleared.
        if(userInfo.intentions.size > 0){
            tv_template_salary.text = userInfo.intentions[0].salary
            tv_template_work_age.text = userInfo.intentions[0].workYear
            tv_template_addr.text = userInfo.intentions[0].workAddr
        }
        if(userInfo.educationals.size > 0){
            tv_template_education.text = userInfo.educationals[0].education
        }
        // Each call builds new layout managers and adapters, so a repeated refresh replaces the
        // lists instead of updating them.
        recycler_template_educational_bg.layoutManager = LinearLayoutManager(this)
        recycler_template_educational_bg.adapter = Template1EducationalBgAdapter(userInfo.educationals)

        recycler_template_work.layoutManager = LinearLayoutManager(this)
        recycler_template_work.adapter = Template1WorkAdapter(userInfo.works)

        recycler_template_specialty.layoutManager = LinearLayoutManager(this)
        recycler_template_specialty.adapter = SpecialtyAdapter(userInfo.skills)

        // A null or empty advantage hides the view. Otherwise the view is set visible again,
        // because an earlier call may have hidden it.
        if(userInfo.advantage.isNullOrEmpty()){
            tv_template_advantage.visibility = View.GONE
        }else{
            tv_template_advantage.text = userInfo.advantage
            tv_template_advantage.visibility = View.VISIBLE
        }
    }
}
