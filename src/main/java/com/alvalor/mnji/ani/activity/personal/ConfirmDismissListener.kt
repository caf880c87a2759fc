/*
 * Stateless singleton listener that closes its dialog on click; the action index is not consulted.
 */
package com.alvalor.mnji.ani.activity.personal

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object ConfirmDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(
        dialog: QMUIDialog,
        index: Int
    ) {
        dialog.dismiss()
    }
}
