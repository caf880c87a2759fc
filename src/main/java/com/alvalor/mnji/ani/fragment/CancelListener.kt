package com.alvalor.mnji.ani.fragment

import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Shared handler for the cancel button. It only dismisses the dialog and changes no data.
 */
internal val CANCEL_DELETE = b_2.b_3 { dialog, _ ->
    dialog.dismiss()
}
