/*
 * Dismisses its dialog on click; WorkActivity attaches it to the prompt shown when work content is
 * empty.
 */
package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object InfoErrorListener : QMUIDialogAction.ActionListener {
    override fun onClick(
        dialog: QMUIDialog,
        index: Int
    ) {
        dialog.dismiss()
    }
}
