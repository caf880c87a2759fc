/*
 * Lets the user enter a job intention (occupation, position, city, years of experience, salary
 * range), either as a new record or by editing one passed in the "data" intent extra. init decides
 * the mode and fills the text fields when editing. It then builds the three selection objects and
 * binds each one to a field click, so a choice is written back as text. save reads the fields into
 * the intention in a fixed order and stops at the first empty one with a prompt. Otherwise it
 * updates the record, or stores it with its owning UserInfo, before closing.
 */
package com.alvalor.mnji.ani.activity.personal

import android.annotation.SuppressLint
import android.graphics.Color

import b.a.a.a.a
import b.a.a.a.b_2
import b.a.a.a.d_2
import b.a.a.a.e_2

import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province

import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.Intention
import com.alvalor.mnji.ani.entity.UserInfo
import com.alvalor.mnji.ani.util.AppUtils

import kotlinx.android.synthetic.main.activity_personal_intention.*

import whwtudl.com.yyds.R

class IntentionActivity : AdActivity() {

    /**
     * Holds either the deserialized extra or a fresh instance once init runs; save writes the
     * field values into this object.
     */
    private var intention: Intention? = null
    private var yearPicker: d_2? = null
    private var salaryPicker: b_2? = null
    private var addressPicker: a? = null
    /**
     * Starts true and is cleared in init only when there is no "data" extra; save uses it to
     * choose between an update and a first save.
     */
    private var isEditing: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_personal_intention

    override fun init() {
        topBar.setTitle("求职意向")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        val btnSave = topBar.addRightTextButton("保存", R.id.top_bar_right_text)
        btnSave.setTextColor(Color.BLACK)
        btnSave.setOnClickListener {
            save()
        }

        // Any non-null extra is cast to Intention, so a value of another type makes the cast throw
        // here.
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            intention = data as Intention
            fillFields()
        } else {
            intention = Intention()
            isEditing = false
        }

        // Runs after fillFields, which only touches the text fields; bindPickerClicks must come
        // after it so the click handlers find non-null objects.
        initPickers()
        bindPickerClicks()
    }

    @SuppressLint("SetTextI18n")
    private fun initPickers() {
        var workYears = ArrayList<String>()
        // Labels run from "1年" to "60年", and the chosen label text is stored as is.
        for (i in 1..60) workYears.add("${i}年")
        yearPicker = d_2(this, workYears)
        yearPicker?.z(object : e_2.b_2<String> {
            override fun a(index: Int, item: String?) {
                et_personal_info_work_year.setText(item)
            }
        })

        val minSalaries = ArrayList<String>()
        val maxSalaries = ArrayList<String>()
        // Both lists hold 99 entries, offset by one step. Index i maps to (i+1)k in minSalaries and
        // (i+2)k in maxSalaries.
        for (i in 1..99) minSalaries.add("${i}k")
        for (i in 2..100) maxSalaries.add("${i}k")
        salaryPicker = b_2(this, minSalaries, maxSalaries)
        salaryPicker?.B("-", "")
        salaryPicker?.A(object : b_2.d_2 {
            override fun a(index: Int, item: String?) {
            }

            override fun b(index: Int, item: String?) {
                // Passes the reported index as both arguments of C; because the lists are offset
                // by one step, index 4 pairs "5k" with "6k".
                salaryPicker?.C(index, index)
            }
        })
        salaryPicker?.z(object : b_2.c_2 {
            override fun a(firstIndex: Int, secondIndex: Int) {
                // The text is built from the two lists rather than the callback items, so indices
                // 0 and 3 give "1k-5k".
                et_personal_info_salary.setText(minSalaries[firstIndex] + "-" + maxSalaries[secondIndex])
            }
        })

        val json = AppUtils.loadJson(this, "city.json")
        // The anonymous TypeToken subclass keeps the generic ArrayList<Province> type that Gson
        // needs at runtime.
        val provinces = Gson().fromJson<ArrayList<Province>>(
            json,
            object :
                com.google.gson.reflect.TypeToken<ArrayList<Province>>() {}.type
        )
        addressPicker = a(this, provinces)
        addressPicker?.w(true)
        addressPicker?.x(object : a.e_2 {
            override fun a(province: Province, city: City, county: County) {
                // Only the province and city names are joined, with no separator; the county
                // argument is ignored.
                et_personal_info_work_addr.setText(province.areaName + city.areaName)
            }
        })
    }

    /**
     * Each field click calls j() on its matching object; the safe calls do nothing if initPickers
     * has not run.
     */
    private fun bindPickerClicks() {
        et_personal_info_work_addr.setOnClickListener {
            addressPicker?.j()
        }
        et_personal_info_work_year.setOnClickListener {
            yearPicker?.j()
        }
        et_personal_info_salary.setOnClickListener {
            salaryPicker?.j()
        }
    }

    /**
     * Copies each stored value into its field; a null value from an incomplete intention is passed
     * straight to setText.
     */
    private fun fillFields() {
        et_personal_info_occupation.setText(this.intention?.occupation)
        et_personal_info_position.setText(this.intention?.position)
        et_personal_info_work_addr.setText(this.intention?.workAddr)
        et_personal_info_work_year.setText(this.intention?.workYear)
        et_personal_info_salary.setText(this.intention?.salary)
    }

    private fun save() {
        // Each value is written into intention before its check, so when a later field is empty
        // the earlier fields are already changed in memory, though nothing is persisted.
        intention?.occupation = et_personal_info_occupation.getText().toString()
        if (intention?.occupation.isNullOrEmpty()) {
            val builder =
                QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入期望职业！")
            builder.addAction("确认", com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
            // Returning keeps the screen open; the dialog's only action just dismisses it.
            return
        }
        intention?.position = et_personal_info_position.getText().toString()
        if (intention?.position.isNullOrEmpty()) {
            val builder =
                QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入职位名称！")
            builder.addAction("确认", com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
            return
        }
        intention?.workAddr = et_personal_info_work_addr.getText().toString()
        if (intention?.workAddr.isNullOrEmpty()) {
            val builder =
                QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择期望城市！")
            builder.addAction("确认", com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
            return
        }
        intention?.workYear = et_personal_info_work_year.getText().toString()
        if (intention?.workYear.isNullOrEmpty()) {
            val builder =
                QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择工作经验！")
            builder.addAction("确认", com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
            return
        }
        intention?.salary = et_personal_info_salary.getText().toString()
        if (intention?.salary.isNullOrEmpty()) {
            val builder =
                QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择薪资要求！")
            builder.addAction("确认", com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
            })
            builder.show()
            return
        }

        // Editing updates the existing record by its id; a new intention instead goes through the
        // UserInfo branch.
        if (isEditing) {
            intention?.update(intention!!.id)
        } else {
            var userInfo =UserInfo.getUserInfo()
            var saveFlag = false
            // A flag of 0 creates a fresh UserInfo with flag 1, which is saved below; otherwise
            // the fetched one is updated by its id.
            if (userInfo.flag == 0) {
                saveFlag = true
                userInfo = UserInfo()
                userInfo.flag = 1
            }
            userInfo.intentions.add(intention)
            intention?.userInfo = userInfo

            intention?.save()
            if (saveFlag) {
                userInfo.save()
            } else {
                userInfo.update(userInfo.id)
            }
        }

        // Reached only after the chosen persistence path; no result is passed back to the caller.
        finish()
    }

}
