/*
 * Robolectric tests of ModelPreviewActivity for three Home entries, opened with the same extras
 * the home grid sends. After saveUser they check the rows and views bound from the stored user.
 * They also check that the action button writes one image into the app's save dir, passes it to
 * the media scanner and stores a record of the template. Pausing and resuming must rebind the
 * views from the stored data.
 */
package com.alvalor.mnji.ani

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.alvalor.mnji.ani.activity.ModelPreviewActivity
import com.alvalor.mnji.ani.entity.DbHelper
import com.alvalor.mnji.ani.util.TemplateData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import whwtudl.com.yyds.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModelPreviewTest {

    /** The preview of the Home entry at pos, as HomeFragment opens it. */
    private fun preview(pos: Int): ModelPreviewActivity {
        val entry = TemplateData.DataHolder.getTemplates()[pos]
        return start(ModelPreviewActivity::class.java) { putExtra("modelType", entry.templateImgRes).putExtra("Template", entry) }
            .also { idle() }
    }

    private fun ModelPreviewActivity.rows() = findViewById<RecyclerView>(R.id.recycler_model_preview)

    /**
     * Scrolls and idles first so the row is bound before its holder is looked up.
     */
    private fun RecyclerView.text(pos: Int, id: Int): String {
        scrollToPosition(pos)
        idle()
        return findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun model01ShowsUserAndSavesImage() {
        saveUser()
        val a = preview(0)
        val rows = a.rows()
        assertEquals(12, rows.adapter!!.itemCount)
        assertEquals("姓名：张三", rows.text(0, R.id.tv_name))
        assertEquals(listOf("北大", "清华"), listOf(4, 5).map { rows.text(it, R.id.tv_name) })

        grantStorage()
        a.findViewById<View>(R.id.actionButton).performClick()
        // Runs main-looper tasks due within two seconds, so a save posted with a delay up to that
        // also completes.
        idle(2)
        val image = File(App.getContext().saveDir).listFiles()!!.single()
        assertTrue(image.length() > 100)
        assertEquals(setOf(image.path), ShadowMediaScannerConnection.getSavedPaths())
        // The stored record has templateId 7, not the grid position 0.
        assertEquals(listOf(7L), records().map { it.templateId })
        assertEquals("简历图片已保存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun model08ShowsHeaderAndSkills() {
        saveUser()
        val a = preview(7)
        val rows = a.rows()
        assertEquals(11, rows.adapter!!.itemCount)
        assertEquals("Information", rows.text(0, R.id.tv_title_en))
        assertEquals("毕业学校：北大", rows.text(1, R.id.tv_school))
        assertEquals("•Java", rows.text(8, R.id.tv_item1))
        // the last skill deleted in the editor: its row is rebound blank on return
        DbHelper.skill.forEach { it.delete() }
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(a); callActivityOnResume(a) }
        assertEquals("", rows.text(8, R.id.tv_item1))
    }

    @Test
    fun model09ShowsItsBasicInfoBlock() {
        val user = saveUser()
        val a = preview(14)
        // Entry 14 shows a fixed block instead of list rows, so the list stays empty.
        assertEquals(0, a.rows().adapter!!.itemCount)
        assertTrue(a.findViewById<View>(R.id.ll_model_preview).isShown)
        assertEquals("张三", a.findViewById<TextView>(R.id.tv_name).text.toString())
        assertFalse(a.findViewById<View>(R.id.ll_email).isShown)
        user.email = "z@s.cn"
        user.save()
        // as on each return from 编辑
        repeat(2) { InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(a); callActivityOnResume(a) } }
        assertEquals("开发", a.findViewById<TextView>(R.id.tv_position).text.toString())
        assertTrue(a.findViewById<View>(R.id.ll_email).isShown)
        assertEquals("z@s.cn", a.findViewById<TextView>(R.id.tv_email).text.toString())

        grantStorage()
        a.findViewById<View>(R.id.actionButton).performClick()
        idle(2)
        assertTrue(File(App.getContext().saveDir).listFiles()!!.single().length() > 100)
        // Entry 14 stores templateId 15.
        assertEquals(listOf(15L), records().map { it.templateId })
    }
}
