/*
 * Shows each Work in an item_personal_work row: company and position share one view, and the time
 * goes in another.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Work;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 个人工作 adapter
 */
public class WorkAdapter extends BaseQuickAdapter<Work, BaseViewHolder> {

    public WorkAdapter(@Nullable List<Work> data) {
        super(R.layout.item_personal_work, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Work item) {
        // Example: company X and position Engineer show as "X Engineer".
        helper.setText(R.id.tv_item_personal_work, item.getCompany() + " " + item.getPosition());
        helper.setText(R.id.tv_item_personal_time, item.getTime());
    }
}
