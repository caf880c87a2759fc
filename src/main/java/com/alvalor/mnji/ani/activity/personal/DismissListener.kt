package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Dialog button action that only dismisses the dialog; the index i is ignored.
 */
internal object DismissListener : b_2.b_3 {
    override fun a(dialog: QMUIDialog, i: Int) {
        dialog.dismiss()
    }
}
