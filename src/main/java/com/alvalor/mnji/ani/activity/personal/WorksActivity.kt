/*
 * Screen titled for showing works, with a back button that closes it and a black save button in
 * the top bar wired to saveWorks. Unlike the other personal screens, it extends BaseActivity
 * rather than AdActivity.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color
import android.view.View
import android.widget.Button
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.base.BaseActivity

class WorksActivity : BaseActivity() {
    override fun init() {
        // 初始化 TopBar
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("作品展示")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { v: View? ->
            finish()
        }

        // 设置保存按钮
        val btnSave: Button = findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener { saveWorks() }
    }

    private fun saveWorks() {}

    override fun getLayoutId(): Int = R.layout.activity_personal_works
}
