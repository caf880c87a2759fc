/*
 * Shows the stored user profile as a summary screen and links each section to its editor screen.
 * init wires the back button and routes every section row to this activity's onClick, which starts
 * the matching screen. onResume reloads UserInfo each time the screen comes back to the front, so
 * entries saved by an editor appear once that editor finishes. The name, portrait, texts and lists
 * are filled only when flag is 1. Tapping a list item opens its editor with the tapped entry under
 * the "data" extra, which ProjectActivity reads to switch into edit mode.
 */
package com.alvalor.mnji.ani.activity.personal

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.adapter.EducationAdapter
import com.alvalor.mnji.ani.adapter.IntentionAdapter
import com.alvalor.mnji.ani.adapter.ProjectExperienceAdapter
import com.alvalor.mnji.ani.adapter.SkillAdapter
import com.alvalor.mnji.ani.adapter.WorkAdapter
import com.alvalor.mnji.ani.entity.UserInfo
import kotlinx.android.synthetic.main.activity_personal_information.*
import org.jetbrains.anko.startActivity
import whwtudl.com.yyds.R

class PersonalInformationActivity : AdActivity(), View.OnClickListener {
    /**
     * Replaced on every onResume; the list click handlers read it when tapped, so they index into
     * the most recently loaded lists.
     */
    var userInfo: UserInfo? = null

    override fun init() {
        topBar.setTitle("个人信息")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // All rows share this activity as their listener; onClick tells them apart by comparing
        // the clicked view with each row field.
        ll_personal_info_base.setOnClickListener(this)
        ll_personal_info_intention.setOnClickListener(this)
        ll_personal_info_education.setOnClickListener(this)
        ll_personal_info_internship.setOnClickListener(this)
        ll_personal_info_work.setOnClickListener(this)
        ll_personal_info_project.setOnClickListener(this)
        ll_personal_info_skill.setOnClickListener(this)
        ll_personal_info_advantage.setOnClickListener(this)
        ll_personal_info_self_evaluation.setOnClickListener(this)
        ll_personal_info_honor.setOnClickListener(this)
        ll_personal_info_works.setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_information

    /**
     * The base info, intention, education, work, project, skill, advantage and self-evaluation
     * rows open their editors with no extra, so those editors start a new entry; the internship,
     * honor and works rows open their screens.
     */
    override fun onClick(view: View?) {
        if (view == ll_personal_info_base) {
            startActivity<BaseInfoActivity>()
        } else if (view == ll_personal_info_intention) {
            startActivity<IntentionActivity>()
        } else if (view == ll_personal_info_education) {
            startActivity<EducationActivity>()
        } else if (view == ll_personal_info_work) {
            startActivity<WorkActivity>()
        } else if (view == ll_personal_info_project) {
            startActivity<ProjectActivity>()
        } else if (view == ll_personal_info_skill) {
            startActivity<SkillActivity>()
        } else if (view == ll_personal_info_advantage) {
            startActivity<AdvantageActivity>()
        } else if (view == ll_personal_info_self_evaluation) {
            startActivity<SelfEvaluationActivity>()
        } else if (view == ll_personal_info_internship) {
            startActivity<InternshipActivity>()
        } else if (view == ll_personal_info_honor) {
            startActivity<HonorActivity>()
        } else if (view == ll_personal_info_works) {
            startActivity<WorksActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loaded here rather than in init so that changes saved by screens started from here show
        // when the user returns.
        userInfo = UserInfo.getUserInfo()
        // The default heading is set first so that an empty stored name, or a flag other than 1,
        // leaves this label rather than an old name.
        tv_personal_info_name.text = "基本信息"
        // flag 1 means the user info has been filled in and saved
        if (userInfo!!.flag == 1) {
            if (!TextUtils.isEmpty(userInfo!!.userName)) {
                tv_personal_info_name.text = userInfo!!.userName
            }
            if (!TextUtils.isEmpty(userInfo!!.portrait)) {
                // The portrait is cropped to a circle; when the portrait is empty, the image view
                // keeps whatever it showed before.
                Glide.with(this).load(userInfo!!.portrait)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(iv_personal_info_portrait)
            }
            // These two are set without a check, so an empty or null value clears the text.
            tv_personal_info_about.text = userInfo!!.personalInfo1
            tv_personal_info_contact.text = userInfo!!.personalInfo2
            // Visibility is only ever set to VISIBLE here; when the value is empty the view keeps
            // its earlier visibility and text.
            if (!userInfo!!.selfEvaluation.isNullOrEmpty()) {
                tv_personal_info_self_evaluation.visibility = View.VISIBLE
                tv_personal_info_self_evaluation.text = userInfo!!.selfEvaluation
            }
            if (!userInfo!!.advantage.isNullOrEmpty()) {
                tv_personal_info_advantage.visibility = View.VISIBLE
                tv_personal_info_advantage.text = userInfo!!.advantage
            }
            // Adapters are rebuilt on every resume from the freshly loaded lists, so a tapped
            // position matches the same list the handler indexes; for example, tapping the third
            // row passes position 2, and intentions[2] is sent as "data".
            val intentionAdapter = IntentionAdapter(userInfo?.intentions)
            intentionAdapter.setOnItemClickListener(OnItemClickListener{ adapter, view, position ->
                startActivity<IntentionActivity>("data" to userInfo!!.intentions[position])
            })
            // A new layout manager is set on each resume together with the new adapter.
            recycler_personal_info_intention.setLayoutManager(LinearLayoutManager(this))
            recycler_personal_info_intention.adapter = intentionAdapter
            val educationAdapter = EducationAdapter(userInfo?.educationals)
            educationAdapter.setOnItemClickListener(OnItemClickListener{ adapter, view, position ->
                startActivity<EducationActivity>("data" to userInfo!!.educationals[position])
            })
            recycler_personal_info_education.setLayoutManager(LinearLayoutManager(this))
            recycler_personal_info_education.adapter = educationAdapter
            val workAdapter = WorkAdapter(userInfo?.works)
            workAdapter.setOnItemClickListener(OnItemClickListener{ adapter, view, position ->
                startActivity<WorkActivity>("data" to userInfo!!.works[position])
            })
            recycler_personal_info_work.setLayoutManager(LinearLayoutManager(this))
            recycler_personal_info_work.adapter = workAdapter
            val projectExperienceAdapter = ProjectExperienceAdapter(userInfo?.projects)
            projectExperienceAdapter.setOnItemClickListener(OnItemClickListener{ adapter, view, position ->
                startActivity<ProjectActivity>("data" to userInfo!!.projects[position])
            })
            recycler_personal_info_project.setLayoutManager(LinearLayoutManager(this))
            recycler_personal_info_project.adapter = projectExperienceAdapter
            // The skill list gets no item click listener, so skills are reached only through the
            // skill row, which opens SkillActivity without data.
            recycler_personal_info_skill.setLayoutManager(LinearLayoutManager(this))
            recycler_personal_info_skill.adapter = SkillAdapter(userInfo?.skills)
        }
    }
}
