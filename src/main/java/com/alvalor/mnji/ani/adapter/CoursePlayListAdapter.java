/*
 * Lists CoursePlayItem titles in video_item_ui rows and highlights the row whose position equals
 * selectedPosition.
 */
package com.alvalor.mnji.ani.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.util.oss.CoursePlayItem;

import whwtudl.com.yyds.R;

public class CoursePlayListAdapter extends BaseQuickAdapter<CoursePlayItem, BaseViewHolder> {

    /**
     * Index of the highlighted row, 0 by default; writing it changes no row on screen until those
     * rows are bound again, so callers must refresh them.
     */
    public int selectedPosition = 0;

    public CoursePlayListAdapter() {
        super(R.layout.video_item_ui);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CoursePlayItem video) {
        baseViewHolder.setText(R.id.tvTitle, video.getTitle());
        // Both branches set the background because holders are reused: without the else, a
        // recycled row would keep an earlier highlight.
        if (getItemPosition(video) == selectedPosition) {
            baseViewHolder.setBackgroundColor(R.id.layout, 0xDDDDDDDD);
        } else {
            baseViewHolder.setBackgroundColor(R.id.layout, Color.TRANSPARENT);
        }

    }


}
