package com.alvalor.mnji.ani.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * A single stateless instance serves as the dismiss action of every dialog; the index argument is
 * ignored.
 */
internal object DismissListener : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
