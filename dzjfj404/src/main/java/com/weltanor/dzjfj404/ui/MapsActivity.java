/*
 * Hosts an AgentWeb page inside web_layout for a URL passed in the intent extra path, with a back
 * button that finishes the activity. startIntent packs the URL, and initView reads it and hands it
 * to loadStreetByUrl. That method builds the web view with a custom link handler and settings,
 * then loads the URL. onDestroy tears the AgentWeb instance down, and a banner ad is shown on
 * every resume.
 */
package com.weltanor.dzjfj404.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityMapsBinding;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

public class MapsActivity extends BaseActivity<ActivityMapsBinding> {


    private AgentWeb mAgentWeb;

    private void onCloseClick(View view){
        finish();
    }


    /**
     * url is captured by the link handler below so an intercepted baidumap link can reload it.
     */
    private void loadStreetByUrl(final String url){
        LinearLayout webLayout=findViewById(R.id.web_layout);
        AgentWeb.CommonBuilder builder =AgentWeb.with(this)
                .setAgentWebParent(webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();
        builder.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String webUrl = request.getUrl().toString();
                // baidumap links are not followed; only the first one reloads the given url
                if (!TextUtils.isEmpty(webUrl)) {
                    if(webUrl.startsWith("baidumap")) {
                        // isFirstLoad lives in shared preferences, so "first" spans every visit to
                        // this screen and app run, not each page load; after it turns false such
                        // links are just dropped.
                        boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                        if(isFirstLoad) {
                            mAgentWeb.getUrlLoader().loadUrl(url);
                            SharePreferenceUtils.put("isFirstLoad", false);
                        }
                       return true;
                    }
                }
                // Other links, and empty ones, get the default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                // Applies AgentWeb's default settings first; the lines after it override them.
                super.toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings setting=getWebSettings();
                setting.setJavaScriptEnabled(true);
                setting.setDomStorageEnabled(true);
                setting.setLoadsImagesAutomatically(true);
                setting.setBlockNetworkImage(false);
                setting.setUseWideViewPort(true);
                setting.setLoadWithOverviewMode(true);
                // Pages are always fetched from the network, never from the cache.
                setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Every page receives this fixed mobile browser user agent string.
                setting.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        AgentWeb.PreAgentWeb preAgentWeb= builder.createAgentWeb();
        // ready() runs before go(), which loads url and returns the AgentWeb kept for reloads and
        // onDestroy.
        preAgentWeb.ready();
        mAgentWeb =preAgentWeb.go(url);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_maps;
    }



    @Override
    public boolean isUserADControl() {
        return  true;
    }

    public static void startIntent(Context context, String url) {
        Intent intent = new Intent(context, MapsActivity.class);
        // The URL travels in the extra path, read back in initView.
        intent.putExtra("path", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        String path = getIntent().getStringExtra("path");
        viewBinding.ivBack.setOnClickListener(this::onCloseClick);
        loadStreetByUrl(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the banner into adLinearLayout again on each resume.
        adControl.showBannerAd(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    public void onDestroy() {
        // mAgentWeb stays null if loadStreetByUrl never finished, hence the check.
        if (mAgentWeb != null) mAgentWeb.destroy();
        super.onDestroy();
    }

}
