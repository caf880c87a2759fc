/*
 * Shows the honours screen. Its top bar has a back button that finishes the activity and a black
 * 保存 button that calls saveHonor. Unlike the sibling profile screens, it extends BaseActivity
 * rather than AdActivity and reads no intent data or stored record.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.view.View
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.base.BaseActivity

class HonorActivity : BaseActivity() {
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.setTitle("荣誉奖项")
        findViewById<QMUITopBarLayout>(R.id.topBar)!!.addLeftBackImageButton().setOnClickListener(View.OnClickListener { finish() })
        val button = findViewById<QMUITopBarLayout>(R.id.topBar)!!.addRightTextButton("保存", R.id.top_bar_right_text)
        button.setTextColor(Color.BLACK)
        button.setOnClickListener(
            View.OnClickListener { view: View? ->
                saveHonor()
            })
    }

    private fun saveHonor() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_personal_honor
    }
}
