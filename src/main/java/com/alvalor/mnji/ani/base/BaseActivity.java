/*
 * Gives every screen one shared setup path and a single loading dialog. Subclasses supply a layout
 * id and an init() body, and call showLoading and hideLoading around slow work.
 */
package com.alvalor.mnji.ani.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Base of every screen: the content view comes from getLayoutId(), ButterKnife binds the views,
 * then init() runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * context, activity and mContext all hold this same activity; they are three names offered for
     * subclasses' use.
     */
    protected Context context;
    protected Activity activity;
    protected Context mContext;

    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        mContext = this;
        setContentView(getLayoutId());
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // content just set. It must also come before init(), which uses those views.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Not called at start: it is the hook that runs after an ad point (AdActivity.showAd).
     */
    protected void onPreInit() {
    }

    public void showLoading(String text) {
        // Closing any earlier dialog first keeps only one on screen and never drops the reference
        // to one that is still showing.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    /**
     * Safe to call when nothing is showing, so it may be called twice.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
