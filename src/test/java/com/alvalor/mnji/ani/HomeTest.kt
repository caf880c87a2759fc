/*
 * Holds shared helpers for the Robolectric UI tests, plus tests of the home grid and template
 * screens. start builds an activity from an intent sent through a Parcel, and launcher uses it for
 * LauncherActivity, pointing OssManager at a lazily created local server so the courses tab can
 * list. tap scrolls to a row and clicks it, while next, screen and template read back the intent a
 * tap started. The tests tap each grid position and check which screen opens and which template
 * travels with it.
 */
package com.alvalor.mnji.ani

import android.app.*
import android.content.Intent
import android.os.*
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvalor.mnji.ani.activity.LauncherActivity
import com.alvalor.mnji.ani.activity.TemplateActivity
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import com.alvalor.mnji.ani.util.TemplateData
import com.alvalor.mnji.ani.util.oss.OssManager
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import whwtudl.com.yyds.R
import java.time.Duration

/** Runs the main looper's tasks due within the next seconds. */
internal fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** Taps row pos (or its child view id) of a list. */
internal fun RecyclerView.tap(pos: Int, id: Int = 0) {
    // Scrolling and idling first make sure the row at pos is bound; an unbound row has no holder,
    // and the !! would throw.
    scrollToPosition(pos)
    idle()
    val row = findViewHolderForAdapterPosition(pos)!!.itemView
    (if (id == 0) row else row.findViewById<View>(id)).performClick()
    idle()
}

/**
 * Consumes the next recorded start; null once the activity started nothing more.
 */
internal fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity
/**
 * Class name relative to the activity package:
 * com.alvalor.mnji.ani.activity.template.TemplateActivity1 becomes template.TemplateActivity1.
 */
internal fun Intent.screen() = component!!.className.substringAfter("activity.")
internal fun Intent.template() = getSerializableExtra("Template") as ResumeTemplateModel

/** Starts cls with the intent setup makes, its extras copied through a Parcel as the system does. */
internal fun <T : Activity> start(cls: Class<T>, setup: Intent.() -> Unit = {}): T {
    // The intent is written into a Parcel and read back, so a Serializable extra reaches the
    // activity as a fresh copy, as in a real start. setDataPosition(0) rewinds the parcel before
    // the read.
    val parcel = Parcel.obtain()
    Intent(RuntimeEnvironment.getApplication(), cls).apply(setup).writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    return Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(parcel)).setup().get()
}

/** The courses tab, next to tabs 1 and 3, lists from OSS: here a local listing of three files. */
private val oss by lazy {
    // Every request gets the same three keys, v/1.mp4 to v/3.mp4, whatever its prefix, so any
    // launcher in any test can list without enqueuing answers.
    MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse()
                .setBody((1..3).joinToString("", "<R>", "</R>") { "<Contents><Key>v/$it.mp4</Key></Contents>" })
        }
    }
}

/** LauncherActivity showing tab. */
internal fun launcher(tab: Int): LauncherActivity = start(LauncherActivity::class.java).also {
    // Set before the page changes, because selecting a tab next to the courses tab creates that
    // tab, which then lists.
    OssManager.getInstance().endpoint = oss.url("/").toString()
    it.findViewById<ViewPager>(R.id.viewPager).currentItem = tab
    idle()
}

/** The dialog's text view showing text. */
internal fun Dialog.view(text: String): View? {
    // Searches the dialog's view tree depth-first for the first TextView whose text equals text;
    // null when none matches.
    fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(window!!.decorView)
}

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun homeGridAndButtonsOpenTheirScreens() {
        val home = launcher(0)
        val grid = home.findViewById<RecyclerView>(R.id.recycler_template)
        val templates = TemplateData.DataHolder.getTemplates()
        // Positions 8 to 13 open numbered template screens as pos minus 7, so pos 9 gives
        // TemplateActivity2. The rest open ModelPreviewActivity with the template's image id as
        // modelType.
        for (pos in 0..14) {
            grid.tap(pos)
            val next = home.next()!!
            assertEquals(if (pos in 8..13) "template.TemplateActivity${pos - 7}" else "ModelPreviewActivity", next.screen())
            assertEquals(templates[pos].templateId, next.template().templateId)
            if (pos !in 8..13) assertEquals(templates[pos].templateImgRes, next.getIntExtra("modelType", 0))
        }
        // A template stays selected: each button still wins over it, and is cleared after its run.
        for ((button, screen) in listOf(R.id.ivAddResume to "personal.PersonalInformationActivity",
                R.id.ivMyResume to "MyResumeActivity", R.id.qtv_more to "TemplateActivity")) {
            home.findViewById<View>(button).performClick()
            idle()
            assertEquals(screen, home.next()!!.screen())
        }
        // After the button runs, the grid again maps pos 9 to TemplateActivity2.
        grid.tap(9)
        assertEquals("template.TemplateActivity2", home.next()!!.screen())
    }

    @Test
    fun moreTemplatesOpensTheSixTemplateScreens() {
        val more = start(TemplateActivity::class.java)
        idle()
        val grid = more.findViewById<RecyclerView>(R.id.rvTemplate)
        assertEquals(15, grid.adapter!!.itemCount)
        // Only positions 8 to 13 start anything here, with templateId pos minus 7; every other tap
        // starts no screen.
        for (pos in 0..14) {
            grid.tap(pos)
            val next = more.next()
            if (pos in 8..13) {
                assertEquals("template.TemplateActivity${pos - 7}", next!!.screen())
                assertEquals(pos - 7L, next.template().templateId)
            } else assertNull(next)
        }
    }

    @Test
    fun templateTabOpensTemplateScreenOfEachPosition() {
        val tab = launcher(1)
        val grid = tab.findViewById<RecyclerView>(R.id.rvTemplate)
        assertEquals(6, grid.adapter!!.itemCount)
        // This tab's six positions map straight to TemplateActivity1 to 6, with templateId pos
        // plus 1.
        for (pos in 0..5) {
            grid.tap(pos)
            val next = tab.next()!!
            assertEquals("template.TemplateActivity${pos + 1}", next.screen())
            assertEquals(pos + 1L, next.template().templateId)
        }
    }
}
