// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_project (their compiler plugin does not load in the Maven build):
// just the views ProjectActivity uses.
package kotlinx.android.synthetic.main.activity_personal_project

import android.app.Activity
import android.widget.EditText
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R

/**
 * Each access runs findViewById again; generated ones cached.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.et_personal_info_name: EditText get() = findViewById(R.id.et_personal_info_name)
val Activity.et_personal_info_time: EditText get() = findViewById(R.id.et_personal_info_time)
val Activity.et_personal_info_position: EditText
    get() = findViewById(R.id.et_personal_info_position)
val Activity.et_personal_info_des: EditText get() = findViewById(R.id.et_personal_info_des)
