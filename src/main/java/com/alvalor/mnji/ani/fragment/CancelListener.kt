/*
 * Shared dialog action that only dismisses its dialog; it serves as the cancel button.
 */
package com.alvalor.mnji.ani.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal val CANCEL_DELETE = QMUIDialogAction.ActionListener { dialog, _ ->
    dialog.dismiss()
}
