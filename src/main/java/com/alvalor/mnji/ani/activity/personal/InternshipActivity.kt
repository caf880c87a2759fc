package com.alvalor.mnji.ani.activity.personal

import android.graphics.Color

import com.alvalor.mnji.ani.base.BaseActivity

import kotlinx.android.synthetic.main.activity_personal_internship.*

import whwtudl.com.yyds.R

/**
 * Screen whose top bar back button closes it and whose save text button calls saveInternship.
 */
class InternshipActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_personal_internship

    override fun init() {
        topBar.l("实习经历")
        topBar.f().setOnClickListener {
            finish()
        }
        val btnSave = topBar.j("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener {
            saveInternship()
        }
    }

    private fun saveInternship() {

    }

}
