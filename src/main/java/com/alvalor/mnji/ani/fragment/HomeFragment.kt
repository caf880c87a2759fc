/*
 * Builds the home tab: a feed ad slot, a three-column grid of resume templates, and three buttons.
 * Each click records a target, either a button code in pendingAction (0, 1 or 2) or the tapped
 * template in selectedModel, and then calls refreshFeed instead of starting an activity.
 * openPendingTarget posts to the feed container and launches the recorded screen. A pending button
 * code wins over a selected template, and pendingAction is reset to -1 afterwards. A template's
 * screen is chosen by its index in TemplateData's list: the preview screen, or one of six
 * dedicated template activities.
 */
package com.alvalor.mnji.ani.fragment

import android.content.Intent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.activity.ModelPreviewActivity
import com.alvalor.mnji.ani.activity.MyResumeActivity
import com.alvalor.mnji.ani.activity.TemplateActivity
import com.alvalor.mnji.ani.activity.personal.PersonalInformationActivity
import com.alvalor.mnji.ani.activity.template.TemplateActivity1
import com.alvalor.mnji.ani.activity.template.TemplateActivity2
import com.alvalor.mnji.ani.activity.template.TemplateActivity3
import com.alvalor.mnji.ani.activity.template.TemplateActivity4
import com.alvalor.mnji.ani.activity.template.TemplateActivity5
import com.alvalor.mnji.ani.activity.template.TemplateActivity6
import com.alvalor.mnji.ani.ad.AdFragment
import com.alvalor.mnji.ani.adapter.TemplateAdapter
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import com.alvalor.mnji.ani.util.GridSpaceItemDecoration
import com.alvalor.mnji.ani.util.TemplateData

class HomeFragment : AdFragment() {
    /**
     * openPendingTarget never sets this back to null, so after a template opens it stays set and
     * is used again whenever no button code is pending.
     */
    private var selectedModel: ResumeTemplateModel? = null
    // -1 表示没有待处理的按钮操作
    private var pendingAction = -1

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initData() {
        // 加载信息流广告
        loadFeedAd(requireView().findViewById(R.id.fl_feed))

        val adapter = TemplateAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_template).layoutManager =
            GridLayoutManager(mContext, 3)
        // Column count 3 plus 12 dp and 16 dp, each converted to pixels with mDisplayContext.
        requireView().findViewById<RecyclerView>(R.id.recycler_template).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                QMUIDisplayHelper.dp2px(mDisplayContext, 12),
                QMUIDisplayHelper.dp2px(mDisplayContext, 16)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_template).adapter = adapter
        // Fills the adapter on the view's queue after initData returns; this is the same list that
        // openPendingTarget later searches with indexOf.
        requireView().findViewById<RecyclerView>(R.id.recycler_template).post(TemplateAdapterLoader(adapter))
        // Either branch stores the tapped template and calls refreshFeed. The position itself is
        // not kept, since openPendingTarget recovers it through indexOf.
        adapter.setOnItemClickListener { _, _, position ->
            if (position >= 8) {
                selectedModel = adapter.getItem(position)
                refreshFeed()
            } else {
                selectedModel = adapter.getItem(position)
                refreshFeed()
            }
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ivAddResume).setOnClickListener {
            // Codes 0, 1 and 2 map to PersonalInformationActivity, MyResumeActivity and
            // TemplateActivity in openPendingTarget.
            pendingAction = 0
            refreshFeed()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.ivMyResume).setOnClickListener {
            pendingAction = 1
            refreshFeed()
        }
        requireView().findViewById<QMUIAlphaTextView>(R.id.qtv_more).setOnClickListener {
            pendingAction = 2
            refreshFeed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun openPendingTarget() {
        // All the work runs inside a post on fl_feed, so pendingAction and selectedModel are read,
        // and pendingAction reset, when that runnable executes rather than at call time.
        requireView().findViewById<FrameLayout>(R.id.fl_feed).post {
            if (pendingAction != -1) {
                if (pendingAction == 0) {
                    startActivity(Intent(requireActivity(), PersonalInformationActivity::class.java))
                } else if (pendingAction == 1) {
                    startActivity(Intent(requireActivity(), MyResumeActivity::class.java))
                } else if (pendingAction == 2) {
                    startActivity(Intent(requireActivity(), TemplateActivity::class.java))
                }
            } else if (selectedModel != null) {
                // indexOf compares with equals and returns -1 when the model is absent. That -1 is
                // below 8, so the preview screen opens.
                val modelIndex = TemplateData.DataHolder.getTemplates().indexOf(selectedModel)
                // For example, index 3 opens ModelPreviewActivity with templateImgRes under
                // "modelType", index 10 opens TemplateActivity3, and any index above 13 falls back
                // to the preview screen.
                if (modelIndex < 8) {
                    startActivity(
                        Intent(requireActivity(), ModelPreviewActivity::class.java)
                            .putExtra("modelType", selectedModel!!.templateImgRes)
                            .putExtra("Template", selectedModel)
                    )
                } else {
                    // 第 8 至 13 个模板分别打开对应的 TemplateActivity
                    when (modelIndex) {
                        8 -> startActivity(
                            Intent(requireActivity(), TemplateActivity1::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        9 -> startActivity(
                            Intent(requireActivity(), TemplateActivity2::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        10 -> startActivity(
                            Intent(requireActivity(), TemplateActivity3::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        11 -> startActivity(
                            Intent(requireActivity(), TemplateActivity4::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        12 -> startActivity(
                            Intent(requireActivity(), TemplateActivity5::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        13 -> startActivity(
                            Intent(requireActivity(), TemplateActivity6::class.java)
                                .putExtra("Template", selectedModel)
                        )

                        else -> startActivity(
                            Intent(requireActivity(), ModelPreviewActivity::class.java)
                                .putExtra("modelType", selectedModel!!.templateImgRes)
                                .putExtra("Template", selectedModel)
                        )
                    }
                }
            }
            // The reset runs whichever branch was taken, so a button code is used once;
            // selectedModel is left unchanged.
            pendingAction = -1
        }
    }

    private class TemplateAdapterLoader(private val adapter: TemplateAdapter) : Runnable {
        override fun run() {
            // Supplies the full template list, so adapter positions match the indexes that
            // openPendingTarget routes on.
            adapter.setNewInstance(TemplateData.DataHolder.getTemplates())
        }
    }
}
