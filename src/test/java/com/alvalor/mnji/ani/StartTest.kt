/*
 * Checks StartActivity's consent gate and one paging adapter under Robolectric. Agreeing finishes
 * StartActivity and starts LauncherActivity, whose grid is then counted. A second StartActivity
 * built later in the same test finishes and starts LauncherActivity without any click, so the
 * agreement outlives the first activity. Declining finishes with nothing started and no true
 * "agreed" flag stored.
 */
package com.alvalor.mnji.ani

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alvalor.mnji.ani.activity.LauncherActivity
import com.alvalor.mnji.ani.activity.StartActivity
import com.alvalor.mnji.ani.adapter.FragmentAdapter2
import com.alvalor.mnji.ani.base.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import whwtudl.com.yyds.R

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAgreeOpensLauncherAndLaterStartsSkipTheDialog() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // This must be StartActivity's consent dialog: it is the latest dialog shown in this test.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.btn_agree).performClick()
        // isFinishing is true only once finish() was called, so the agree click closed
        // StartActivity.
        assertTrue(start.isFinishing)
        val next = shadowOf(start).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component!!.className)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, next).setup().get()
        // Running the main looper's queue first lets posted work fill the grid's adapter before it
        // is counted.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = launcher.findViewById<RecyclerView>(R.id.recycler_template)
        assertEquals(15, grid.adapter!!.itemCount)

        // This second StartActivity is checked to finish and start LauncherActivity with no dialog
        // clicked, relying on the agreement stored by the click above.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun fragmentAdapter2PagesTheFragmentsItIsGiven() {
        val host = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The first fragment the launcher's manager holds serves both as the adapter's host and as
        // its only page.
        val tab = host.supportFragmentManager.fragments.first() as BaseFragment
        val pages = object : FragmentAdapter2(tab, arrayListOf(tab)) {}
        assertEquals(1, pages.itemCount)
        // assertSame shows createFragment hands back the very instance it was given, not a new
        // one.
        assertSame(tab, pages.createFragment(0))
    }

    @Test
    fun declineFinishesAndOpensNothing() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_disagree).performClick()
        assertTrue(start.isFinishing)
        assertNull(shadowOf(start).nextStartedActivity)
        // Mode 0 is Context.MODE_PRIVATE. getBoolean gives its default false for a key never
        // written, so this passes whether declining stored false or stored nothing.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("privacy", 0)
        assertTrue(!prefs.getBoolean("agreed", false))
    }
}
