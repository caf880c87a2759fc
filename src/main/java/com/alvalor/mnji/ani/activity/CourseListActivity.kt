/*
 * Shows the courses in a two-column grid and opens the tapped course's videos in
 * OssVideosActivity. A tap stores that course's video tag in videoTag and calls onPreInit. After
 * the base class's own step, onPreInit posts a launch with the stored tag and then clears it.
 */
package com.alvalor.mnji.ani.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvalor.mnji.ani.adapter.CourseStudyAdapter
import kotlinx.android.synthetic.main.activity_course_list.*
import whwtudl.com.yyds.R

class CourseListActivity : com.alvalor.mnji.ani.ad.AdActivity() {

    /**
     * Set by a tap, read by the launch posted in onPreInit, then reset to null.
     */
    private var videoTag: String? = null

    override fun init() {
        topBar.setTitle("课程学习")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        setupCourseList()
    }

    private fun setupCourseList() {
        val adapter = CourseStudyAdapter()
        rvCourseStudy.layoutManager = GridLayoutManager(mContext, 2)
        rvCourseStudy.adapter = adapter

        // The adapter gets its data later, from the list view's message queue, not during init
        // itself.
        rvCourseStudy.post(AdapterDataSetter(adapter))

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                val courseModel = adapter.getItem(position)
                videoTag = courseModel.videoTag
                onPreInit()
            }
        })
    }

    override fun onPreInit() {
        super.onPreInit()
        // Opens the video list of the course that was clicked, then forgets it
        topBar.post {
            OssVideosActivity.start(mContext, videoTag)
            videoTag = null
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_course_list
}
