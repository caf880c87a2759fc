/*
 * Robolectric tests of the saved-resume list, both as MyResumeActivity and as launcher tab 3.
 * store saves two ResumeTemplateModel records, which the list shows newest first. A tap opens the
 * preview or a template screen depending on the record. delete answers the confirmation dialog by
 * its button text, so one test checks removal and the other checks that cancel keeps both.
 */
package com.alvalor.mnji.ani

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvalor.mnji.ani.activity.MyResumeActivity
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import whwtudl.com.yyds.R

@RunWith(RobolectricTestRunner::class)
class MyResumeTest {

    private fun store() {
        ResumeTemplateModel(1, R.mipmap.ic_home_template_01, "简约蓝").save()
        ResumeTemplateModel(7, R.mipmap.ic_main2_model01, "通用简历").save()
    }

    /**
     * Reads the title of every row, so all rows must be bound; two rows fit.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount)
        .map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_item).text.toString() }

    /** Answers the delete dialog of row pos with button. */
    private fun RecyclerView.delete(pos: Int, button: String) {
        tap(pos, R.id.ivDelete)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog names the title of the record at pos; both tests delete row 0, 通用简历.
        assertTrue(dialog.view("确定删除通用简历？")!!.isShown)
        dialog.view(button)!!.performClick()
        idle()
    }

    @Test
    fun activityListsNewestFirstReopensAndDeletes() {
        store()
        val a = start(MyResumeActivity::class.java).also { idle() }
        val list = a.findViewById<RecyclerView>(R.id.rvMyResume)
        assertEquals(listOf("通用简历", "简约蓝"), list.titles())
        list.tap(0)
        val preview = a.next()!!
        assertEquals("ModelPreviewActivity", preview.screen())
        // Record 7 opens the preview with its image id as modelType, while record 1 opens
        // TemplateActivity1 directly.
        assertEquals(R.mipmap.ic_main2_model01, preview.getIntExtra("modelType", 0))
        assertEquals(7L, preview.template().templateId)
        list.tap(1)
        assertEquals("template.TemplateActivity1", a.next()!!.screen())

        list.delete(0, "确定")
        assertEquals(listOf("简约蓝"), list.titles())
        // The deletion also removes the record from the store, not only the row.
        assertEquals(listOf(1L), records().map { it.templateId })
    }

    @Test
    fun tabShowsEmptyViewRereadsOnResumeAndCancelKeeps() {
        val tab = launcher(3)
        val list = tab.findViewById<RecyclerView>(R.id.rvMyResume)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        assertTrue(adapter.hasEmptyView() && adapter.emptyLayout!!.isShown)

        store()
        val pager = tab.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 2 // keeps this tab's view, pauses it
        idle()
        // Coming back to tab 3 resumes it, which rereads the records saved while it was away.
        pager.currentItem = 3
        idle()
        assertEquals(listOf("通用简历", "简约蓝"), list.titles())
        list.tap(1)
        assertEquals("template.TemplateActivity1", tab.next()!!.screen())

        list.delete(0, "取消")
        assertEquals(2, records().size)
        assertEquals(2, list.adapter!!.itemCount)

        // Both buttons open the personal information screen.
        for (button in listOf(R.id.qib1, R.id.iv)) {
            tab.findViewById<View>(button).performClick()
            idle()
            assertEquals("personal.PersonalInformationActivity", tab.next()!!.screen())
        }
    }
}
