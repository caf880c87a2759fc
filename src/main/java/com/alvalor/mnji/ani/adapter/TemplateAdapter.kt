/*
 * Binds each ResumeTemplateModel to an item_template row with its drawable resource and title,
 * like MyResumeAdapter but with a different layout and view ids.
 */
package com.alvalor.mnji.ani.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import whwtudl.com.yyds.R

class TemplateAdapter: BaseQuickAdapter<ResumeTemplateModel, BaseViewHolder>(R.layout.item_template) {
    override fun convert(holder: BaseViewHolder, item: ResumeTemplateModel) {
        holder.setImageResource(R.id.iv_item, item.templateImgRes)
        holder.setText(R.id.tvResumeName, item.templateTitle)
    }
}
