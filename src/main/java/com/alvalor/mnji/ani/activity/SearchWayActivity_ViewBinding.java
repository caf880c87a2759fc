/*
 * Assigns the activity's rv and topBar fields from the views with the matching ids under the given
 * root view. Utils.findRequiredViewAsType fails at bind time if either view is missing or has a
 * different type.
 */
package com.alvalor.mnji.ani.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import whwtudl.com.yyds.R;

public class SearchWayActivity_ViewBinding implements Unbinder {
    @UiThread
    public SearchWayActivity_ViewBinding(SearchWayActivity activity, View view) {
        activity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
