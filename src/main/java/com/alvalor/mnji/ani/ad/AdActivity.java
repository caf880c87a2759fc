/*
 * Routes the screens' ad and save steps through overridable hooks. showAd calls onPreInit,
 * startSave calls requestStoragePermission, and Back goes through doOnBackPressed.
 */
package com.alvalor.mnji.ani.ad;

import android.widget.Toast;

import com.alvalor.mnji.ani.base.BaseActivity;

/**
 * Screens with ad points. Ads are a plain stand-in here (no ad network): each ad point goes on at
 * once to its hook.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * The ad point; afterwards onPreInit runs.
     */
    protected void showAd() {
        onPreInit();
    }

    protected void startSave() {
        requestStoragePermission();
    }

    /**
     * Overridden by the screens that save an image once the permission is granted.
     */
    protected void requestStoragePermission() {
    }

    @Override
    public void onBackPressed() {
        // Subclasses override doOnBackPressed, not this method, to intercept Back; calling super
        // there closes the screen.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected void onSaveFinished() {
        // Closes the dialog that showLoading opened before confirming the save.
        hideLoading();
        Toast.makeText(this, "简历图片已保存", Toast.LENGTH_SHORT).show();
    }
}
