/*
 * Binds DataModel entries into item_article rows: Glide loads item.img into the img view, and
 * title and des fill the two text views.
 */
package com.alvalor.mnji.ani.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.DataModel;

import whwtudl.com.yyds.R;

public class ArticleAdapter  extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // The placeholder shows while the image loads, so a recycled row does not keep the
        // previous article's picture on screen.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));

        helper.setText(R.id.title, item.title);
        helper.setText(R.id.des, item.des);
    }
}
