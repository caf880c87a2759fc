/*
 * Binds each ResumeTemplateModel to an item_my_resume row, showing the template's drawable
 * resource and title; templateId and id are not used here.
 */
package com.alvalor.mnji.ani.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import whwtudl.com.yyds.R

class MyResumeAdapter: BaseQuickAdapter<ResumeTemplateModel, BaseViewHolder>(R.layout.item_my_resume) {
    override fun convert(holder: BaseViewHolder, item: ResumeTemplateModel) {
        holder.setImageResource(R.id.qiv2_item, item.templateImgRes)
        holder.setText(R.id.tv_item, item.templateTitle)
    }
}
