// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_my_resume (their compiler plugin does not load in the Maven build):
// just the views MyResumeActivity uses.
package kotlinx.android.synthetic.main.activity_my_resume

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R

/**
 * Not cached, unlike generated ones.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.rvMyResume: RecyclerView get() = findViewById(R.id.rvMyResume)
