/*
 * Tests the skill list and the two single-text editors reached from the personal-info overview. A
 * skill is typed into an edit-text dialog. An empty entry raises a toast and keeps the dialog
 * open, while a filled one closes it and stores and lists the skill with a leading •. The swipe
 * menu's 删除 removes the skill from both list and database. Advantage and self evaluation refuse an
 * empty save with a prompt, then save onto the single UserInfo. The saved texts show on the
 * overview and in newly opened editors.
 */
package com.alvalor.mnji.ani.personal

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alvalor.mnji.ani.activity.personal.*
import com.alvalor.mnji.ani.entity.Skill
import com.alvalor.mnji.ani.entity.UserInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import whwtudl.com.yyds.R.id.*

@RunWith(RobolectricTestRunner::class)
class SkillTest {

    /** Types text into the open edit-text dialog and confirms. */
    private fun enter(text: String) {
        // single() throws unless the dialog holds exactly one EditText.
        views(dialogRoot()).filterIsInstance<EditText>().single().setText(text)
        dialogRoot().tap("确定")
    }

    // The stored skill texts, in id order, which is the order they were added.
    private fun stored() = all(Skill::class.java).map { it.itemSkill }

    // Reads each row's text; row runs the queue first so the row is laid out.
    private fun Activity.listed() = (0 until count(recycler_personal_skill))
        .map { row(recycler_personal_skill, it).findViewById<TextView>(tv_item_personal).text.toString() }

    @Test
    fun skillsAreAddedListedKeptAndDeletedThroughTheMenu() {
        val overview = open(PersonalInformationActivity::class.java).get()
        overview.click(ll_personal_info_skill)
        val a = follow(overview).get()
        a.click(btn_personal_skill)
        enter("")
        assertEquals("请输入技能特长", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(stored().isEmpty())
        enter("Java")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        a.click(btn_personal_skill)
        enter("Kotlin")
        // Stored and listed texts get a • prefix, so Java becomes •Java.
        assertEquals(listOf("•Java", "•Kotlin"), a.listed())
        assertEquals(listOf("•Java", "•Kotlin"), stored())

        // A newly opened SkillActivity reloads both skills from the database.
        val b = open(SkillActivity::class.java).get()
        assertEquals(listOf("•Java", "•Kotlin"), b.listed())
        // the swipe menu's 删除, clicked as the menu does, twice on the first row
        for (left in listOf(listOf("•Kotlin"), listOf())) {
            // Row 0 both times: after the first delete •Kotlin moves up to row 0.
            b.row(recycler_personal_skill, 0).tap("删除")
            assertEquals(left, b.listed())
            assertEquals(left, stored())
        }
    }

    @Test
    fun advantageAndSelfEvaluationPromptWhenEmptyThenAreSavedOnTheUser() {
        val overview = open(PersonalInformationActivity::class.java)
        fun edit(row: Int, field: Int, prompt: String, text: String, saved: (UserInfo) -> String) {
            overview.get().click(row)
            val a = follow(overview.get()).get()
            // Saving while empty shows the prompt and leaves the stored text "".
            a.save()
            assertTrue(dialogText().contains(prompt))
            assertEquals("", saved(UserInfo.getUserInfo()))
            a.set(field, text)
            a.save()
            assertTrue(a.isFinishing)
            assertEquals(text, saved(UserInfo.getUserInfo()))
        }
        edit(ll_personal_info_advantage, et_personal_info_advantage, "请输入优势特长！", "能吃苦") { it.advantage }
        edit(ll_personal_info_self_evaluation, et_personal_info_self_evaluation, "请输入自我评价！", "认真") { it.selfEvaluation }
        // flag is 1 after these two saves, though no base info was saved.
        assertEquals(1, UserInfo.getUserInfo().flag)

        overview.pause().resume()
        val o = overview.get()
        assertEquals(View.VISIBLE, o.findViewById<View>(tv_personal_info_advantage).visibility)
        assertEquals("能吃苦 认真", o.text(tv_personal_info_advantage) + " " + o.text(tv_personal_info_self_evaluation))
        // Newly opened editors load the saved text back into their fields.
        assertEquals("能吃苦", open(AdvantageActivity::class.java).get().text(et_personal_info_advantage))
        assertEquals("认真", open(SelfEvaluationActivity::class.java).get().text(et_personal_info_self_evaluation))
    }
}
