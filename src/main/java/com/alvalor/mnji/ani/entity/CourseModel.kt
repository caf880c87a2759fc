/*
 * Plain mutable holder for a course's image resource id, title and video tag.
 */
package com.alvalor.mnji.ani.entity

class CourseModel(var courseImgRes: Int, var courseTitle: String, var videoTag: String) {
}
