/*
 * Dialog action that only dismisses its own dialog; AdvantageActivity uses it on the empty-input
 * prompt.
 */
package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, i: Int) {
        dialog.dismiss()
    }
}
