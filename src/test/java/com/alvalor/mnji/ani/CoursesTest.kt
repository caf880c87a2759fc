/*
 * Robolectric tests of the course video screens, with OssManager's endpoint pointed at a local
 * MockWebServer that answers with XML listings built by listing. Each test enqueues a listing and
 * opens a screen. It then pumps the main looper through waitFor until the listing result lands,
 * and checks the request's prefix, the rows built from the keys, and what ShadowMediaPlayer was
 * given to play. setUp records each played source into played, and started reads back, in order,
 * the intents the screens start.
 */
package com.alvalor.mnji.ani

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alvalor.mnji.ani.activity.*
import com.alvalor.mnji.ani.adapter.CourseMakeAdapter
import com.alvalor.mnji.ani.adapter.CoursePlayListAdapter
import com.alvalor.mnji.ani.adapter.CourseStudyAdapter
import com.alvalor.mnji.ani.util.oss.OssManager
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xiao.nicevideoplayer.NiceVideoPlayer
import com.xiao.nicevideoplayer.f_2
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import whwtudl.com.yyds.R
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /**
     * Every data source the shadow player is handed, in order; source(path) is compared with its
     * last element to tell which file is playing, and an empty list means nothing played.
     */
    private val played = ArrayList<DataSource>()

    @Before
    fun setUp() {
        server.start()
        // Set before any screen is built, so listings requested during setup reach this server.
        OssManager.getInstance().endpoint = server.url("/").toString()
        // Returning a default MediaInfo for every source makes the shadow player accept any URL,
        // and records each source as it is set.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() = server.shutdown()

    /** A ListObjects answer for the files under folder, in the given order, plus the folder marker. */
    private fun listing(folder: String, vararg names: String) = MockResponse().setBody(
        "<ListBucketResult><Contents><Key>$folder/</Key></Contents>" +
            names.joinToString("") { "<Contents><Key>$folder/$it</Key></Contents>" } + "</ListBucketResult>")

    /**
     * Polls 251 times, 20 ms apart, so about 5 s in all, running due main-looper tasks before each
     * check, because the listing result is posted back asynchronously. It fails the test if done
     * never turns true.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0..250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    /** The intent OssVideosActivity.start sends. */
    private fun videos(tag: String) = Intent(app, OssVideosActivity::class.java).putExtra("tag", tag)

    /**
     * Pops the next activity start recorded on the application, so each call consumes one intent.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Measures at a fixed 1080 px width and at most 4000 px tall, then lays out, so rows are bound
     * before their holder is looked up. A row beyond that height has no holder, and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The DataSource the player gets for the server URL of path, equal to an entry of played when
     * that file was asked to play.
     */
    private fun source(path: String) = DataSource.toDataSource(app, Uri.parse(server.url(path).toString()), null)

    private fun title(activity: android.app.Activity) =
        activity.findViewById<QMUITopBarLayout>(R.id.topBar).titleView!!.text.toString()

    private fun assertOpensVideos(tag: String) {
        val intent = started()
        assertEquals(OssVideosActivity::class.java.name, intent.component!!.className)
        assertEquals(tag, intent.getStringExtra("tag"))
    }

    @Test
    fun videosAreSortedByNumberTheFirstPlaysATapSwitchesAndBackLeavesFullScreenFirst() {
        // Keys arrive out of order and must be sorted by their numbers: 1, 2, 10 rather than the
        // text order 1, 10, 2.
        server.enqueue(listing("video/a", "10.mp4", "2.mp4", "1.mp4"))
        val screen = Robolectric.buildActivity(OssVideosActivity::class.java, videos("video/a")).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPlayer)
        waitFor { list.adapter!!.itemCount > 0 }
        // The listing request uses the folder plus a trailing slash as its prefix.
        assertEquals("video/a/", server.takeRequest().requestUrl!!.queryParameter("prefix"))
        val adapter = list.adapter as CoursePlayListAdapter
        assertEquals(listOf("1", "2", "10"), adapter.data.map { it.title })
        assertEquals("1", title(activity))
        // The first item starts playing on load without a tap, and its name becomes the top bar
        // title.
        assertEquals(source("/video/a/1.mp4"), played.last())

        row(list, 2).performClick()
        assertEquals(2, adapter.selectedPosition)
        // The tapped row is marked by a solid ColorDrawable background of the selection color.
        assertEquals(0xDDDDDDDD.toInt(), (row(list, 2).background as ColorDrawable).color)
        assertEquals("10", title(activity))
        assertEquals(source("/video/a/10.mp4"), played.last())

        val player = activity.findViewById<NiceVideoPlayer>(R.id.videoPlayer)
        // The first back press must only leave full screen, with player.e() false and the activity
        // not finishing; the second press finishes it.
        player.enterFullScreen()
        activity.onBackPressed()
        assertFalse(player.e() || activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()
        assertNull(f_2.current)
    }

    @Test
    fun aFailedOrEmptyListingHidesTheLoadingAndPlaysNothing() {
        // Runs twice on fresh screens: once with a server error, and once with a listing holding
        // only the folder marker, which must count as no files.
        for (answer in listOf(MockResponse().setResponseCode(500), listing("video/a"))) {
            server.enqueue(answer)
            val activity = Robolectric.buildActivity(OssVideosActivity::class.java, videos("video/a")).setup().get()
            // The latest dialog after setup is the loading one; it must hide in both cases, which
            // shows the listing ended either way.
            val loading = ShadowDialog.getLatestDialog()
            waitFor { !loading.isShowing }
            assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvPlayer).adapter!!.itemCount)
            assertTrue(played.isEmpty())
        }
    }

    @Test
    fun coursesTabListsThreeFilesPlaysOneAndOpensTheCourses() {
        val folder = "video/简历/简历制作技巧"
        // Four files are listed, but the tab keeps only the first three, pairing each by position
        // with a fixed image and view count.
        server.enqueue(listing(folder, "1.mp4", "2.mp4", "3.mp4", "4.mp4"))
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)
        // Selecting page 2 makes the pager create the courses fragment, so its view exists for
        // requireView.
        pager.currentItem = 2
        val tab = (pager.adapter as FragmentPagerAdapter).getItem(2).requireView()
        val make = tab.findViewById<RecyclerView>(R.id.recycler_course_make)
        // The adapter is attached only once the listing has arrived, so its presence marks the
        // load as done.
        waitFor { make.adapter != null }
        assertEquals("$folder/", server.takeRequest().requestUrl!!.queryParameter("prefix"))
        val files = (make.adapter as CourseMakeAdapter).data
        assertEquals(listOf("1.mp4", "2.mp4", "3.mp4"), files.map { it.fileName })
        assertEquals(listOf(R.mipmap.ic_course_make1, R.mipmap.ic_course_make2, R.mipmap.ic_course_make3), files.map { it.img })
        assertEquals(listOf("2289", "3278", "2098"), files.map { it.view })

        row(make, 1).performClick()
        val play = started()
        assertEquals(SimplePlayerActivity::class.java.name, play.component!!.className)
        // The play intent carries the full server URL of the file, made of endpoint, folder and
        // name.
        assertEquals(server.url("/$folder/2.mp4").toString(), play.getStringExtra("url"))
        val player = Robolectric.buildActivity(SimplePlayerActivity::class.java, play).setup().get()
        assertEquals("2.mp4", title(player))
        assertEquals(source("/$folder/2.mp4"), played.last())

        val study = tab.findViewById<RecyclerView>(R.id.rvCourseStudy)
        assertEquals(listOf("简历制作技巧", "面试技巧", "职场沟通"), (study.adapter as CourseStudyAdapter).data.map { it.courseTitle })
        row(study, 1).performClick()
        // Row 1 opens the video screen with its own course folder as the tag, not the folder
        // listed above.
        assertOpensVideos("video/面试/面试技巧")
        tab.findViewById<View>(R.id.viewMakeResume).performClick()
        // The make-resume entry opens the same folder the make list was read from.
        assertOpensVideos(folder)
        tab.findViewById<View>(R.id.viewCourse).performClick()
        assertEquals(CourseListActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun coursesTabListsAShorterListingWhole() {
        // With only two files the list keeps both, rather than cutting to or filling up to three.
        server.enqueue(listing("video/简历/简历制作技巧", "1.mp4", "2.mp4"))
        val pager = Robolectric.buildActivity(LauncherActivity::class.java).setup().get().findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 2
        val make = (pager.adapter as FragmentPagerAdapter).getItem(2).requireView().findViewById<RecyclerView>(R.id.recycler_course_make)
        waitFor { make.adapter != null }
        assertEquals(listOf("1.mp4", "2.mp4"), (make.adapter as CourseMakeAdapter).data.map { it.fileName })
    }

    @Test
    fun coursesTabListsNothingWhenTheListingFails() {
        // ServerSocket(0) takes a free port and use closes it at once, so the endpoint names a
        // port with no listener and the listing fails to connect.
        OssManager.getInstance().endpoint = ServerSocket(0).use { "http://localhost:${it.localPort}/" }
        val errors = ArrayList<Throwable>()
        // Any exception thrown on the listing thread is caught into errors instead of going
        // unseen; the old handler is restored in finally so later tests are unaffected.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            val pager = Robolectric.buildActivity(LauncherActivity::class.java).setup().get().findViewById<ViewPager>(R.id.viewPager)
            pager.currentItem = 2
            val tab = (pager.adapter as FragmentPagerAdapter).getItem(2).requireView()
            // the listing thread's callback comes within this time
            repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(listOf<Throwable>(), errors)
            // Both a missing adapter and an empty one count as nothing listed.
            assertEquals(0, tab.findViewById<RecyclerView>(R.id.recycler_course_make).adapter?.itemCount ?: 0)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun courseListShowsEveryCourseAndATapOpensItsFolder() {
        val activity = Robolectric.buildActivity(CourseListActivity::class.java, Intent(app, CourseListActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rvCourseStudy)
        assertEquals(6, list.adapter!!.itemCount)
        // Row 4 opens its folder; idling first lets the click's start be recorded.
        row(list, 4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertOpensVideos("video/面试/自我介绍")
    }
}
