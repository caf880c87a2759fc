// Stand-in for the synthetic view properties that the Kotlin Android Extensions generated for
// layout activity_simple_play (their compiler plugin does not load in the Maven build):
// just the views SimplePlayerActivity uses.
package kotlinx.android.synthetic.main.activity_simple_play

import android.app.Activity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xiao.nicevideoplayer.NiceVideoPlayer
import whwtudl.com.yyds.R

/**
 * Not cached, unlike the generated property.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.videoPlayer: NiceVideoPlayer get() = findViewById(R.id.videoPlayer)
