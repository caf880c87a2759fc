/*
 * Base class for resume template preview screens. Before init it asks PermissionUtils for the
 * storage permission, passing createResume as the action. init builds the top bar, reads the
 * "Template" extra and wires up the scroll view and share button, which every subclass layout must
 * provide under the ids used in bindViews. Subclasses redraw in refreshTemplate, which runs on
 * every onResume, so the preview is rebuilt after returning from the edit screen. createResume
 * captures the scroll view as an image, shares it and saves the template under its id.
 */
package com.alvalor.mnji.ani.activity.template;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.doris.media.picker.utils.PermissionUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvalor.mnji.ani.activity.personal.PersonalInformationActivity;
import com.alvalor.mnji.ani.ad.AdActivity;
import com.alvalor.mnji.ani.entity.ResumeTemplateModel;
import com.alvalor.mnji.ani.util.AppUtils;
import com.alvalor.mnji.ani.util.ShareUtils;

import whwtudl.com.yyds.R;

/**
 * 简历模板预览页基类
 */
public abstract class BaseTemplateActivity extends AdActivity {

    protected NestedScrollView scrollView;
    protected FloatingActionButton shareButton;
    protected QMUITopBarLayout topBar;

    private ResumeTemplateModel template;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Called before init, so this runs before the top bar, template and views are set up.
        requestStoragePermission();
    }

    @Override
    protected void init() {
        // The top bar is found here rather than bound by annotation, so the subclass layout must
        // contain R.id.topBar.
        initTopBar();
        // 加载模板
        template = (ResumeTemplateModel) getIntent().getSerializableExtra("Template");
        bindViews();
    }

    private void initTopBar() {
        topBar = findViewById(R.id.topBar);
        topBar.setTitle("预览");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.addRightTextButton("编辑", R.id.top_bar_right_text).setOnClickListener(this::onEditClick);
        // 广告
        FrameLayout frameLayout = findViewById(R.id.bannerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display too, because onResume follows init.
        refreshTemplate();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 开始编辑
     * */
    private void onEditClick(View view) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        startActivity(intent);
    }

    /**
     * 刷新
     * */
    protected abstract void refreshTemplate();

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Past 200px the button hides, and it comes back only at the very top. For example, after
        // hiding at 250, scrolling back to 150 keeps it hidden until scrollY reaches 0.
        if(scrollY > 200) {
            shareButton.hide();
        }else if(scrollY == 0) {
            if(!shareButton.isShown()) {
                shareButton.show();
            }
        }
    }

    private void onShareClick(View view) {
        // Tapping share only shows an ad; createResume is not called from here.
        showAd();
    }

    private void createResume() {
        showLoading("正在创建简历");
        String bitmapPath = AppUtils.saveImage(this, AppUtils.captureView(scrollView));
        ShareUtils.shareImage(context, bitmapPath);

        // Saves the template into the row whose templateId matches its id, or adds a new one if no
        // row matches.
        template.saveOrUpdate("templateId=?", String.valueOf(template.getTemplateId()));
        // The loading indicator stays up for 1.5 seconds after the share starts, then the top
        // bar's queue hides it.
        topBar.postDelayed(this::hideLoading, 1500);
    }

    private void bindViews() {
        scrollView = findViewById(R.id.nested_sv_template);
        shareButton = findViewById(R.id.floatBtn_share);
        scrollView.setOnScrollChangeListener(this::onScrollChanged);
        shareButton.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void requestStoragePermission() {
        PermissionUtils.requestPermission(activity, getString(R.string.permission_storage), this::createResume, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }
}
