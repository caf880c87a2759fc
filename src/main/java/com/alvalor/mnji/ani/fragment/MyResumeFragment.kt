/*
 * Shows the user's saved resumes from the LitePal database in a three-column grid, opens each one
 * in the screen for its template, and deletes rows after a confirmation dialog. initViews wires
 * the header buttons, the adapter listeners and the RecyclerView, then posts the first load, and
 * onResume reloads so the grid reflects database changes. The header buttons do not open their
 * page directly: they set pendingAction and refresh the feed ad, and openPendingTarget later
 * starts the page and clears the flag. mClickItem carries the tapped row from the item listeners
 * into the activity extras and the delete dialog.
 */
package com.alvalor.mnji.ani.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.activity.ModelPreviewActivity
import com.alvalor.mnji.ani.activity.personal.PersonalInformationActivity
import com.alvalor.mnji.ani.activity.template.TemplateActivity1
import com.alvalor.mnji.ani.activity.template.TemplateActivity2
import com.alvalor.mnji.ani.activity.template.TemplateActivity3
import com.alvalor.mnji.ani.activity.template.TemplateActivity4
import com.alvalor.mnji.ani.activity.template.TemplateActivity5
import com.alvalor.mnji.ani.activity.template.TemplateActivity6
import com.alvalor.mnji.ani.ad.AdFragment
import com.alvalor.mnji.ani.adapter.MyResumeAdapter
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import com.alvalor.mnji.ani.util.GridSpaceItemDecoration

import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.LitePal

class MyResumeFragment : AdFragment() {
    private lateinit var mMyResumeAdapter: MyResumeAdapter
    /**
     * The last tapped row. It is set before each navigation or delete dialog, and read again when
     * the dialog's confirm action runs.
     */
    private lateinit var mClickItem: ResumeTemplateModel
    // -1 means nothing pending; 0 opens the personal information page
    private var pendingAction = -1

    override fun getLayoutId() = R.layout.fragment_my_resume
    
    /**
     * The adapter shows this placeholder instead of rows when its list is empty. MATCH_PARENT
     * makes it fill the grid's area, with the icon centered and scaled down if needed.
     */
    private fun createEmptyView(): View {
        val emptyView = ImageView(mContext).apply {
            setImageResource(R.mipmap.icon_empty_tool)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return emptyView
    }
    
    private fun loadResumes() {
        // Highest id first, so the most recently inserted resume heads the grid.
        val resumes = LitePal.order("id desc").find(ResumeTemplateModel::class.java)
        // Both branches replace the whole list rather than appending. With no rows the adapter
        // holds nothing, and the view from createEmptyView shows.
        if (resumes.isEmpty()) {
            mMyResumeAdapter.setNewInstance(null)
        } else {
            mMyResumeAdapter.setNewInstance(resumes)
        }
    }

    override fun initViews() {
        loadFeedAd(requireView().findViewById<FrameLayout>(R.id.flfeed))
        
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib1).setOnClickListener {
            // The click only records the intent and shows an ad. The page opens once
            // openPendingTarget sees pendingAction set to 0.
            pendingAction = 0
            refreshFeed()
        }
        requireView().findViewById<ImageView>(R.id.iv).setOnClickListener {
            pendingAction = 0
            refreshFeed()
        }

        mMyResumeAdapter = MyResumeAdapter()
        mMyResumeAdapter.setEmptyView(createEmptyView())
        mMyResumeAdapter.setOnItemClickListener { _, _, position ->
            mClickItem = mMyResumeAdapter.getItem(position)
            // templateId 1 to 6 each open the matching TemplateActivity, so 4 opens
            // TemplateActivity4. Any other id, such as 0 or 7, goes to ModelPreviewActivity, which
            // also gets templateImgRes under modelType. Every branch passes the row under the key
            // Template.
            when (mClickItem.templateId) {
                1L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity1::class.java, arrayOf("Template" to mClickItem))
                }
                2L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity2::class.java, arrayOf("Template" to mClickItem))
                }
                3L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity3::class.java, arrayOf("Template" to mClickItem))
                }
                4L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity4::class.java, arrayOf("Template" to mClickItem))
                }
                5L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity5::class.java, arrayOf("Template" to mClickItem))
                }
                6L -> {
                    AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity6::class.java, arrayOf("Template" to mClickItem))
                }
                else -> {
                    AnkoInternals.internalStartActivity(requireActivity(), ModelPreviewActivity::class.java, arrayOf("modelType" to mClickItem.templateImgRes, "Template" to mClickItem))
                }
            }
        }

        // Registering ivDelete makes the child-click listener below fire for taps on that view.
        mMyResumeAdapter.addChildClickViewIds(R.id.ivDelete)
        mMyResumeAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelete) {
                mClickItem = mMyResumeAdapter.getItem(position)
                QMUIDialog.MessageDialogBuilder(mContext).apply {
                    setMessage("确定删除${mClickItem.templateTitle}？")
                    addAction("取消", CANCEL_DELETE)
                    // Dismisses first, then removes the row from the database by id and from the
                    // adapter, so the grid changes without a reload.
                    addAction("确定", QMUIDialogAction.ActionListener { dialog, _ ->
                        dialog.dismiss()
                        LitePal.delete(ResumeTemplateModel::class.java, mClickItem.id)
                        mMyResumeAdapter.remove(mClickItem)
                    })
                    show()
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvMyResume).apply {
            // Three columns. The decoration below adds 16dp, converted to pixels for the screen's
            // density.
            layoutManager = GridLayoutManager(mContext, 3)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMyResume).addItemDecoration(
            GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 16), QMUIDisplayHelper.dp2px(mActivity, 16))
        )
        requireView().findViewById<RecyclerView>(R.id.rvMyResume).adapter = mMyResumeAdapter
        
        // Posting defers the first load until the RecyclerView has been attached and laid out.
        // onResume also loads, so on first display the list may be replaced twice with the same
        // query.
        requireView().findViewById<RecyclerView>(R.id.rvMyResume).post {
            loadResumes()
        }
    }

    /**
     * The check runs in a post on the feed container. Value 0 starts PersonalInformationActivity.
     * Every value, handled or not, is reset to -1 afterwards, so the same tap opens the page at
     * most once.
     */
    override fun openPendingTarget() {
        requireView().findViewById<FrameLayout>(R.id.flfeed).post {
            if (pendingAction != -1) {
                when (pendingAction) {
                    0 -> AnkoInternals.internalStartActivity(requireActivity(), PersonalInformationActivity::class.java, arrayOf())
                }
            }
            pendingAction = -1
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up database changes made while another screen was in
        // front.
        loadResumes()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
