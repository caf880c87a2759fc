// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_adapter_test_ui (their compiler plugin does not load in the Maven build):
// just the views OssVideosActivity uses.
package kotlinx.android.synthetic.main.activity_adapter_test_ui

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xiao.nicevideoplayer.NiceVideoPlayer
import whwtudl.com.yyds.R

/**
 * Looked up on each access, not cached.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.rvPlayer: RecyclerView get() = findViewById(R.id.rvPlayer)
val Activity.videoPlayer: NiceVideoPlayer get() = findViewById(R.id.videoPlayer)
