/*
 * Checks the personal-info editors as a user reaches them, from the overview screen. Each editor
 * test adds one entry and then edits it through the same overview controller. It checks one listed
 * entry after each save, which proves the edit replaced the entry rather than adding one. Pickers
 * and list dialogs are answered through the helpers in PersonalInfoTest.kt of this package. These
 * helpers run the main looper after each action, so each started screen or dialog exists before
 * the next step uses it.
 */
package com.alvalor.mnji.ani.personal

import android.app.Activity
import android.content.DialogInterface
import android.widget.NumberPicker
import com.alvalor.mnji.ani.activity.personal.*
import com.alvalor.mnji.ani.entity.Educational
import com.alvalor.mnji.ani.entity.UserInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import whwtudl.com.yyds.R.id.*

@RunWith(RobolectricTestRunner::class)
class EditorsTest {

    /** Row opens the editor, the filled form makes one listed entry; tapped, it gets "改过" in `first`. */
    private fun newThenEdit(row: Int, list: Int, first: Int, fill: Activity.() -> Unit) {
        val overview = open(PersonalInformationActivity::class.java)
        // click runs the main looper afterwards, so the editor's start is recorded before follow
        // reads it.
        overview.get().click(row)
        for (edit in listOf(false, true)) {
            // follow opens whatever the overview started last: the blank editor on the first pass,
            // the tapped entry's editor on the second.
            val editor = follow(overview.get()).get()
            if (edit) editor.set(first, "改过") else editor.fill()
            editor.save()
            assertTrue(editor.isFinishing)
            // Pausing and resuming the overview lets it reload its lists before they are counted.
            overview.pause().resume()
            assertEquals(1, overview.get().count(list))
            // On the first pass this tap opens the saved entry for the edit pass.
            overview.get().row(list, 0).performClick()
        }
        // A single UserInfo row shows that every save reused one user.
        assertEquals(1, all(UserInfo::class.java).size)
    }

    @Test
    fun intentionWithPickersIsAddedThenEdited() {
        newThenEdit(ll_personal_info_intention, recycler_personal_info_intention, et_personal_info_occupation) {
            set(et_personal_info_occupation, "程序员")
            set(et_personal_info_position, "后端")
            // pick(3, 1) answers only a province and a city list, so no county is asked here,
            // giving 广东省深圳市 below.
            click(et_personal_info_work_addr); pick(3, 1)
            click(et_personal_info_work_year); pick(2)
            click(et_personal_info_salary)
            // turn the first wheel to 5k: the second follows to 6k
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // The first NumberPicker in the salary dialog's tree is the first wheel.
            val first = views(dialog.window!!.decorView).filterIsInstance<NumberPicker>()[0]
            first.value = 4
            // NumberPicker.setValue does not call the change listener, so it is called by hand
            // with old 0 and new 4. Index 4 is 5k, and the screen's listener moves the second
            // wheel to 6k.
            shadowOf(first).onValueChangeListener.onValueChange(first, 0, 4)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        val i = UserInfo.getUserInfo().intentions.single()
        // Only the occupation carries the edit pass's 改过; the other fields keep what the fill gave
        // them.
        assertEquals(listOf("改过", "后端", "广东省深圳市", "3年", "5k-6k"), listOf(i.occupation, i.position, i.workAddr, i.workYear, i.salary))
    }

    @Test
    fun educationIsAddedThenEdited() {
        newThenEdit(ll_personal_info_education, recycler_personal_info_education, et_personal_info_school) {
            set(et_personal_info_school, "一中")
            set(et_personal_info_major, "数学")
            // pick(5) takes the sixth education level, which the assertion below expects to be 本科.
            click(et_personal_info_education); pick(5)
            set(et_personal_info_time, "2010")
        }
        val e = UserInfo.getUserInfo().educationals.single()
        // info was never typed and comes back as an empty string, not null.
        assertEquals(listOf("改过", "本科", ""), listOf(e.schoolName, e.education, e.info))
    }

    @Test
    fun workIsAddedToTheSavedUserThenEdited() {
        // A user saved beforehand shows that the work is added to it: one UserInfo remains and its
        // name 张三 is kept.
        UserInfo().apply { userName = "张三"; flag = 1 }.save()
        newThenEdit(ll_personal_info_work, recycler_personal_info_work, et_personal_info_company) {
            listOf(et_personal_info_company, et_personal_info_time, et_personal_info_position, et_personal_info_info).forEach { set(it, "甲") }
        }
        val user = UserInfo.getUserInfo()
        assertEquals("张三 改过", user.userName + " " + user.works.single().company)
    }

    @Test
    fun projectIsAddedThenEdited() {
        newThenEdit(ll_personal_info_project, recycler_personal_info_project, et_personal_info_name) {
            listOf(et_personal_info_name, et_personal_info_time, et_personal_info_position, et_personal_info_des).forEach { set(it, "乙") }
        }
        assertEquals("改过", UserInfo.getUserInfo().projects.single().projectName)
    }

    @Test
    fun saveStopsAtTheFirstEmptyFieldAndStoresNothing() {
        // Every field is filled except the education level, which is picked from a dialog and is
        // left unpicked.
        val a = open(EducationActivity::class.java).get()
        listOf(et_personal_info_school, et_personal_info_major, et_personal_info_time).forEach { a.set(it, "丙") }
        a.save()
        assertTrue(dialogText().contains("请选择学历！"))
        assertFalse(a.isFinishing)
        assertTrue(all(Educational::class.java).isEmpty())
        // flag is still 0, as for a user that was never saved.
        assertEquals(0, UserInfo.getUserInfo().flag)
    }

    @Test
    fun honorInternshipAndWorksOpenWithTheirTopBar() {
        // Each screen is matched to its top-bar title; the missing school field shows none of them
        // is the education form.
        for ((screen, title) in listOf(HonorActivity::class.java to "荣誉奖项", InternshipActivity::class.java to "实习经历", WorksActivity::class.java to "作品展示")) {
            val a = open(screen).get()
            assertEquals(title, a.findViewById<com.qmuiteam.qmui.widget.QMUITopBarLayout>(topBar).topBar.title.toString())
            assertNull(a.findViewById(et_personal_info_school))
        }
    }
}
