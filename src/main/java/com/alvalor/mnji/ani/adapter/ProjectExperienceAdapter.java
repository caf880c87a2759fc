/*
 * Shows each ProjectExperience in the item_personal_education row that EducationAdapter also uses:
 * the project name goes in the school view, the role from getPosition in the major view, and the
 * time in the time view.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.ProjectExperience;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 项目经验 adapter
 */
public class ProjectExperienceAdapter extends BaseQuickAdapter<ProjectExperience, BaseViewHolder> {

    public ProjectExperienceAdapter(@Nullable List<ProjectExperience> data) {
        // Because the layout is shared, renaming or removing its view ids affects both this
        // adapter and EducationAdapter.
        super(R.layout.item_personal_education, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProjectExperience item) {
        helper.setText(R.id.tv_item_personal_school, item.getProjectName());
        helper.setText(R.id.tv_item_personal_major, item.getPosition());
        helper.setText(R.id.tv_item_personal_time, item.getTime());
    }
}
