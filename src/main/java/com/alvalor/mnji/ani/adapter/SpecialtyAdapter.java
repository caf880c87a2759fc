/*
 * Lists Skill entries as specialties, one per item_personal_specialty row, with the skill text in
 * tv_template_specialty.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Skill;

import java.util.List;

import whwtudl.com.yyds.R;

// 专业技能
public class SpecialtyAdapter extends BaseQuickAdapter<Skill, BaseViewHolder> {

    /**
     * It takes the same Skill type as SkillAdapter but uses a different row layout and text view
     * id.
     */
    public SpecialtyAdapter(@Nullable List<Skill> data) {
        super(R.layout.item_personal_specialty, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Skill item) {
        helper.setText(R.id.tv_template_specialty,item.getItemSkill());
    }
}
