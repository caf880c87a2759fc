/*
 * Edits a user's basic profile. On init it either loads the stored UserInfo or starts a new one,
 * copies stored values into the form, builds the age, height and two region pickers, attaches tap
 * handlers and registers the portrait media picker. Tap handlers and picker callbacks only write
 * text into the form's views. The UserInfo object is filled from those views only when the top
 * bar's save button runs validateAndSave. That method reads the fields in a fixed order and stops
 * at the first empty required one with a message dialog; otherwise it saves or updates the record
 * and closes the screen.
 */
package com.alvalor.mnji.ani.activity.personal

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import b.a.a.a.a
import b.a.a.a.d_2
import b.a.a.a.e_2
import c.b.a.a.b_2
import cn.qqtheme.framework.entity.City
import cn.qqtheme.framework.entity.County
import cn.qqtheme.framework.entity.Province
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.MediaPickerResult
import com.doris.media.picker.result.contract.MediaPickerContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
import whwtudl.com.yyds.R.id
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.entity.UserInfo
import com.alvalor.mnji.ani.util.AppUtils
import whwtudl.com.yyds.R

class BaseInfoActivity : AdActivity() {

    private lateinit var mediaPickerLauncher: ActivityResultLauncher<MediaPickerParameter>
    /**
     * The record being edited. It is set in init, changed by the portrait callback and by
     * validateAndSave, and written to storage only when validateAndSave passes every check.
     */
    private var userInfo: UserInfo? = null
    private var agePicker: d_2? = null
    private var heightPicker: d_2? = null
    private var nativePlacePicker: a? = null
    private var addressPicker: a? = null
    /**
     * Chooses update over save at the end. It stays true only when a stored UserInfo with flag 1
     * was found, and it is cleared when a fresh one is created.
     */
    private var isExisting = true

    override fun getLayoutId(): Int = R.layout.activity_personal_base_info

    override fun init() {
        findViewById<QMUITopBarLayout>(id.topBar).apply {
            setTitle("基本信息")
            addLeftBackImageButton().setOnClickListener { finish() }

            val saveButton = addRightTextButton("保存", R.id.top_bar_right_text)
            saveButton.setTextColor(Color.BLACK)
            saveButton.setOnClickListener { validateAndSave() }
        }
        userInfo = UserInfo.getUserInfo()
        // A missing record, or one whose flag is not 1, is treated as absent. A new UserInfo gets
        // flag 1 and the form stays empty, so fillFields runs only for a stored record with flag
        // 1.
        if (userInfo == null || userInfo!!.flag != 1) {
            userInfo = UserInfo()
            userInfo!!.flag = 1
            isExisting = false
        } else {
            fillFields()
        }

        // Pickers are built before the listeners that use them are attached. The handlers reach
        // the pickers through ?., so a null picker makes the tap do nothing instead of throwing.
        setupPickers()
        setListeners()

        // The launcher is assigned after setListeners. This works because the portrait click
        // handler reads it only when tapped; reading the lateinit before this assignment would
        // throw UninitializedPropertyAccessException.
        mediaPickerLauncher =
            registerForActivityResult(MediaPickerContract()) { result: MediaPickerResult ->
                if (result.isPicker) {
                    val path = result.firstPath
                    Glide.with(mContext).load(path).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(findViewById<ImageView>(id.iv_personal_info_base_portrait))
                    // The picked path is kept only in memory. It reaches storage only if
                    // validateAndSave later passes all checks.
                    if (userInfo != null) userInfo!!.portrait = path
                }
            }
    }

    private fun fillFields() {
        userInfo!!.let {
            // An empty portrait skips Glide, so the layout's own image stays in the view.
            if (!TextUtils.isEmpty(it.portrait)) Glide.with(this).load(it.portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(id.iv_personal_info_base_portrait))

            findViewById<EditText>(id.et_personal_info_base_name).setText(it.userName)
            findViewById<TextView>(id.et_personal_info_base_sex).text = it.sex
            findViewById<TextView>(id.et_personal_info_base_age).text = it.userAge
            findViewById<EditText>(id.et_personal_info_base_email).setText(it.email)
            findViewById<EditText>(id.et_personal_info_base_tel).setText(it.tel)
            findViewById<EditText>(id.et_personal_info_base_name).setText(it.userName)
            findViewById<TextView>(id.et_personal_info_base_native_place).text = it.nativePlace
            findViewById<TextView>(id.et_personal_info_base_addr).text = it.addr
            findViewById<TextView>(id.et_personal_info_base_marriage).text = it.marriage
            findViewById<EditText>(id.et_personal_info_base_nation).setText(it.nation)
            findViewById<TextView>(id.et_personal_info_base_height).text = it.height
            findViewById<TextView>(id.et_personal_info_base_political_outlook).text =
                it.politicalOutlook
        }
    }

