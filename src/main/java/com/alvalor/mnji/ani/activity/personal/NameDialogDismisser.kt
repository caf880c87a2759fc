package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Button action for the missing project name prompt; only closes the dialog.
 */
internal object NameDialogDismisser : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
