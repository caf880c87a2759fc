/*
 * Binds each Skill's text into tv_item_personal of item_personal_skill_op rows; the binding
 * matches SkillAdapter, and only the inflated layout differs.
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
public class SkillOpAdapter extends BaseQuickAdapter<Skill, BaseViewHolder> {

    public SkillOpAdapter(@Nullable List<Skill> data) {
        super(R.layout.item_personal_skill_op, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Skill item) {
        // The op layout must contain a tv_item_personal view, as item_personal_skill does.
        helper.setText(R.id.tv_item_personal, item.getItemSkill());
    }
}
