/*
 * Robolectric tests of PrivacyActivity, with o.baseUrl set to a local server that answers the
 * policy request. open starts the activity as PrivacyDialog does and polls the looper until the
 * WebView has loaded a URL. It also checks that a loading dialog was shown and then hidden. The
 * tests check the request's path and query, the loaded URL and the title for types 0 and 1.
 */
package com.alvalor.mnji.ani

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.alvalor.mnji.ani.activity.PrivacyActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import h.f.i.o
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import whwtudl.com.yyds.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PrivacyTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** Opens PrivacyActivity as the consent dialog does and waits for its page to load. */
    private fun open(type: Int): Pair<PrivacyActivity, String> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrivacyActivity.start(host, type)
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val web = shadowOf(activity.findViewById<WebView>(R.id.webView))
        val end = System.currentTimeMillis() + 20_000
        // Loops until a URL is loaded or 20 s pass, sleeping and then running posted main-looper
        // tasks each round, since the answer arrives asynchronously.
        while (web.lastLoadedUrl == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The loading dialog was shown and is gone again.
        assertTrue(ShadowDialog.getShownDialogs().last() is QMUITipDialog)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        return activity to web.lastLoadedUrl
    }

    private fun title(activity: Activity) =
        activity.findViewById<QMUITopBarLayout>(R.id.topBar).topBar.title.toString()

    @Test
    fun code200LoadsTheRemotePageAndFillsInTheNames() {
        server.enqueue(MockResponse().setBody("""{"code":200,"msg":"ok","obj":{"pageUrl":"p/privacy.html"}}"""))
        o.baseUrl = server.url("/").toString()
        val (activity, url) = open(0)
        assertEquals("隐私政策", title(activity))
        // With code 200, the loaded URL is the returned pageUrl under this fixed base, not under
        // the server's own address.
        assertEquals("http://advert.example/m/p/privacy.html", url)
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("/api/getPolicyInfo", request.encodedPath)
        // umengid carries the package name for type 0, and that name plus .UserRule for type 1, as
        // the other test shows.
        assertEquals("whwtudl.com.yyds", request.queryParameter("umengid"))
        assertEquals("8", request.queryParameter("channelId"))

        // After the page load the page is given the app's name.
        val web = activity.findViewById<WebView>(R.id.webView)
        // The shadow WebView does not call its client by itself, so onPageFinished is called
        // directly to make the page receive the app name.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals("textModify('简历制作')", shadowOf(web).lastEvaluatedJavascript)
        activity.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anyOtherCodeOrNoAnswerLoadsTheBundledPage() {
        server.enqueue(MockResponse().setBody("""{"code":500,"msg":"none","obj":null}"""))
        o.baseUrl = server.url("/").toString()
        val (agreement, url) = open(1)
        assertEquals("用户协议", title(agreement))
        assertEquals("file:///android_asset/user_agreement.html", url)
        assertEquals("whwtudl.com.yyds.UserRule", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("umengid"))

        // After shutdown the request cannot connect, and the failed request falls back to the
        // bundled page just as a non-200 code does.
        server.shutdown()
        assertEquals("file:///android_asset/privacy_policy.html", open(0).second)
    }
}
