/*
 * Supplies the fixed catalogs the lists show: the six template screens, the fifteen-entry combined
 * list that places them between the previews, and the six courses. getTemplates and getCourses
 * build new objects on each call, while DataHolder builds its list once and keeps returning it.
 * OssManager.listFiles appends "/" to a course's folder before listing it.
 */
package com.alvalor.mnji.ani.util

import com.alvalor.mnji.ani.entity.CourseModel
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import whwtudl.com.yyds.R

object TemplateData {

    /** The six template screens, in order: position n opens TemplateActivity n+1. */
    @JvmStatic
    fun getTemplates(): ArrayList<ResumeTemplateModel> = arrayListOf(
        ResumeTemplateModel(1, R.mipmap.ic_home_template_01, "简约蓝"),
        ResumeTemplateModel(2, R.mipmap.ic_home_template_02, "清新绿"),
        ResumeTemplateModel(3, R.mipmap.ic_home_template_03, "商务灰"),
        ResumeTemplateModel(4, R.mipmap.ic_home_template_04, "经典黑"),
        ResumeTemplateModel(5, R.mipmap.ic_home_template_05, "活力橙"),
        ResumeTemplateModel(6, R.mipmap.ic_home_template_06, "雅致紫")
    )

    /**
     * Its list holds six template instances of its own, made by the single getTemplates() call
     * during its setup, so they are not the objects a later TemplateData.getTemplates() call
     * returns.
     */
    object DataHolder {
        /**
         * One list, the same instances on every call (HomeFragment finds the tapped one with
         * indexOf): 0..7 previews of ic_main2_model01..08, 8..13 the template screens 1..6, 14 the
         * preview of ic_main2_model09. Previews use templateIds 7..15.
         */
        private val templates = arrayListOf(
            ResumeTemplateModel(7, R.mipmap.ic_main2_model01, "通用简历"),
            ResumeTemplateModel(8, R.mipmap.ic_main2_model02, "应届生简历"),
            ResumeTemplateModel(9, R.mipmap.ic_main2_model03, "技术岗简历"),
            ResumeTemplateModel(10, R.mipmap.ic_main2_model04, "销售岗简历"),
            ResumeTemplateModel(11, R.mipmap.ic_main2_model05, "设计岗简历"),
            ResumeTemplateModel(12, R.mipmap.ic_main2_model06, "教师简历"),
            ResumeTemplateModel(13, R.mipmap.ic_main2_model07, "财务简历"),
            ResumeTemplateModel(14, R.mipmap.ic_main2_model08, "英文简历"),
            *TemplateData.getTemplates().toTypedArray(),
            ResumeTemplateModel(15, R.mipmap.ic_main2_model09, "简洁单页")
        )

        // Returns the stored list itself, so a caller that changes it changes it for every later
        // caller.
        @JvmStatic
        fun getTemplates(): ArrayList<ResumeTemplateModel> = templates

        /** The study courses; each videoTag is a folder of the OSS endpoint. */
        @JvmStatic
        fun getCourses(): ArrayList<CourseModel> = arrayListOf(
            CourseModel(R.mipmap.ic_course_make1, "简历制作技巧", "video/简历/简历制作技巧"),
            CourseModel(R.mipmap.ic_course_make2, "面试技巧", "video/面试/面试技巧"),
            CourseModel(R.mipmap.ic_course_make3, "职场沟通", "video/职场/职场沟通"),
            CourseModel(R.mipmap.ic_course_make1, "求职礼仪", "video/面试/求职礼仪"),
            CourseModel(R.mipmap.ic_course_make2, "自我介绍", "video/面试/自我介绍"),
            CourseModel(R.mipmap.ic_course_make3, "职业规划", "video/职场/职业规划")
        )

        // Same as getCourses: a fresh list of new objects on each call.
        @JvmStatic
        fun getCourseList(): ArrayList<CourseModel> = getCourses()
    }
}
