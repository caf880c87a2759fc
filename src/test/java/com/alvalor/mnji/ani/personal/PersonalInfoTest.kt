/*
 * Drives the personal-info screens through their views and checks what LitePal stores. The
 * top-level helpers open and follow activities, flatten view trees, tap by text, answer list
 * dialogs and read stored rows. Most of them run the main looper after acting, so a dialog or
 * activity the action starts is in place for the next step. The tests fill the base-info form
 * through every kind of input, then check the overview's summary lines, the values the editor
 * reloads and that saving stops at the first empty field.
 */
package com.alvalor.mnji.ani.personal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvalor.mnji.ani.activity.personal.*
import com.alvalor.mnji.ani.entity.UserInfo
import org.junit.Assert.*
import org.junit.Test
import org.litepal.LitePal
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import whwtudl.com.yyds.R.id.*

// Helpers shared with EditorsTest and SkillTest (own package, so they meet no other test's helpers).

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setup() takes the activity to resumed and visible; with a null intent Robolectric builds a
 * default one.
 */
internal fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup()

/** Opens the screen `from` has just started, with the intent it used. */
@Suppress("UNCHECKED_CAST")
internal fun follow(from: Activity): ActivityController<Activity> {
    // Each call takes the next started intent off the queue, so a started activity can be followed
    // only once. If nothing was started, reading component throws a NullPointerException.
    val intent = shadowOf(from).nextStartedActivity
    return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

/**
 * Pre-order: the view itself, then each child's subtree in child order; a leaf gives a one-element
 * list.
 */
internal fun views(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** Clicks the view showing text, or the clickable view holding it. */
internal fun View.tap(text: String) {
    // first throws if no TextView has exactly this text. The loop then climbs to the nearest
    // clickable ancestor, and a tree without one ends in a failed cast at the root.
    var v: View = views(this).first { it is TextView && it.text.toString() == text }
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    idle()
}

/**
 * The latest dialog of any kind, so the dialog just opened must be the last one shown.
 */
internal fun dialogRoot(): View = ShadowDialog.getLatestDialog().window!!.decorView
/**
 * All of the dialog's texts joined by "|", so a prompt can be found with contains.
 */
internal fun dialogText() = views(dialogRoot()).filterIsInstance<TextView>().joinToString("|") { it.text }
/**
 * Each index taps an item of the latest AlertDialog and then runs the queue, letting the next list
 * open; pick(2, 1) thus answers two dialogs in a row.
 */
internal fun pick(vararg items: Int) = items.forEach { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(it); idle() }
internal fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
internal fun Activity.save() = click(top_bar_right_text)
internal fun Activity.set(id: Int, text: String) = findViewById<TextView>(id).setText(text)
internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * The queue is run first so the list is laid out; a row not laid out gives null and the !! throws.
 */
internal fun Activity.row(id: Int, pos: Int): View {
    idle()
    return findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(pos)!!.itemView
}

/**
 * Ordered by id ascending, so rows come back in the order they were saved.
 */
internal fun <T> all(cls: Class<T>): List<T> = LitePal.order("id").find(cls)
internal fun Activity.count(id: Int) = findViewById<RecyclerView>(id).adapter!!.itemCount

@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {

    /** Fills the base-info form through its fields, menus and pickers. */
    private fun fill(a: Activity, nation: String = "汉族") {
        a.set(et_personal_info_base_name, "张三")
        // Option menus are tapped by their label, list dialogs picked by index.
        a.click(et_personal_info_base_sex); dialogRoot().tap("男")
        // pick(7) shows as 25岁 on the overview.
        a.click(et_personal_info_base_age); pick(7)
        a.set(et_personal_info_base_email, "zs@example.com")
        a.set(et_personal_info_base_tel, "13800000000")
        // Native place takes two picks, province then city, and gives 浙江省宁波市; the address takes
        // three and gives 北京市北京市海淀区.
        a.click(et_personal_info_base_native_place); pick(2, 1)
        a.click(et_personal_info_base_addr); pick(0, 0, 3)
        a.click(et_personal_info_base_marriage); dialogRoot().tap("未婚")
        a.set(et_personal_info_base_nation, nation)
        // Index 95 gives 175cm.
        a.click(et_personal_info_base_height); pick(95)
        a.click(et_personal_info_base_political_outlook); dialogRoot().tap("党员")
    }

    @Test
    fun baseInfoSavedFromTheFormShowsOnTheOverviewAndInTheEditor() {
        val overview = open(PersonalInformationActivity::class.java)
        overview.get().click(ll_personal_info_base)
        val editor = follow(overview.get()).get()
        fill(editor)
        editor.click(iv_personal_info_base_portrait)
        // The portrait tap starts an activity for a result. Answering its intent with RESULT_OK
        // and a content Uri stores that Uri's string as the portrait.
        val picking = shadowOf(editor).nextStartedActivityForResult.intent
        shadowOf(editor).receiveResult(picking, Activity.RESULT_OK, Intent().setData(Uri.parse("content://m/7")))
        editor.save()
        assertTrue(editor.isFinishing)

        val user = UserInfo.getUserInfo()
        // flag 1 marks a saved user; userNameS is checked as zhang san, though only 张三 was typed.
        assertEquals(listOf(1, "zhang san", "content://m/7"), listOf(user.flag, user.userNameS, user.portrait))
        overview.pause().resume()
        val o = overview.get()
        assertEquals("张三", o.text(tv_personal_info_name))
        assertEquals("男 | 25岁 | 175cm | 汉族 | 浙江省宁波市 | 未婚 | 党员", o.text(tv_personal_info_about))
        assertEquals("13800000000 | zs@example.com | 北京市北京市海淀区", o.text(tv_personal_info_contact))

        o.click(ll_personal_info_base)
        val again = follow(o).get()
        assertEquals("张三 浙江省宁波市 175cm", listOf(et_personal_info_base_name,
            et_personal_info_base_native_place, et_personal_info_base_height).joinToString(" ") { again.text(it) })
        again.set(et_personal_info_base_name, "王五")
        again.save()
        // Saving again updates the one user row instead of adding a second.
        assertEquals(1, all(UserInfo::class.java).size)
        assertEquals("王五", UserInfo.getUserInfo().userName)
    }

    @Test
    fun saveStopsAtTheFirstEmptyFieldAndStoresNothing() {
        val a = open(BaseInfoActivity::class.java).get()
        // With every field empty, the prompt shown is the name's; the later save with only nation
        // empty stops at nation.
        a.save()
        assertTrue(dialogText().contains("请输入姓名！"))
        fill(a, nation = "")
        a.save()
        assertTrue(dialogText().contains("请输入民族！"))
        assertFalse(a.isFinishing)
        // flag still 0 shows neither attempt stored the user.
        assertEquals(0, UserInfo.getUserInfo().flag)
    }
}
