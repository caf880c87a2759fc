/*
 * Displays one DataModel article. start() packs the article into the launching Intent, and init()
 * reads it back to fill the top bar's back button, the title, the Glide-loaded picture and the
 * text.
 */
package com.alvalor.mnji.ani.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalor.mnji.ani.base.BaseActivity;
import com.alvalor.mnji.ani.entity.DataModel;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import whwtudl.com.yyds.R;

/**
 * Shows one article: its title, picture and text.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, DataModel model) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        // The key "data" must match the one init() reads, and DataModel must stay Serializable for
        // putExtra to accept it.
        starter.putExtra("data", model);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        DataModel model = (DataModel) getIntent().getSerializableExtra("data");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(model.title);
        // Glide loads img asynchronously and shows R.mipmap.ic_empty in its place until the
        // picture arrives.
        Glide.with(this)
                .load(model.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) findViewById(R.id.iv_img));
        ((TextView) findViewById(R.id.tv_des)).setText(model.des);
    }
}
