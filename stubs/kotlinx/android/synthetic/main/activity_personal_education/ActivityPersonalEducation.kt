// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_education (their compiler plugin does not load in the Maven build):
// just the views EducationActivity uses.
package kotlinx.android.synthetic.main.activity_personal_education

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import whwtudl.com.yyds.R

/**
 * Each access runs findViewById again; generated properties cached it.
 */
val Activity.et_personal_info_school: EditText get() = findViewById(R.id.et_personal_info_school)
val Activity.et_personal_info_major: EditText get() = findViewById(R.id.et_personal_info_major)
val Activity.et_personal_info_education: TextView
    get() = findViewById(R.id.et_personal_info_education)
val Activity.et_personal_info_time: EditText get() = findViewById(R.id.et_personal_info_time)
val Activity.et_personal_info_experience: EditText
    get() = findViewById(R.id.et_personal_info_experience)
