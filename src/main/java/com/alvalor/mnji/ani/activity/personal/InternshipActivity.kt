/*
 * Sets up the internship experience screen: the top bar's back button finishes the activity, and
 * its save button calls saveInternship.
 */
package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color

import com.alvalor.mnji.ani.base.BaseActivity

import kotlinx.android.synthetic.main.activity_personal_internship.*

import whwtudl.com.yyds.R

class InternshipActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_personal_internship

    /**
     * Only the top bar is configured here; the layout comes from getLayoutId.
     */
    override fun init() {
        topBar.setTitle("实习经历")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val btnSave = topBar.addRightTextButton("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener {
            saveInternship()
        }
    }

    private fun saveInternship() {

    }

}
