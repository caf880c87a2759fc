/*
 * Plain course-row holder whose fields default to 0 or empty strings, so it is built without
 * arguments.
 */
package com.alvalor.mnji.ani.entity

/**
 * One entry of the course make-list (CourseFragment): img is a drawable resource id, view the
 * shown view count, fileName and fileId the OSS file's name and key. Not stored.
 */
class Course {
    var img = 0
    var view = ""
    var fileName = ""
    var fileId = ""
}
