package com.alvalor.mnji.ani.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import whwtudl.com.yyds.R;

public class SearchWayActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchWayActivity_ViewBinding(SearchWayActivity activity, View view) {
        activity.rv = c_2.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
        activity.topBar = c_2.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }
}
