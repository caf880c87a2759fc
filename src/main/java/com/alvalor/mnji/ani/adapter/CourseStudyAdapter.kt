/*
 * Binds each CourseModel to an item_course_study row by setting its image resource and title; the
 * model's videoTag is not used here.
 */
package com.alvalor.mnji.ani.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvalor.mnji.ani.entity.CourseModel
import whwtudl.com.yyds.R

class CourseStudyAdapter : BaseQuickAdapter<CourseModel, BaseViewHolder>(R.layout.item_course_study) {

    override fun convert(holder: BaseViewHolder, item: CourseModel) {
        holder.setImageResource(R.id.ivCourseImg, item.courseImgRes)
        holder.setText(R.id.tvCourseTitle, item.courseTitle)
    }
}
