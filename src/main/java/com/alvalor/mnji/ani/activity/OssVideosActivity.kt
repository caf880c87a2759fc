/*
 * Lists the videos stored under a tag, fetched through OssManager, and plays them one at a time in
 * the embedded player. start passes the tag as the "tag" extra, and init reads it, sets up a
 * one-column list and asks for the files. When the result arrives, it is sorted by leading number
 * and shown, and its first entry is played. Tapping another entry marks it selected and plays it.
 * playCurrent builds the URL from the current item's path and gives the player a new controller on
 * every call.
 */
package com.alvalor.mnji.ani.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvalor.mnji.ani.adapter.CoursePlayListAdapter
import com.alvalor.mnji.ani.util.GridSpaceItemDecoration
import com.alvalor.mnji.ani.util.oss.CoursePlayItem
import com.alvalor.mnji.ani.util.oss.OssCallback
import com.alvalor.mnji.ani.util.oss.OssManager
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.xiao.nicevideoplayer.f_2
import kotlinx.android.synthetic.main.activity_adapter_test_ui.*
import whwtudl.com.yyds.R
import java.util.Collections

class OssVideosActivity : com.alvalor.mnji.ani.ad.AdActivity() {

    /**
     * Callers use this to open the screen; the tag may be null and is passed on unchanged.
     */
    companion object Launcher {
        fun start(context: Context, tag: String?) {
            val intent = Intent(context, OssVideosActivity::class.java)
            intent.putExtra("tag", tag)
            context.startActivity(intent)
        }
    }

    private lateinit var adapter: CoursePlayListAdapter
    /**
     * Overwritten in init by the "tag" extra, which is null when start was given null.
     */
    private var videoTag: String? = ""
    private var selectedIndex = 0
    private var currentFile: CoursePlayItem? = null

    override fun init() {
        videoTag = intent.getStringExtra("tag")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        rvPlayer.layoutManager = GridLayoutManager(this, 1)
        rvPlayer.addItemDecoration(GridSpaceItemDecoration(1, 10, 10))

        adapter = CoursePlayListAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedIndex = position
                currentFile = adapter.getItem(selectedIndex)
                // The adapter's selectedPosition is updated and every row is rebound, so the new
                // selection is drawn.
                adapter.selectedPosition = selectedIndex
                adapter.notifyDataSetChanged()
                playCurrent()
            }
        })
        rvPlayer.adapter = adapter

        loadVideoList()
    }

    private fun loadVideoList() {
        showLoading("正在加载")

        // The callback's UI work is posted with runOnUiThread, so views are only touched on the
        // main thread.
        OssManager.getInstance().listFiles(videoTag, object : OssCallback<List<CoursePlayItem>> {
            override fun onResult(result: List<CoursePlayItem>?) {
                runOnUiThread {
                    hideLoading()
                    // On a null or empty result the loading indicator is still dismissed, but
                    // nothing is listed or played.
                    if (!result.isNullOrEmpty()) {
                        // Sorting before adding makes adapter positions follow the numeric order,
                        // so position 0 holds the lowest number.
                        sortFileList(result)
                        adapter.addData(result)
                        // The first video starts automatically; selectedIndex is still 0 here,
                        // which matches this item.
                        currentFile = adapter.getItem(0)
                        playCurrent()
                    }
                }
            }
        })
    }

    private fun playCurrent() {
        if (videoPlayer != null) {
            videoPlayer.G()
        }
        topBar.setTitle(currentFile?.title)

        val manager = OssManager.getInstance()
        // The playable URL comes from OssManager for the item's path; if currentFile is null, a
        // null path is passed.
        val url = manager.getUrl(currentFile?.path)
        videoPlayer.setPlayerType(222)
        videoPlayer.setUp(url, null)

        val controller = TxVideoPlayerController(this)
        controller.setTitle(currentFile?.title)
        videoPlayer.setController(controller)
        videoPlayer.start()

        // Called here too, so playback started by a tap also ends any loading display.
        hideLoading()
    }

    // Orders files by the number in front of the first dot of their names
    private fun sortFileList(fileList: List<CoursePlayItem>) {
        // Names compare by their number before the first dot. For example, "3.mp4" against
        // "12.mp4" gives 3 < 12, so 3 comes first, whereas text order would put "12" first.
        Collections.sort(fileList, Comparator<CoursePlayItem> { lhs, rhs ->
            val lhsName = lhs.name
            val rhsName = rhs.name
            val lhsParts = lhsName.split(".")
            val rhsParts = rhsName.split(".")
            val lhsNumber = lhsParts[0].toInt()
            val rhsNumber = rhsParts[0].toInt()

            when {
                lhsNumber > rhsNumber -> 1
                lhsNumber < rhsNumber -> -1
                else -> 0
            }
        })
    }

    override fun onDestroy() {
        f_2.a().b()
        super.onDestroy()
    }

    /**
     * When videoPlayer.e() is true, back goes to videoPlayer.a() and the screen stays open;
     * otherwise the default back handling runs.
     */
    override fun doOnBackPressed() {
        if (videoPlayer != null) {
            if (videoPlayer.e()) {
                videoPlayer.a()
            } else {
                super.doOnBackPressed()
            }
        } else {
            super.doOnBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_adapter_test_ui
}
