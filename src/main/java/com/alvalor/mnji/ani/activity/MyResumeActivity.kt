/*
 * Lists the saved resumes from the LitePal database in a two-column grid, highest id first, and
 * lets the user open or delete one. Tapping an item opens the template screen that matches its
 * templateId, or a preview screen for any other id. In each case the model goes in as the
 * "Template" extra. Tapping the delete icon asks for confirmation, then removes the row from the
 * database and the item from the adapter. clickItem holds the last tapped item, so the dialog's
 * confirm action works on that one.
 */
package com.alvalor.mnji.ani.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.alvalor.mnji.ani.activity.template.TemplateActivity1
import com.alvalor.mnji.ani.activity.template.TemplateActivity2
import com.alvalor.mnji.ani.activity.template.TemplateActivity3
import com.alvalor.mnji.ani.activity.template.TemplateActivity4
import com.alvalor.mnji.ani.activity.template.TemplateActivity5
import com.alvalor.mnji.ani.activity.template.TemplateActivity6
import com.alvalor.mnji.ani.adapter.MyResumeAdapter
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import kotlinx.android.synthetic.main.activity_my_resume.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import whwtudl.com.yyds.R

class MyResumeActivity : com.alvalor.mnji.ani.ad.AdActivity() {
    private lateinit var adapter: MyResumeAdapter
    /**
     * Set on every item or delete-icon tap before it is read, so the lateinit is filled before
     * use.
     */
    private lateinit var clickItem: ResumeTemplateModel

    override fun init() {
        topBar.setTitle("我的简历")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        adapter = MyResumeAdapter()
        adapter.setEmptyView(createEmptyView())
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                clickItem = adapter.getItem(position)
                val templateId = clickItem.templateId
                
                // Ids 1 to 6 each have their own template activity; for example, templateId 3
                // starts TemplateActivity3 with the model attached.
                if (templateId == 1L) {
                    startActivity<TemplateActivity1>("Template" to clickItem)
                } else if (templateId == 2L) {
                    startActivity<TemplateActivity2>("Template" to clickItem)
                } else if (templateId == 3L) {
                    startActivity<TemplateActivity3>("Template" to clickItem)
                } else if (templateId == 4L) {
                    startActivity<TemplateActivity4>("Template" to clickItem)
                } else if (templateId == 5L) {
                    startActivity<TemplateActivity5>("Template" to clickItem)
                } else if (templateId == 6L) {
                    startActivity<TemplateActivity6>("Template" to clickItem)
                } else {
                    // Any other id, such as 0 or 7, opens ModelPreviewActivity and adds the
                    // model's templateImgRes as modelType.
                    startActivity<ModelPreviewActivity>(
                        "modelType" to clickItem.templateImgRes,
                        "Template" to clickItem
                    )
                }
            }
        })

        // The adapter reports child clicks only for view ids registered here. Without this line,
        // taps on the delete icon would never reach the listener below.
        adapter.addChildClickViewIds(R.id.ivDelete)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.ivDelete) {
                    clickItem = adapter.getItem(position)
                    QMUIDialog.MessageDialogBuilder(mContext).apply {
                        setMessage("确定删除${clickItem.templateTitle}？")
                        // Cancel only closes the dialog and leaves the resume untouched.
                        addAction("取消", DismissListener)
                        addAction("确定", object : com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog, index: Int) {
                                dialog.dismiss()
                                // The row is deleted by id first. Then the same object is removed
                                // from the adapter, so the grid matches the database without a
                                // reload.
                                LitePal.delete(ResumeTemplateModel::class.java, clickItem.id)
                                adapter.remove(clickItem)
                            }
                        })
                        show()
                    }
                }
            }
        })

        rvMyResume.layoutManager = GridLayoutManager(mContext, 2)
        rvMyResume.adapter = adapter

        // The saved resumes are queried once, from the list view's message queue, after the
        // adapter is attached.
        rvMyResume.post { loadResumes() }
    }

    /**
     * The empty placeholder fills the whole list area and centres the icon without scaling it up.
     */
    private fun createEmptyView(): View {
        val imageView = ImageView(mContext)
        imageView.setImageResource(R.mipmap.icon_empty_tool)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return imageView
    }

    private fun loadResumes() {
        // Sorting by "id desc" puts the row with the highest id first.
        val resumes = LitePal.order("id desc").find(ResumeTemplateModel::class.java)
        if (resumes.isEmpty()) {
            // Passing null instead of the empty list gives the adapter no data, so the empty view
            // set in init is shown.
            adapter.setNewInstance(null)
        } else {
            adapter.setNewInstance(resumes)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_resume
}
