/*
 * Fetches a bucket listing over HTTP with OkHttp, parses its XML into CoursePlayItem objects and
 * builds download URLs from object keys. Both depend on endpoint, which App sets at start and
 * which the single shared instance holds. getUrl keeps the slashes, encodes each segment and turns
 * "+" into "%20", so "a b/c.mp4" becomes "a%20b/c.mp4".
 */
package com.alvalor.mnji.ani.util.oss

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.w3c.dom.Element
import java.net.URLEncoder
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.concurrent.thread

/**
 * Lists and addresses the files of the OSS endpoint (an S3-style ListObjects service) over HTTP.
 */
class OssManager private constructor() {
    /** The endpoint's base URL, ending with "/"; a setting, given by App. */
    var endpoint = ""
    private val client = OkHttpClient()

    /**
     * Lists the files under folder on a background thread and calls back on that thread, with
     * null when the listing fails.
     */
    fun listFiles(folder: String?, callback: OssCallback<List<CoursePlayItem>>) {
        thread {
            // Any failure becomes null for the callback, whether from a malformed endpoint, a
            // network error, a non-2xx status or unparsable XML.
            val files = try {
                // The trailing slash limits the listing to keys inside the folder: "video/x"
                // becomes the prefix "video/x/", which leaves out keys under "video/xy/".
                listKeys("$folder/").map { CoursePlayItem(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // This runs on the worker thread, so a callback that touches views must post to the
            // main thread.
            callback.onResult(files)
        }
    }

    private fun listKeys(prefix: String): List<String> {
        // addQueryParameter percent-encodes prefix, so non-ASCII folder names are sent escaped.
        val url = endpoint.toHttpUrl().newBuilder().addQueryParameter("prefix", prefix).build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "listing failed: HTTP ${response.code}" }
            val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(response.body!!.byteStream())
            // Each Contents element describes one object, and its first Key child holds that
            // object's key.
            val contents = doc.getElementsByTagName("Contents")
            // Keys ending with "/" are folder markers, not files.
            return (0 until contents.length)
                .map { (contents.item(it) as Element).getElementsByTagName("Key").item(0) }
                .map { it.textContent }
                .filter { !it.endsWith("/") }
        }
    }

    /** The URL of the object with key path, each segment URL-encoded. */
    fun getUrl(path: String?): String = endpoint +
        path!!.split("/").joinToString("/") { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }

    /**
     * The instance is created once with the class, so getInstance() always returns this same
     * object.
     */
    companion object {
        private val instance = OssManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
