/*
 * Shows one of three agreement pages in a WebView, chosen by the int "type" extra that startIntent
 * puts on the Intent. Type 1 loads a bundled asset page. Type 2 loads a remote page whose query
 * string carries the app name, company and kefuQq values. Any other value loads a combined asset
 * page. For the two asset pages, the same three values are instead given to page script through an
 * AppInfoBridge registered as DuanZiObject. An ad is shown in topLayout on every resume.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityPrivacyBinding;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.view.LollipopFixedWebView;

//显示URL模式
public class HttpPrivacy2Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * 打开（用户协议）
     */
    public static final int USER_AGREEMENT = 1;

    /**
     * （隐私协议）
     */
    public static final int PROTOCOL = 2;


    /**
     * Default used when there is no Intent or it carries no "type" extra.
     */
    private int type = USER_AGREEMENT;

    private String userAgreementUrl = "file:///android_asset/user_agreement.html";

    /**
     * The three %s are filled in order with app name (n), COMPANY_NAME metadata (gs) and KEFU_QQ
     * metadata (qq). For example, "Map", "Co" and "123" give ...earthdq.html?n=Map&gs=Co&qq=123.
     */
    private String privacyUrlTemplate = "http://privacy.host.example/earthdq.html?n=%s&gs=%s&qq=%s";

    private String agreementAndPrivacyUrl = "file:///android_asset/user_agreement_and_privacy.html";

    /**
     * type 1 or 2 picks a single page; any other int, for example 3, falls through to the combined
     * agreement-and-privacy page in initView.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static class AppInfoBridge {
        public String appName;
        public String kefuQq;
        public String company;

        public AppInfoBridge(Context context, String appName, String company,
                             String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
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
    public void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }

        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The bridge is added before any loadUrl call, so asset pages can read it as soon as their
        // script runs. The remote privacy page never gets it.
        if (type != PROTOCOL) {
            // 本地协议页面通过 DuanZiObject 获取应用信息；远程隐私页面通过 URL 参数获取
            webView.addJavascriptInterface(new AppInfoBridge(this,
                            PublicUtil.getAppName(this),
                            PublicUtil.metadata(this, "COMPANY_NAME"),
                            PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
        }

        WebSettings settings = webView.getSettings();
        //自动处理Javascript
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        //启用数据库
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Removes any objects registered under these names so page script cannot call them. The
        // DuanZiObject bridge added above is left in place.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // Each branch sets the title and URL together, so the title always matches the page that
        // loads.
        if (type == USER_AGREEMENT) {
            setTitle("用户协议");
            webView.loadUrl(userAgreementUrl);
        } else if (type == PROTOCOL) {
            setTitle("隐私政策");
            webView.loadUrl(String.format(privacyUrlTemplate,
                    PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"),
                    PublicUtil.metadata(this, "KEFU_QQ")));
        } else {
            setTitle("用户协议和隐私政策");
            webView.loadUrl(agreementAndPrivacyUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.topLayout, this);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

}
