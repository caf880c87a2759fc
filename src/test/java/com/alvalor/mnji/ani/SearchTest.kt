/*
 * Robolectric tests of SearchWayActivity, opened through its start method with a keyword and
 * showing results in an ArticleAdapter. An ordinary keyword sets the title and lists its matches.
 * 更多 lists the 意大利语 articles under a fixed title, and a word with no match shows the adapter's
 * empty view. A tap on a result opens ArticleDetailActivity for that article.
 */
package com.alvalor.mnji.ani

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvalor.mnji.ani.activity.ArticleDetailActivity
import com.alvalor.mnji.ani.activity.SearchWayActivity
import com.alvalor.mnji.ani.adapter.ArticleAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import whwtudl.com.yyds.R

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /** The search screen for keyword, opened through SearchWayActivity.start, its data loaded. */
    private fun search(keyword: String): SearchWayActivity {
        // A plain host activity records the intent start sends, which is then replayed into a real
        // SearchWayActivity. Idling lets the posted loading finish.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SearchWayActivity.start(host, keyword)
        val activity = Robolectric.buildActivity(SearchWayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun title(activity: Activity) =
        activity.findViewById<QMUITopBarLayout>(R.id.topBar).topBar.title.toString()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rv)

    private fun titles(activity: Activity) = (list(activity).adapter as ArticleAdapter).data.map { it.title }

    @Test
    fun keywordListsItsMatchesAndATapOpensTheArticle() {
        val activity = search("简历")
        assertEquals("简历的搜索结果", title(activity))
        assertEquals(listOf("简历中的自我评价怎么写", "简历排版的五个要点"), titles(activity))

        // getChildAt works because both result rows are laid out; child 1 is the second result.
        list(activity).getChildAt(1).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, intent.component!!.className)
        val article = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        assertEquals("简历排版的五个要点", article.findViewById<TextView>(R.id.tv_title).text.toString())
        // The detail screen fills its title, text and image from the tapped article.
        assertTrue(article.findViewById<TextView>(R.id.tv_des).text.startsWith("一页为宜"))
        assertNotNull(article.findViewById<ImageView>(R.id.iv_img).drawable)
    }

    @Test
    fun moreListsTheItalianArticlesAndNoMatchShowsTheEmptyView() {
        val more = search("更多")
        assertEquals("意语百科知识", title(more))
        val italian = (list(more).adapter as ArticleAdapter).data
        assertEquals(4, italian.size)
        assertTrue(italian.all { it.type == "意大利语" })

        val none = search("没有这个词")
        assertEquals("没有这个词的搜索结果", title(none))
        assertEquals(emptyList<String>(), titles(none))
        assertTrue((list(none).adapter as ArticleAdapter).hasEmptyView())
        // The first child of the empty view must be an image, which tells it apart from an article
        // row.
        assertTrue((list(none).getChildAt(0) as ViewGroup).getChildAt(0) is ImageView)
    }
}
