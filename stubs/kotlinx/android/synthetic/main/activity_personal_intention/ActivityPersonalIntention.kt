// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_intention (their compiler plugin does not load in the Maven build):
// just the views IntentionActivity uses.
package kotlinx.android.synthetic.main.activity_personal_intention

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R

/**
 * Each access runs findViewById anew; the generated properties cached the view.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.et_personal_info_occupation: EditText
    get() = findViewById(R.id.et_personal_info_occupation)
val Activity.et_personal_info_position: EditText
    get() = findViewById(R.id.et_personal_info_position)
val Activity.et_personal_info_work_addr: TextView
    get() = findViewById(R.id.et_personal_info_work_addr)
val Activity.et_personal_info_work_year: TextView
    get() = findViewById(R.id.et_personal_info_work_year)
val Activity.et_personal_info_salary: TextView get() = findViewById(R.id.et_personal_info_salary)
