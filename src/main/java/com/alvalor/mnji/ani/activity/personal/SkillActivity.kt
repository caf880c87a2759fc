/*
 * Screen for listing, adding and swipe-deleting the user's skill entries. init loads UserInfo, or
 * a fresh one with flag 1 when its flag is 0, and copies its skills into the list given to
 * SkillOpAdapter. It sets up a SwipeRecyclerView whose rows each get a red delete menu item.
 * Deleting removes the entry at the same position from userInfo.skills, from storage and from the
 * adapter. The add button opens a text dialog whose confirmed input goes through saveSkill, which
 * stores the skill and then the user record.
 */
package com.alvalor.mnji.ani.activity.personal

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.adapter.SkillOpAdapter
import com.alvalor.mnji.ani.entity.Skill
import com.alvalor.mnji.ani.entity.UserInfo
import com.alvalor.mnji.ani.util.AppUtils
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class SkillActivity : AdActivity() {
    private var isEditing = true
    private var userInfo: UserInfo? = null
    /**
     * Snapshot of the user's skills taken in init and handed to the adapter; this activity does
     * not touch it again after init.
     */
    private val skills: MutableList<Skill> = ArrayList()
    private var adapter: SkillOpAdapter? = null
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("技能特长")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { v: View? ->
            this@SkillActivity.finish()
        }
        userInfo = UserInfo.getUserInfo()
        // flag为0时没有数据,新增个数据进去
        if (userInfo?.flag == 0) {
            userInfo = UserInfo()
            userInfo!!.flag = 1
            isEditing = false // 标记为新增操作
        }
        // The delete handler relies on this copy keeping the same order as userInfo.skills, since
        // it removes by one position from both.
        skills.addAll(userInfo!!.skills)
        adapter = SkillOpAdapter(skills)
        findViewById<SwipeRecyclerView>(R.id.recycler_personal_skill).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeRecyclerView>(R.id.recycler_personal_skill)
            .setSwipeMenuCreator(SwipeMenuCreator { leftMenu: SwipeMenu?, rightMenu: SwipeMenu, position: Int ->
                val deleteItem: SwipeMenuItem = SwipeMenuItem(this)
                deleteItem.setBackgroundColor(android.graphics.Color.RED)
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                // The menu button is 100 dp wide, converted to pixels for the current screen
                // density.
                deleteItem.setWidth(AppUtils.dp2px(this, 100f))
                deleteItem.setTextSize(AppUtils.dp2px(this, 45f))
                deleteItem.setText("删除")

                // 右侧添加删除菜单
                rightMenu.addMenuItem(deleteItem)
            })
        findViewById<SwipeRecyclerView>(R.id.recycler_personal_skill)
            .setOnItemMenuClickListener { item: SwipeMenuBridge?, position: Int ->
                // 在每个Item的右边有个删除，点击就删除已选择的条目。
                val skill = userInfo!!.skills.removeAt(position)
                // Removed from userInfo.skills as from the adapter, so the two stay in step; a
                // null entry skips the storage delete, but the row is still handed to the adapter.
                skill?.delete()
                adapter?.removeAt(position)
            }
        findViewById<SwipeRecyclerView>(R.id.recycler_personal_skill).adapter = adapter
        findViewById<Button>(R.id.btn_personal_skill).setOnClickListener { showAddSkillDialog() }
    }

    private fun showAddSkillDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle("技能特长")
        builder.setPlaceholder("在此输入")
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        builder.addAction("取消", CancelDialogListener)
        builder.addAction("确定") { dialog, index ->
            val text = builder.editText.text.toString()
            // The dialog stays open on empty input so the user can retry; only a non-empty entry
            // closes it.
            if (!TextUtils.isEmpty(text)) {
                // Each stored skill is prefixed with a bullet, e.g. input "Java" is saved as
                // "•Java".
                saveSkill("•$text")
                dialog.dismiss()
            } else {
                Toast.makeText(this, "请输入技能特长", Toast.LENGTH_SHORT).show()
            }
        }
        builder.create().show()
    }

    /**
     * Links the new Skill to userInfo, saves the skill first and shows it through the adapter. It
     * then persists the user record: update by id when editing, save otherwise.
     */
    private fun saveSkill(text: String) {
        val skill = Skill()
        skill.itemSkill = text
        skill.userInfo = userInfo
        userInfo?.skills!!.add(skill)
        skill.save()
        adapter?.addData(skill)
        if (isEditing) { // 编辑操作
            if (userInfo != null) {
                userInfo!!.update(userInfo!!.id)
            }
        } else { // 新增操作
            if (userInfo != null) {
                userInfo!!.save()
            }
            isEditing = false
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_personal_skill
}
