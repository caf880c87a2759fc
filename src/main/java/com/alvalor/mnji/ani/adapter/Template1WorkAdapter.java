/*
 * Reuses item_template1_educational_bg for Work entries: a bullet with company and position on the
 * first line, the time in the year view, and the work description in the info view.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Work;

import java.util.List;

import whwtudl.com.yyds.R;

public class Template1WorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    public Template1WorkAdapter(@Nullable List<Work> data) {
        super(R.layout.item_template1_educational_bg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Work work) {

        // 公司名称 职位名称
        baseViewHolder.setText(R.id.tv_template_school_major, "● " + work.getCompany() + " " + work.getPosition());
        baseViewHolder.setText(R.id.tv_template_education_year, work.getTime());
        // Unlike the educational adapter, the info text is always set and its visibility is never
        // changed, so the row keeps whatever visibility the layout or a previous binding left.
        baseViewHolder.setText(R.id.tv_template_education_info, work.getInfo());
    }
}
