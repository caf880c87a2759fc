/*
 * Builds the course tab. It shows a three-column grid of study courses, a list of up to three
 * resume-making videos taken from an OSS folder listing, and buttons that open the course list or
 * a video folder. Clicks don't navigate directly. They store a pending target, either fileName
 * plus fileUrl or videoTag, and then call openPendingTarget, which opens a player or a folder
 * screen and clears what it used. The OSS listing comes back through CourseListCallback, which
 * hands the files to CourseListLoader on the UI thread. That loader builds the adapter and wires
 * CourseMakeItemClickListener, which fills the file fields from the tapped item.
 */
package com.alvalor.mnji.ani.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.activity.CourseListActivity
import com.alvalor.mnji.ani.activity.OssVideosActivity
import com.alvalor.mnji.ani.activity.SimplePlayerActivity
import com.alvalor.mnji.ani.ad.AdFragment
import com.alvalor.mnji.ani.adapter.CourseMakeAdapter
import com.alvalor.mnji.ani.adapter.CourseStudyAdapter
import com.alvalor.mnji.ani.entity.Course
import com.alvalor.mnji.ani.util.TemplateData
import com.alvalor.mnji.ani.util.oss.CoursePlayItem
import com.alvalor.mnji.ani.util.oss.OssCallback
import com.alvalor.mnji.ani.util.oss.OssManager

class CourseFragment : AdFragment() {
    /**
     * fileName and fileUrl work as a pair: openPendingTarget plays only when both are non-empty,
     * then clears both.
     */
    private var fileName: String? = null
    /**
     * Folder path for OssVideosActivity, used only when no file pair is pending, and set to null
     * once opened.
     */
    private var videoTag: String? = null
    private var fileUrl: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_course

    override fun initData() {
        super.initData()
        initStudyList()
        initResumeClick()
    }

    private fun initResumeClick() {
        // The listing is requested as soon as data initialises, so the make-resume list fills in
        // later whether or not the button below is ever clicked.
        OssManager.getInstance().listFiles("video/简历/简历制作技巧", CourseListCallback(this))
        requireView().findViewById<LinearLayout>(R.id.viewMakeResume).setOnClickListener {
            videoTag = "video/简历/简历制作技巧"
            // Opens the same folder path that was listed above, through the pending-target route.
            openPendingTarget()
        }
    }

    private fun initStudyList() {
        val mStudyAdapter = CourseStudyAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvCourseStudy).layoutManager =
            GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rvCourseStudy).adapter = mStudyAdapter
        // Queues the adapter fill on the view's message queue, so it runs after initData returns.
        requireView().findViewById<RecyclerView>(R.id.rvCourseStudy).post(StudyAdapterLoader(mStudyAdapter))
        // The tapped study course's videoTag becomes the pending target, handled the same way as
        // the make-resume button.
        mStudyAdapter.setOnItemClickListener { _, _, position ->
            videoTag = mStudyAdapter.getItem(position).videoTag

            openPendingTarget()
        }
        requireView().findViewById<LinearLayout>(R.id.viewCourse).setOnClickListener {
            startActivity(Intent(requireActivity(), CourseListActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A pending file pair takes priority over videoTag. For example, if all three are set, the
     * player starts, fileName and fileUrl are cleared, and videoTag stays set for the next call.
     */
    override fun openPendingTarget() {
        if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(fileUrl)) {
            SimplePlayerActivity.start(mContext!!, fileName!!, fileUrl!!)
            fileName = null
            fileUrl = null
        } else if (!TextUtils.isEmpty(videoTag)) {
            OssVideosActivity.start(mContext!!, videoTag!!)
            videoTag = null
        }
    }

    private class CourseListCallback(val fragment: CourseFragment) :
        OssCallback<List<CoursePlayItem>> {
        override fun onResult(files: List<CoursePlayItem>?) {
            // The loader touches views, so the work is moved onto the UI thread. A failed listing
            // (null) lists nothing.
            if (files != null) fragment.requireActivity().runOnUiThread(CourseListLoader(this, files))
        }
    }

    /**
     * Turns the listing into Course entries and attaches them to recycler_course_make; it runs on
     * the UI thread because it touches views.
     */
    private class CourseListLoader(
        val callback: CourseListCallback,
        private val files: List<CoursePlayItem>
    ) : Runnable {
        override fun run() {
            // 前三个视频文件各对应一个制作教程条目
            val courses = ArrayList<Course>()
            // Reads files[0] to files[2], or as many as the listing holds when it has fewer.
            for (i in 0 until minOf(3, files.size)) {
                val course = Course()
                // Each of the first three positions gets its own image resource and fixed view
                // string; the loop bound keeps i below 3.
                if (i == 0) {
                    course.img = R.mipmap.ic_course_make1
                    course.view = "2289"
                } else if (i == 1) {
                    course.img = R.mipmap.ic_course_make2
                    course.view = "3278"
                } else if (i == 2) {
                    course.img = R.mipmap.ic_course_make3
                    course.view = "2098"
                }
                course.fileName = files[i].fileName
                course.fileId = files[i].fileId
                courses.add(course)
            }

            val courseAdapter = CourseMakeAdapter(courses)
            // The listener holds the same courses list as the adapter, so a click position indexes
            // the same Course that was shown.
            courseAdapter.setOnItemClickListener(CourseMakeItemClickListener(courses, this))
            callback.fragment.requireView().findViewById<RecyclerView>(R.id.recycler_course_make).layoutManager =
                LinearLayoutManager(callback.fragment.context)
            callback.fragment.requireView().findViewById<RecyclerView>(R.id.recycler_course_make).adapter = courseAdapter
        }
    }

    private class CourseMakeItemClickListener(
        private val courses: ArrayList<Course>,
        private val loader: CourseListLoader
    ) : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // getUrl turns the item's fileId into the URL stored as pending; openPendingTarget
            // then needs the matching fileName set on the next line.
            loader.callback.fragment.fileUrl = OssManager.getInstance().getUrl(courses[position].fileId)
            loader.callback.fragment.fileName = courses[position].fileName
            loader.callback.fragment.openPendingTarget()
        }
    }

    private class StudyAdapterLoader(private val studyAdapter: CourseStudyAdapter) : Runnable {
        override fun run() {
            // subList(0, 3) needs at least three courses from TemplateData, or it throws
            // IndexOutOfBoundsException.
            studyAdapter.setNewInstance(TemplateData.DataHolder.getCourses().subList(0, 3))
        }
    }
}
