// Stand-in for NiceVideoPlayer's player manager (com.xiao.nicevideoplayer.f_2), which no registry
// serves: keeps the player that is playing.
package com.xiao.nicevideoplayer

object f_2 {
    /** The player started last and not yet released. */
    var current: NiceVideoPlayer? = null

    /** The manager itself. */
    fun a(): f_2 = this

    /** Releases the current player. */
    fun b() {
        current?.G()
    }
}
