/*
 * Shows each Skill's text in an item_personal_skill row; SkillOpAdapter binds the same view id but
 * inflates item_personal_skill_op.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Skill;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 个人技能 adapter
 */
public class SkillAdapter extends BaseQuickAdapter<Skill, BaseViewHolder> {

    /**
     * data may be null and goes to BaseQuickAdapter with the fixed skill layout.
     */
    public SkillAdapter(@Nullable List<Skill> data) {
        super(R.layout.item_personal_skill, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Skill item) {
        helper.setText(R.id.tv_item_personal, item.getItemSkill());
    }
}
