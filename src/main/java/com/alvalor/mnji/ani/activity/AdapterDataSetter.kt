/*
 * Runnable that, when run, fills the given adapter with the course list from
 * TemplateData.DataHolder.
 */
package com.alvalor.mnji.ani.activity

import com.alvalor.mnji.ani.adapter.CourseStudyAdapter
import com.alvalor.mnji.ani.util.TemplateData

internal class AdapterDataSetter(private val adapter: CourseStudyAdapter) : Runnable {
    override fun run() {
        adapter.setNewInstance(TemplateData.DataHolder.getCourseList())
    }
}
