/*
 * Drives a first launch under Robolectric and prints, rather than checks, what every pager page
 * ends up showing. The intent StartActivity fires after the agree click is handed unchanged to
 * LauncherActivity. Each ViewPager page is then selected in turn, and the view of the fragment the
 * adapter's getItem returns is walked by print. requireView throws if that fragment has no view
 * yet.
 */
package com.alvalor.mnji.ani

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alvalor.mnji.ani.activity.LauncherActivity
import com.alvalor.mnji.ani.activity.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import whwtudl.com.yyds.R

/**
 * Starts the app as its users do, in Robolectric: StartActivity, consent given, LauncherActivity,
 * then prints what each tab shows. Run: mvn -q test -Dtest=StartApp (not part of the test suite).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        println("StartActivity: consent dialog shown")
        // The consent dialog is taken as the latest dialog Robolectric recorded, so it must be the
        // last one StartActivity showed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_agree).performClick()
        // nextStartedActivity is taken off the shadow's queue and is null if the click started
        // nothing; the !! on the next line then throws.
        val intent = shadowOf(start).nextStartedActivity
        println("agreed -> ${intent.component!!.shortClassName}")
        // Building with that intent keeps whatever extras StartActivity put on it.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)
        for (i in 0 until pager.adapter!!.count) {
            pager.currentItem = i
            // gives background loads (the OSS listing of the courses tab) a moment to arrive
            repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            // Up to 20 × 50 ms = 1 s of sleeping, each step followed by running the main looper's
            // queue, has passed before the page is printed.
            println("tab ${pager.adapter!!.getPageTitle(i)}:")
            print((pager.adapter as FragmentPagerAdapter).getItem(i).requireView(), "  ")
        }
    }

    /**
     * Walks depth-first with one indent throughout. A RecyclerView prints its id's entry name and
     * its BaseQuickAdapter data size; a zero size, another adapter type or null data prints
     * "empty". A TextView prints only non-empty, shown text. Other views print nothing.
     * RecyclerView is matched before ViewGroup, so its rows are never walked.
     */
    private fun print(view: View, indent: String) {
        when (view) {
            is RecyclerView -> println("$indent${view.resources.getResourceEntryName(view.id)}: " +
                ((view.adapter as? BaseQuickAdapter<*, *>)?.data?.size?.takeIf { it > 0 }?.let { "$it items" } ?: "empty"))
            is TextView -> if (view.text.isNotEmpty() && view.isShown) println("$indent${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
        }
    }
}
