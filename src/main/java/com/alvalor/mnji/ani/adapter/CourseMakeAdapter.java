/*
 * Shows Course entries in item_course_make rows, each with an image from a drawable resource id
 * and the course's file name as its title.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Course;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 课程制作 adapter
 */
public class CourseMakeAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseMakeAdapter(@Nullable List<Course> data) {
        super(R.layout.item_course_make, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Course item) {
        // getImg is passed to setImageResource, so it holds a resource id rather than a path or
        // URL, and no Glide request is made.
        helper.setImageResource(R.id.iv_item_course_make, item.getImg());
        helper.setText(R.id.tv_item_course_make_title, item.getFileName());
    }
}
