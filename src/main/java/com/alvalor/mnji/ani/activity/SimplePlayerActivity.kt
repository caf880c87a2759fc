/*
 * Plays one video whose title and url arrive as Intent extras, normally set by the companion start
 * method. init wires the top bar back button and then calls setupPlayer. setupPlayer puts the
 * title on the bar, hands the url to videoPlayer with a TxVideoPlayerController carrying the same
 * title, and starts playback. Back presses are first offered to videoPlayer. onDestroy runs the
 * base teardown and then calls f_2.a().b(), swallowing any exception from it.
 */
package com.alvalor.mnji.ani.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.alvalor.mnji.ani.ad.AdActivity
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.xiao.nicevideoplayer.f_2
import kotlinx.android.synthetic.main.activity_simple_play.*

@SuppressLint("NonConstantResourceId")
class SimplePlayerActivity : AdActivity() {
    private fun setupPlayer() {
        // getStringExtra returns null when an extra is absent, so title and url may both be null
        // here.
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        topBar.setTitle(title)
        videoPlayer.setPlayerType(222)
        videoPlayer.setUp(url, null)
        val controller = TxVideoPlayerController(this)
        controller.setTitle(title)
        videoPlayer.setController(controller)
        videoPlayer.start()
    }

    override fun init() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        setupPlayer()
    }

    override fun getLayoutId(): Int {
        return whwtudl.com.yyds.R.layout.activity_simple_play
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Wrapped in try so an exception here is only printed; super.onDestroy has already run
            // by this point.
            f_2.a().b()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // When videoPlayer.e() is true the press goes to videoPlayer.a() and the activity stays
        // open; otherwise the normal back handling runs.
        if (videoPlayer != null && videoPlayer.e()) {
            videoPlayer.a()
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Puts the "title" and "url" extras that setupPlayer reads back; either may be null.
         */
        fun start(context: Context, title: String?, url: String?) {
            val intent = Intent(context, SimplePlayerActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
