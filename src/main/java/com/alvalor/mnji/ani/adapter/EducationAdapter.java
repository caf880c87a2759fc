/*
 * Shows each Educational entry in an item_personal_education row, with school name, major and time
 * in three text views; ProjectExperienceAdapter inflates the same layout.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Educational;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 教育背景 adapter
 */
public class EducationAdapter extends BaseQuickAdapter<Educational, BaseViewHolder> {

    /**
     * data may be null per its annotation and is handed to BaseQuickAdapter together with the
     * fixed row layout.
     */
    public EducationAdapter(@Nullable List<Educational> data) {
        super(R.layout.item_personal_education, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Educational item) {
        helper.setText(R.id.tv_item_personal_school,item.getSchoolName());
        helper.setText(R.id.tv_item_personal_major,item.getMajor());
        helper.setText(R.id.tv_item_personal_time,item.getTime());
    }
}
