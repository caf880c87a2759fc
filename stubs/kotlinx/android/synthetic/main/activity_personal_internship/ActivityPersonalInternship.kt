// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_personal_internship (their compiler plugin does not load in the Maven build):
// just the views InternshipActivity uses.
package kotlinx.android.synthetic.main.activity_personal_internship

import android.app.Activity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R

/**
 * Found anew on every access.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
