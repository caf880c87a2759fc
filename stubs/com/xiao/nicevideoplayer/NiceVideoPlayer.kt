// Stand-in for NiceVideoPlayer's player view (com.xiao.nicevideoplayer), which no registry serves:
// plays a URL through android.media.MediaPlayer on a SurfaceView.
package com.xiao.nicevideoplayer

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.IOException

/**
 * Draws on a SurfaceView, where NiceVideoPlayer draws on a TextureView.
 */
class NiceVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SurfaceHolder.Callback {
    /** Holds the picture and the controller; it moves into the window's content in full screen. */
    private val container = FrameLayout(context)
    private var url: String? = null
    private var headers: Map<String, String>? = null
    private var controller: TxVideoPlayerController? = null
    private var mediaPlayer: MediaPlayer? = null
    /** The surface's holder while the surface exists. */
    private var surfaceHolder: SurfaceHolder? = null
    private var fullScreen = false

    init {
        container.setBackgroundColor(Color.BLACK)
        val surfaceView = SurfaceView(context)
        container.addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Only MediaPlayer playback exists here, so every type plays through it. */
    fun setPlayerType(playerType: Int) {}

    fun setUp(url: String?, headers: Map<String, String>?) {
        this.url = url
        this.headers = headers
    }

    fun setController(controller: TxVideoPlayerController) {
        this.controller?.let { container.removeView(it) }
        this.controller = controller
        controller.player = this
        container.addView(controller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Opens the URL set up and plays it once prepared; this becomes f_2's current player. */
    fun start() {
        mediaPlayer?.release()
        val player = MediaPlayer()
        mediaPlayer = player
        f_2.current = this
        player.setOnPreparedListener { it.start() }
        player.setDisplay(surfaceHolder)
        try {
            player.setDataSource(context, Uri.parse(url), headers)
            player.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /** Releases the current playback. */
    fun G() {
        a()
        mediaPlayer?.release()
        mediaPlayer = null
        if (f_2.current == this) f_2.current = null
    }

    /** Whether the player fills the window. */
    fun e(): Boolean = fullScreen

    /** Fills the window's content area with the picture and the controller. */
    fun enterFullScreen() {
        // Unlike NiceVideoPlayer, which also hides the action bar and turns the activity to
        // landscape, this only moves the views.
        if (fullScreen) return
        val content = rootView.findViewById<ViewGroup>(android.R.id.content)
        removeView(container)
        content.addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        fullScreen = true
    }

    /** Leaves full screen; returns whether it was full screen. */
    fun a(): Boolean {
        if (!fullScreen) return false
        (container.parent as ViewGroup).removeView(container)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        fullScreen = false
        return true
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        mediaPlayer?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        mediaPlayer?.setDisplay(null)
    }
}
