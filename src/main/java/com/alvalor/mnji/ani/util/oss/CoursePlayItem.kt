/*
 * Derives name and title once from path, so "video/a/2.mp4" gives "2.mp4" and "2". Later changes
 * to path do not update them, and a path with no slash is its own name.
 */
package com.alvalor.mnji.ani.util.oss

/**
 * One file of an OSS listing: path is the object key, name its last segment ("2.mp4"), title the
 * name without its extension.
 */
class CoursePlayItem(var path: String) {
    var name = path.substringAfterLast('/')
    var title = name.substringBeforeLast('.')
    var fileName = name
    var fileId = path
}
