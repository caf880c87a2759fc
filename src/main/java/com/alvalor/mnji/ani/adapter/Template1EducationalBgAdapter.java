/*
 * Fills item_template1_educational_bg rows from Educational entries. One line joins school,
 * education level and major, for example "A-本科.CS"; another holds the time; and an optional info
 * view shows the description or is hidden when it is empty. Template1WorkAdapter inflates the same
 * layout for work entries.
 */
package com.alvalor.mnji.ani.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Educational;

import java.util.List;

import whwtudl.com.yyds.R;

public class Template1EducationalBgAdapter extends BaseQuickAdapter<Educational, BaseViewHolder> {


    public Template1EducationalBgAdapter(@Nullable List<Educational> data) {
        super(R.layout.item_template1_educational_bg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Educational educational) {
        // 学校名称-学历.专业名称
        baseViewHolder.setText(R.id.tv_template_school_major, educational.getSchoolName() + "-" + educational.getEducation() + "." + educational.getMajor());
        baseViewHolder.setText(R.id.tv_template_education_year, educational.getTime());

        // findView returns null instead of failing when the layout lacks this view, which is why
        // the next block checks for null.
        TextView tvInfo = baseViewHolder.findView(R.id.tv_template_education_info);

                if (tvInfo != null) {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier entry without info.
            if (TextUtils.isEmpty(educational.getInfo())) {
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
                tvInfo.setText(educational.getInfo());
            }
        }
    }
}
