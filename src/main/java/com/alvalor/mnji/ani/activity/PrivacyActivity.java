/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by an int extra
 * passed through start. init configures the WebView and installs a client that pushes the company
 * and app names into each page once it finishes loading. It then sets the title and sends a policy
 * request whose result decides which page is loaded. A response code of 200 appends the server's
 * page path to a fixed remote prefix, while any other code or an error falls back to a bundled
 * asset page. The loading indicator is shown before the request and hidden on success, error and
 * completion.
 */
package com.alvalor.mnji.ani.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvalor.mnji.ani.base.BaseActivity;
import com.alvalor.mnji.ani.entity.ChannelIdConfig;
import com.alvalor.mnji.ani.entity.PolicyInfoModel;
import com.rxjava.rxlife.h_2;

import d.a.a.g.a;

import h.f.i.o;
import h.f.i.q;

import whwtudl.com.yyds.R;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Opens this screen; type 0 selects the privacy policy and any other value selects the user
     * agreement, as decided in init.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, so an intent built without start opens the privacy
        // policy.
        final int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be on for the setCompany and textModify calls made after each page load
        // to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // The client is set before any URL is loaded, so the first page from either branch already
        // gets the name injection.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished fires for remote and asset pages alike, so the code calls
                // setCompany and textModify on both kinds; each name is inserted inside single
                // quotes as a script string literal.
                String companyname = getString(R.string.companyname);
                // The script's return value is not used; the empty callback only satisfies
                // evaluateJavascript.
                webView.evaluateJavascript("setCompany('" + companyname + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });

        // Only 0 maps to the privacy policy; for example 1 or -1 both show the user agreement.
        if(type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Sends the policy request with the key "whwtudl.com.yyds" and the current channel id, and
     * chooses the page from its result.
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        q request = o.n("api/getPolicyInfo");
        request.q("umengid", "whwtudl.com.yyds");
        request.q("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).g(h_2.c(this))
                .a(new a<PolicyInfoModel>() {
                    @Override
                    public void e(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // hideLoading is called here and again in the completion callback, so the
                        // indicator is hidden whether or not completion follows.
                        hideLoading();

                        // For code 200 with a pageUrl of "p/1.html", that path is appended to the
                        // remote prefix; any other code loads the bundled privacy_policy.html.
                        if(policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://advert.example/m/"+policyInfoModel.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());

                        // A failed request still shows the bundled copy, so the screen has a
                        // policy page to display.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                    @Override
                    public void a() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }

    /**
     * Works like loadPrivacyPolicy and differs only in the ".UserRule" key and the
     * user_agreement.html fallback.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        q request = o.n("api/getPolicyInfo");
        request.q("umengid", "whwtudl.com.yyds.UserRule");
        request.q("channelId", ChannelIdConfig.getValue());
        request.b(PolicyInfoModel.class).g(h_2.c(this))
                .a(new a<PolicyInfoModel>() {
                    @Override
                    public void e(PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        hideLoading();

                        // Same rule as the privacy branch: only code 200 uses the server's path.
                        if(policyInfoModel.getCode() == 200) {
                            webView.loadUrl("http://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                        }else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                    @Override
                    public void a() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
}
