/*
 * Shows a two-column grid of articles for a keyword passed in the "title" extra. init sets up the
 * grid and adapter, then hands the lookup to rv.post. The exact keyword "更多" lists every entry of
 * type "意大利语" under a fixed title, and any other keyword runs a search with the keyword in the
 * title. The results replace the adapter's list, and tapping an item opens its detail page.
 */
package com.alvalor.mnji.ani.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvalor.mnji.ani.ad.AdActivity;
import com.alvalor.mnji.ani.adapter.ArticleAdapter;
import com.alvalor.mnji.ani.entity.DataModel;
import com.alvalor.mnji.ani.util.DataUtils;
import com.alvalor.mnji.ani.util.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 关键词搜索结果页.
 */
public class SearchWayActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private ArticleAdapter adapter;
    private String keyword;

    /**
     * Replaced as a whole by each lookup in loadSearchResults rather than added to.
     */
    private List<DataModel> results = new ArrayList<>();

    public static void start(Context context, String keyword) {
        Intent starter = new Intent(context, SearchWayActivity.class);
        starter.putExtra("title", keyword);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        keyword = getIntent().getStringExtra("title");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new ArticleAdapter();
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // Both spacing arguments are 10dp, converted to pixels for the current screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(2, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 10)));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Shown whenever the list is empty, both before results arrive and when a search matches
        // nothing.
        adapter.setEmptyView(R.layout.empty_view);
        requestData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the listener's adapter parameter; here both refer to
        // the same adapter.
        DataModel model = this.adapter.getItem(position);
        ArticleDetailActivity.start(activity, model);
    }

    private void loadSearchResults() {
        // Only an exact match of "更多" takes the category branch; every other keyword is searched
        // as given.
        switch (keyword) {
            case "更多":
                topBar.setTitle("意语百科知识");
                results = DataUtils.getListByType("意大利语");
                break;
            default:
                topBar.setTitle(keyword + "的搜索结果");
                results = DataUtils.search(keyword);
                break;
        }
        // rv.post already runs this on the main thread, so runOnUiThread runs refreshAdapter right
        // away.
        activity.runOnUiThread(this::refreshAdapter);
    }

    private void requestData() {
        // Posting lets init finish before the lookup runs on the view's message queue.
        rv.post(this::loadSearchResults);
    }

    private void refreshAdapter() {
        adapter.setList(results);
    }
}
