package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Dismiss-only action for the missing school name prompt; i is ignored.
 */
internal object SchoolNameDismiss : b_2.b_3 {
    override fun a(dialog: QMUIDialog, i: Int) {
        dialog.dismiss()
    }
}
