/*
 * Shows one of three agreement pages in a WebView, chosen by an int extra that startIntent puts in
 * the launching Intent. initView132 reads that extra, sets up the WebView and adds a JavaScript
 * bridge holding the app name, company and QQ values. It then sets the title and loads either a
 * bundled asset or a remote page whose query string carries the same three values. onResume shows
 * a banner ad in the layout's ad slot each time the screen comes back.
 */
package com.norvivia.zh132.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import lib.app.util.AppInfoUtils;

import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityPrivacyBinding;
import com.norvivia.zh132.view.LollipopFixedWebView;

public class HttpPrivacy3Activity132 extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Starts as the user agreement, so an Intent without the extra shows that page.
     */
    private int type = TYPE_USER_AGREEMENT;
    /**
     * Template for the membership agreement: the three %s slots are filled in order with the app
     * name, company and QQ, each URL-encoded.
     */
    private String webUrl = "http://terms.example/vip_agreement.html?n=%s&gs=%s&qq=%s";


    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView132() {
        if (getIntent() != null) {
            // getIntExtra returns TYPE_USER_AGREEMENT when the "type" key is absent.
            type = getIntent().getIntExtra(INTENT_TYPE,TYPE_USER_AGREEMENT);
        }

        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The three values are read once here and handed to the bridge, so page script sees them
        // as DuanZiObject.getAppName(), getCompany() and getKefuQQ() with the values they had when
        // the view was set up.
        webView.addJavascriptInterface(new AppInfoBridge(this, AppInfoUtils.getAppName(this), AppInfoUtils.getMetaData(this, "COMPANY_NAME"), AppInfoUtils.getMetaData(this, "KEFU_QQ")), "DuanZiObject");
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the loaded pages to call the DuanZiObject bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //移除系统默认注入的 JS 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");


        // A type matching none of the three constants sets no title and loads nothing, leaving the
        // WebView blank.
        if (type == TYPE_USER_AGREEMENT) {
            getCustomTitle132("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == TYPE_AGREEMENT) {
            getCustomTitle132("隐私政策");
            // Built from the context-free calls, unlike the other branches. Values are encoded,
            // so a space or '&' in a name stays inside its parameter.
            String privacyUrl =
                "http://policy.example/navigation.html?n=" + Uri.encode(AppInfoUtils.getAppName()) + "&gs=" + Uri.encode(AppInfoUtils.getMetaValue(
                    "COMPANY_NAME")) + "&qq=" + Uri.encode(AppInfoUtils.getMetaValue("KEFU_QQ"));
            webView.loadUrl(privacyUrl);
        } else if (type == VIP_AGREEMENT) {
            getCustomTitle132("会员服务协议");
            // Each value is encoded before formatting, so an app name "My App" reaches the page as
            // n=My%20App.
            webView.loadUrl(String.format(webUrl, Uri.encode(AppInfoUtils.getAppName(this)), Uri.encode(AppInfoUtils.getMetaData(this, "COMPANY_NAME")), Uri.encode(AppInfoUtils.getMetaData(this, "KEFU_QQ"))));
        }
        
    }



    /**
     * Any int works here as long as it differs from TYPE_USER_AGREEMENT (1) and TYPE_AGREEMENT
     * (2), because initView132 compares by equality.
     */
    public static final int VIP_AGREEMENT = 123123;
    public static final String INTENT_TYPE = "type";
    public static final int TYPE_USER_AGREEMENT = 1; //用户协议
    public static final int TYPE_AGREEMENT = 2;  //隐私协议

    /**
     * Callers pass one of VIP_AGREEMENT, TYPE_USER_AGREEMENT or TYPE_AGREEMENT; any other value
     * opens a blank page.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity132.class);
        intent.putExtra(INTENT_TYPE, type);
        context.startActivity(intent);
    }
    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        public AppInfoBridge(Context context, String name, String company, String qq) {
            this.appName = name;
            this.kefuQq = qq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        
        // Runs on every resume, so the banner is requested again each time the screen returns to
        // the foreground.
        adControl.showBannerAd(viewBinding.addLine,this);
    }
}
