// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_advantage (their compiler plugin does not load in the Maven build):
// just the views AdvantageActivity uses.
package kotlinx.android.synthetic.main.activity_personal_advantage

import android.app.Activity
import android.widget.EditText
import whwtudl.com.yyds.R

/**
 * Found anew on every access.
 */
val Activity.et_personal_info_advantage: EditText
    get() = findViewById(R.id.et_personal_info_advantage)