    private fun setListeners() {
        findViewById<ImageView>(id.iv_personal_info_base_portrait).setOnClickListener {
            // Launches with default parameters. The chosen file comes back through the callback
            // registered in init.
            mediaPickerLauncher.launch(MediaPickerParameter())
        }

        findViewById<TextView>(id.et_personal_info_base_sex).setOnClickListener {
            // The tapped index selects from this same array, so which = 1 writes 女 into the sex
            // view.
            val items = arrayOf("男", "女")
            val builder = QMUIDialog.MenuDialogBuilder(this)
            builder.addItems(items) { dialog: DialogInterface, which: Int ->
                findViewById<TextView>(id.et_personal_info_base_sex).text = items[which]
                dialog.dismiss()
            }
            builder.show()
        }

        findViewById<TextView>(id.et_personal_info_base_age).setOnClickListener { agePicker?.j() }

        findViewById<TextView>(id.et_personal_info_base_marriage).setOnClickListener {
            val items = arrayOf("未婚", "已婚")
            val builder = QMUIDialog.MenuDialogBuilder(this)
            builder.addItems(items) { dialog: DialogInterface, which: Int ->
                findViewById<TextView>(id.et_personal_info_base_marriage).text = items[which]
                dialog.dismiss()
            }
            builder.show()
        }

        findViewById<TextView>(id.et_personal_info_base_native_place).setOnClickListener {
            AppUtils.hideKeyboard(this)
            nativePlacePicker?.j()
        }

        findViewById<TextView>(id.et_personal_info_base_addr).setOnClickListener {
            AppUtils.hideKeyboard(this)
            addressPicker?.j()
        }

        findViewById<TextView>(id.et_personal_info_base_height).setOnClickListener {
            heightPicker?.j()
        }

        findViewById<TextView>(id.et_personal_info_base_political_outlook).setOnClickListener {
            val items = arrayOf("群众", "团员", "党员")
            val builder = QMUIDialog.MenuDialogBuilder(this)
            builder.addItems(items) { dialog: DialogInterface, which: Int ->
                findViewById<TextView>(id.et_personal_info_base_political_outlook).text =
                    items[which]
                dialog.dismiss()
            }
            builder.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupPickers() {
        // age picker
        val ages = ArrayList<String?>()
        // The range 18..70 is inclusive, which gives 53 entries from 18岁 to 70岁. The callback
        // below writes the chosen entry string, not its index, into the age view.
        for (i in 18..70) ages.add("${i}岁")
        agePicker = d_2(this, ages)
        agePicker!!.z(object : e_2.b_2<String?> {
            override fun a(i: Int, item: String?) {
                findViewById<TextView>(id.et_personal_info_base_age).text = item
            }
        })

        val heights = ArrayList<String?>()
        // The range 80..300 is inclusive, which gives 221 entries from 80cm to 300cm. As with age,
        // the entry string is written to the view.
        for (i in 80..300) heights.add("${i}cm")
        heightPicker = d_2(this, heights)
        heightPicker!!.z(object : e_2.b_2<String?> {
            override fun a(i: Int, item: String?) {
                findViewById<TextView>(id.et_personal_info_base_height).text = item
            }
        })

        val json = AppUtils.loadJson(this, "city.json")
        // Both region pickers are built from this one parsed province list.
        val provinces = Gson().fromJson<ArrayList<Province?>?>(
            json,
            ProvinceListTypeToken().type
        )

        nativePlacePicker = a(this, provinces)
        // Only the native place picker receives w(true); the address picker keeps its default.
        nativePlacePicker!!.w(true)
        nativePlacePicker!!.x(object : a.e_2 {
            override fun a(province: Province?, city: City?, county: County?) {
                // Native place keeps only the province and city names, concatenated with no
                // separator. For example, 浙江省 and 杭州市 give 浙江省杭州市, and the county argument is
                // ignored.
                findViewById<TextView>(id.et_personal_info_base_native_place).text =
                    province!!.areaName + city!!.areaName
            }
        })

        addressPicker = a(this, provinces)
        addressPicker!!.x(object : a.e_2 {
            override fun a(province: Province?, city: City?, county: County?) {
                // The address appends the county name to the same concatenation. The example above
                // with county 西湖区 gives 浙江省杭州市西湖区.
                findViewById<TextView>(id.et_personal_info_base_addr).text =
                    province!!.areaName + city!!.areaName + county!!.areaName
            }
        })
    }

    /**
     * Each field is copied from its view into userInfo before it is checked. When a check fails,
     * the earlier fields are already changed in memory, but nothing is written to storage and the
     * activity stays open.
     */
    private fun validateAndSave() {
        userInfo?.userName = findViewById<EditText>(id.et_personal_info_base_name).text.toString()
        if (userInfo?.userName.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入姓名！")
            builder.addAction("确认", NameDismissListener)
            builder.show()
            return
        }
        userInfo?.userNameS = b_2.e(userInfo?.userName, " ")
        userInfo?.sex = findViewById<TextView>(id.et_personal_info_base_sex).text.toString()

        // Sex, age, native place, address, marriage and political outlook are filled only by
        // menus, pickers or fillFields. They are empty only when neither a stored value nor a
        // selection has set them.
        if (userInfo?.sex.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择性别！")
            builder.addAction("确认", SexDismissListener)
            builder.show()
            return
        }
        userInfo?.userAge = findViewById<TextView>(id.et_personal_info_base_age).text.toString()

        if (userInfo?.userAge.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择年龄！")
            builder.addAction("确认", AgeDismissListener)
            builder.show()
            return
        }

        userInfo?.email = findViewById<EditText>(id.et_personal_info_base_email).text.toString()
        // Email and telephone are checked only for emptiness; any non-empty text is accepted as
        // entered.
        if (userInfo?.email.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入邮箱！")
            builder.addAction("确认", EmailDismissListener)
            builder.show()
            return
        }
        userInfo?.tel = findViewById<EditText>(id.et_personal_info_base_tel).text.toString()
        if (userInfo?.tel.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入电话！")
            builder.addAction("确认", TelDismissListener)
            builder.show()
            return
        }

        userInfo?.nativePlace =
            findViewById<TextView>(id.et_personal_info_base_native_place).text.toString()

        if (userInfo?.nativePlace.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择籍贯！")
            builder.addAction("确认", NativePlaceDismissListener)
            builder.show()
            return
        }
        userInfo?.addr = findViewById<TextView>(id.et_personal_info_base_addr).text.toString()
        if (userInfo?.addr.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择住址！")
            builder.addAction("确认", AddressDismissListener)
            builder.show()
            return
        }

        userInfo?.marriage =
            findViewById<TextView>(id.et_personal_info_base_marriage).text.toString()
        if (userInfo?.marriage.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择婚姻状况！")
            builder.addAction("确认", MarriageDismissListener)
            builder.show()
            return
        }

        userInfo?.nation =
            findViewById<EditText>(id.et_personal_info_base_nation).text.toString()
        if (userInfo?.nation.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请输入民族！")
            builder.addAction("确认", NationDismissListener)
            builder.show()
            return
        }

        // Height is the one field saved without an emptiness check, so a profile can be saved with
        // no height chosen.
        userInfo?.height =
            findViewById<TextView>(id.et_personal_info_base_height).text.toString()

        userInfo?.politicalOutlook =
            findViewById<TextView>(id.et_personal_info_base_political_outlook).text.toString()
        if (userInfo?.politicalOutlook.isNullOrEmpty()) {
            val builder = QMUIDialog.MessageDialogBuilder(this)
            builder.setTitle("提示")
            builder.setMessage("请选择政治面貌！")
            builder.addAction("确认", PoliticalOutlookDismissListener)
            builder.show()
            return
        }

        // A new record goes through save(); a loaded record goes through update with its own id.
        if (isExisting) {
            userInfo?.update(userInfo!!.id)
        } else {
            userInfo?.save()
        }

        // The screen closes only after every check has passed and the record has been written.
        finish()
    }

    /**
     * Each of these ten listeners only dismisses the dialog it is attached to. As Kotlin objects
     * they are single shared instances and hold no reference to the activity.
     */
    private object PoliticalOutlookDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object NameDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object SexDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object AgeDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object EmailDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object TelDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object NativePlaceDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object AddressDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object MarriageDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private object NationDismissListener : ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * The anonymous subclass captures ArrayList<Province> as a runtime Type. With it, Gson builds
     * Province elements instead of generic maps, which it would do if only the erased ArrayList
     * class were given.
     */
    private class ProvinceListTypeToken : TypeToken<ArrayList<Province>>()

}
