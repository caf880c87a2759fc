// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_information (their compiler plugin does not load in the Maven build):
// just the views PersonalInformationActivity uses.
package kotlinx.android.synthetic.main.activity_personal_information

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R

/**
 * Every access here runs findViewById again, while the generated properties kept each view in a
 * cache on the activity after the first lookup.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.ll_personal_info_base: LinearLayout get() = findViewById(R.id.ll_personal_info_base)
val Activity.ll_personal_info_intention: LinearLayout
    get() = findViewById(R.id.ll_personal_info_intention)
val Activity.ll_personal_info_education: LinearLayout
    get() = findViewById(R.id.ll_personal_info_education)
val Activity.ll_personal_info_internship: LinearLayout
    get() = findViewById(R.id.ll_personal_info_internship)
val Activity.ll_personal_info_work: LinearLayout get() = findViewById(R.id.ll_personal_info_work)
val Activity.ll_personal_info_project: LinearLayout
    get() = findViewById(R.id.ll_personal_info_project)
val Activity.ll_personal_info_skill: LinearLayout get() = findViewById(R.id.ll_personal_info_skill)
val Activity.ll_personal_info_advantage: LinearLayout
    get() = findViewById(R.id.ll_personal_info_advantage)
val Activity.ll_personal_info_self_evaluation: LinearLayout
    get() = findViewById(R.id.ll_personal_info_self_evaluation)
val Activity.ll_personal_info_honor: LinearLayout get() = findViewById(R.id.ll_personal_info_honor)
val Activity.ll_personal_info_works: LinearLayout get() = findViewById(R.id.ll_personal_info_works)
val Activity.tv_personal_info_name: TextView get() = findViewById(R.id.tv_personal_info_name)
val Activity.iv_personal_info_portrait: ImageView
    get() = findViewById(R.id.iv_personal_info_portrait)
val Activity.tv_personal_info_about: TextView get() = findViewById(R.id.tv_personal_info_about)
val Activity.tv_personal_info_contact: TextView get() = findViewById(R.id.tv_personal_info_contact)
val Activity.tv_personal_info_self_evaluation: TextView
    get() = findViewById(R.id.tv_personal_info_self_evaluation)
val Activity.tv_personal_info_advantage: TextView
    get() = findViewById(R.id.tv_personal_info_advantage)
val Activity.recycler_personal_info_intention: RecyclerView
    get() = findViewById(R.id.recycler_personal_info_intention)
val Activity.recycler_personal_info_education: RecyclerView
    get() = findViewById(R.id.recycler_personal_info_education)
val Activity.recycler_personal_info_work: RecyclerView
    get() = findViewById(R.id.recycler_personal_info_work)
val Activity.recycler_personal_info_project: RecyclerView
    get() = findViewById(R.id.recycler_personal_info_project)
val Activity.recycler_personal_info_skill: RecyclerView
    get() = findViewById(R.id.recycler_personal_info_skill)
