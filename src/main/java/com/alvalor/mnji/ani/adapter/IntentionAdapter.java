/*
 * Shows each Intention in an item_personal_intention row: the desired position and work address
 * share one view, and the salary goes in another.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Intention;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 求职意向 adapter
 */
public class IntentionAdapter extends BaseQuickAdapter<Intention, BaseViewHolder> {

    /**
     * data may be null and goes to BaseQuickAdapter with the fixed intention layout.
     */
    public IntentionAdapter(@Nullable List<Intention> data) {
        super(R.layout.item_personal_intention, data);
    }

    /**
     * Example: position Engineer and address Shanghai give the first line "Engineer Shanghai".
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, Intention item) {
        // 期望职位 & 期望工作地址
        helper.setText(R.id.tv_item_personal_intention, item.getPosition() + " " + item.getWorkAddr());
        // 期望薪资
        helper.setText(R.id.tv_item_personal_intention_, item.getSalary());
    }
}
