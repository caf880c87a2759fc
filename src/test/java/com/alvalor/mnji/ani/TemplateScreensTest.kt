/*
 * Exercises the résumé template screens against a user stored in LitePal. saveUser writes the user
 * first and then each entry pointing at it through userInfo. records lists ResumeTemplateModel
 * rows newest first, and grantStorage grants MANAGE_EXTERNAL_STORAGE through the application's
 * shadow. The first test covers display, the refresh after an edit, the permission gate on
 * sharing, the single record kept across repeated shares and the share button hidden by scrolling.
 * The second only checks that each of the six template screens opens and shows the name.
 */
package com.alvalor.mnji.ani

import android.content.Intent
import android.net.Uri
import android.view.*
import android.widget.*
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alvalor.mnji.ani.activity.template.*
import com.alvalor.mnji.ani.entity.*
import com.alvalor.mnji.ani.util.TemplateData
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whwtudl.com.yyds.R
import java.io.File

/** A user saved as the editors save one: the user, then its entries linked to it. */
internal fun saveUser(): UserInfo {
    val user = UserInfo().apply { userName = "张三"; userNameS = "zhang san"; tel = "138"; advantage = "认真"; flag = 1 }
    // The user is saved before any entry so that every entry links to a user already in the
    // database.
    user.save()
    Intention().apply { position = "开发"; salary = "5k-6k"; userInfo = user }.save()
    // Two educations, one work and one skill give the row counts 2, 1, 1 checked in the first
    // test.
    for (school in listOf("北大", "清华")) Educational().apply { schoolName = school; time = "2015"; userInfo = user }.save()
    Work().apply { company = "某公司"; time = "2019"; userInfo = user }.save()
    Skill().apply { itemSkill = "•Java"; userInfo = user }.save()
    return user
}

/**
 * Ordered by id descending, so the newest record comes first.
 */
internal fun records() = LitePal.order("id desc").find(ResumeTemplateModel::class.java)

internal fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")

@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {

    @Test
    fun templateShowsUserEditsAndSharesIntoOneRecord() {
        val user = saveUser()
        // The first template is passed under the extra key "Template"; the share check below
        // expects its record to carry templateId 1.
        val entry = TemplateData.getTemplates()[0]
        val screen = Robolectric.buildActivity(TemplateActivity1::class.java,
            Intent(RuntimeEnvironment.getApplication(), TemplateActivity1::class.java).putExtra("Template", entry)).setup()
        val a = screen.get()
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        fun rows(id: Int) = a.findViewById<RecyclerView>(id).adapter!!.itemCount
        // The name line is userName and userNameS joined by one space.
        assertEquals("张三 zhang san", text(R.id.tv_template_name))
        assertEquals("5k-6k", text(R.id.tv_template_salary))
        assertEquals(listOf(2, 1, 1), listOf(R.id.recycler_template_educational_bg, R.id.recycler_template_work,
            R.id.recycler_template_specialty).map(::rows))

        a.findViewById<View>(R.id.top_bar_right_text).performClick()
        assertEquals("personal.PersonalInformationActivity", a.next()!!.screen())
        user.userName = "李四"
        user.save()
        // Pausing and resuming is enough for the renamed user to show, without recreating the
        // activity.
        screen.pause().resume()
        assertEquals("李四 zhang san", text(R.id.tv_template_name))

        // Without the permission it is asked for and nothing is made.
        val share = a.findViewById<View>(R.id.floatBtn_share)
        share.performClick()
        // Running the main looper's queue lets anything the click posts take place before the
        // started intent is read.
        idle()
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", a.next()!!.action)
        assertTrue(records().isEmpty())

        grantStorage()
        // Sharing twice still leaves exactly one record with templateId 1, so a repeated share of
        // the same template adds no row.
        repeat(2) {
            share.performClick()
            idle()
            val chooser = a.next()!!
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the send intent. Its EXTRA_STREAM is a content Uri whose last
            // segment names the image file in saveDir, and a length over 100 bytes shows the image
            // was really written.
            val image = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("content", image.scheme)
            assertTrue(File(App.getContext().saveDir, image.lastPathSegment!!).length() > 100)
            assertEquals(listOf(1L), records().map { it.templateId })
        }

        // Past 200 px of scroll the share button hides; at the top it comes back.
        val scroll = a.findViewById<NestedScrollView>(R.id.nested_sv_template)
        // A 5000 px tall child makes the content taller than the view, so scrollTo can reach 300.
        scroll.getChildAt(0).minimumHeight = 5000
        // 300 hides the button. Returning to 100, below the 200 px mark, still leaves it hidden,
        // and only 0 shows it again.
        for ((y, shown) in listOf(300 to false, 100 to false, 0 to true)) {
            // Layout is redone and the queue run before each scroll, so the new height is in
            // effect.
            scroll.requestLayout()
            idle()
            scroll.scrollTo(0, y)
            idle(1)
            assertEquals(shown, share.isShown)
        }
    }

    @Test
    fun eachTemplateScreenShowsTheUser() {
        saveUser()
        val screens = listOf(TemplateActivity1::class.java, TemplateActivity2::class.java, TemplateActivity3::class.java,
            TemplateActivity4::class.java, TemplateActivity5::class.java, TemplateActivity6::class.java)
        // Screen i gets template i, so this list must follow the order of
        // TemplateData.getTemplates().
        for ((i, cls) in screens.withIndex()) {
            val a = start(cls) { putExtra("Template", TemplateData.getTemplates()[i]) }
            // startsWith accepts whatever follows the name, such as the " zhang san" of the first
            // screen.
            assertTrue(a.findViewById<TextView>(R.id.tv_template_name).text.startsWith("张三"))
        }
    }
}
