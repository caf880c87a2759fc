// Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer), which no
// registry serves: shows the title over the picture and a button that toggles full screen.
package com.xiao.nicevideoplayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Only a title and a full-screen toggle; TxVideoPlayerController also has play, pause, seek and
 * time controls.
 */
class TxVideoPlayerController(context: Context) : FrameLayout(context) {
    internal var player: NiceVideoPlayer? = null
    private val title = TextView(context)

    init {
        title.setTextColor(Color.WHITE)
        title.setPadding(24, 24, 24, 24)
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val fullScreen = TextView(context)
        fullScreen.text = "全屏"
        fullScreen.setTextColor(Color.WHITE)
        fullScreen.setPadding(24, 24, 24, 24)
        fullScreen.setOnClickListener { player?.let { if (it.e()) it.a() else it.enterFullScreen() } }
        addView(fullScreen, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setTitle(title: String?) {
        this.title.text = title
    }
}
