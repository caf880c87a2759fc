/*
 * Entry screen that asks PrivacyDialog to show its prompt and then forwards to LauncherActivity.
 * Accepting opens the launcher and closes this screen, and declining only closes it. A false
 * result from showPrivacy opens the launcher directly, without waiting for a choice.
 */
package com.alvalor.mnji.ani.activity;

import android.content.Intent;

import com.alvalor.mnji.ani.base.BaseActivity;
import com.alvalor.mnji.ani.view.PrivacyDialog;

import whwtudl.com.yyds.R;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        boolean result = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onYesClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNoClick() {
                finish();
            }
        });

        if(!result) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
