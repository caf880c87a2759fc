/*
 * Robolectric tests of the launcher's tab at index 4, a TestFragment with four media picker
 * buttons. open switches the pager to that tab, and tap clicks a button and captures the
 * start-for-result intent. answer delivers a result with the given uris through the launcher's
 * shadow and reads the Snackbar text that follows.
 */
package com.alvalor.mnji.ani

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alvalor.mnji.ani.activity.LauncherActivity
import com.alvalor.mnji.ani.fragment.TestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import whwtudl.com.yyds.R

@RunWith(RobolectricTestRunner::class)
class MediaPickerTabTest {

    /**
     * Set by open and used by tap and answer, so open must run first; a second open replaces it
     * with a new launcher.
     */
    private lateinit var launcher: LauncherActivity

    /** LauncherActivity switched to its media-picker tab; the tab's view. */
    private fun open(): View {
        launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 4
        // Idling lets the page switch settle before the tab's view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = (pager.adapter as FragmentPagerAdapter).getItem(4)
        assertTrue(tab is TestFragment)
        return tab.requireView()
    }

    /** Taps the button; the picker intent it launched. */
    private fun tap(tab: View, button: Int): Intent {
        tab.findViewById<View>(button).performClick()
        // The pick is started for a result from the launcher, so answer delivers its result to the
        // launcher as well.
        return shadowOf(launcher).nextStartedActivityForResult.intent
    }

    /** Answers the picker with the uris; the tip then shown, or null. */
    private fun answer(picker: Intent, resultCode: Int, vararg uris: String): String? {
        val data = Intent()
        // One uri goes in data, several in clipData with the first as its initial item; no uris
        // leaves both unset.
        if (uris.size == 1) data.data = Uri.parse(uris[0])
        if (uris.size > 1) data.clipData = ClipData.newRawUri("", Uri.parse(uris[0])).apply {
            uris.drop(1).forEach { addItem(ClipData.Item(Uri.parse(it))) }
        }
        shadowOf(launcher).receiveResult(picker, resultCode, data)
        shadowOf(Looper.getMainLooper()).idle()
        // Null when no Snackbar is shown, since then no snackbar_text view exists.
        return launcher.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    @Test
    fun severalImagesShowTheirCount() {
        val picker = tap(open(), R.id.btn_picker2)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        assertEquals("选择了3张图片", answer(picker, Activity.RESULT_OK, "content://m/1", "content://m/2", "content://m/3"))
    }

    @Test
    fun oneImageShowsItsPathAndACancelledPickShowsNothing() {
        val tab = open()
        // A cancelled pick shows no tip, and the same button can then be tapped again.
        assertNull(answer(tap(tab, R.id.btn_picker1), Activity.RESULT_CANCELED))
        val picker = tap(tab, R.id.btn_picker1)
        assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        assertEquals("content://m/7", answer(picker, Activity.RESULT_OK, "content://m/7"))
    }

    @Test
    fun videosAndAudiosNeedAtLeastTwo() {
        val tab = open()
        // The video picks reuse this tab, while the audio pick runs on a fresh launcher from open.
        val video = tap(tab, R.id.btn_picker3)
        assertEquals("video/*", video.type)
        assertNull(answer(video, Activity.RESULT_OK, "content://v/1"))
        assertEquals("选择了2个视频", answer(tap(tab, R.id.btn_picker3), Activity.RESULT_OK, "content://v/1", "content://v/2"))
        val audio = tap(open(), R.id.btn_picker4)
        assertEquals("audio/*", audio.type)
        assertEquals("选择了2个音频", answer(audio, Activity.RESULT_OK, "content://a/1", "content://a/2"))
    }
}
