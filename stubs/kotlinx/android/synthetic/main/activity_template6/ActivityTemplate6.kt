// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_template6 (their compiler plugin does not load in the Maven build):
// just the views TemplateActivity6 uses.
package kotlinx.android.synthetic.main.activity_template6

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import whwtudl.com.yyds.R

/**
 * Each access runs findViewById anew, while the generated properties cached every view on the
 * activity after its first lookup.
 */
val Activity.tv_template_name: TextView get() = findViewById(R.id.tv_template_name)
val Activity.tv_template_position: TextView get() = findViewById(R.id.tv_template_position)
val Activity.iv_template_portrait: ImageView get() = findViewById(R.id.iv_template_portrait)
val Activity.tv_template_name1: TextView get() = findViewById(R.id.tv_template_name1)
val Activity.tv_template_sex: TextView get() = findViewById(R.id.tv_template_sex)
val Activity.tv_template_native_place: TextView get() = findViewById(R.id.tv_template_native_place)
val Activity.tv_template_age: TextView get() = findViewById(R.id.tv_template_age)
val Activity.tv_template_tel: TextView get() = findViewById(R.id.tv_template_tel)
val Activity.tv_template_email: TextView get() = findViewById(R.id.tv_template_email)
val Activity.tv_template_salary: TextView get() = findViewById(R.id.tv_template_salary)
val Activity.tv_template_work_age: TextView get() = findViewById(R.id.tv_template_work_age)
val Activity.tv_template_addr: TextView get() = findViewById(R.id.tv_template_addr)
val Activity.tv_template_education: TextView get() = findViewById(R.id.tv_template_education)
val Activity.recycler_template_educational_bg: RecyclerView
    get() = findViewById(R.id.recycler_template_educational_bg)
val Activity.recycler_template_work: RecyclerView get() = findViewById(R.id.recycler_template_work)
val Activity.recycler_template_specialty: RecyclerView
    get() = findViewById(R.id.recycler_template_specialty)
val Activity.tv_template_advantage: TextView get() = findViewById(R.id.tv_template_advantage)
