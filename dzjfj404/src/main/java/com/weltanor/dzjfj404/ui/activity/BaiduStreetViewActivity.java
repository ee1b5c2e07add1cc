/*
 * Shows a street-view web page inside an embedded AgentWeb view, loading either a URL passed in
 * the intent or a page found by querying a server with coordinates. For coordinates,
 * loadStreetData converts them to Mercator x/y and sends a GET request. processBaiduLocationData,
 * an EventBus subscriber registered in initView, then takes the panorama ID from the first content
 * entry and builds the page URL. loadStreetByUrl configures the WebView and drops navigations that
 * match the hooks list or app-launch schemes. It also injects JavaScript at page start and one
 * second after page finish to hide page elements. hooks must be filled before any page loads, and
 * onDestroy tears down both the web view and the subscription.
 */
package com.weltanor.dzjfj404.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebViewClient;
import common.map.core.bean.StreetDataResult;
import common.map.core.util.CoordinateConverter;

import com.just.agentweb.AgentWeb;
import com.rqny.cjditu.R;
import com.weltanor.dzjfj404.databinding.ActivityBaiduStreetviewBinding;
import com.weltanor.dzjfj404.net.HttpManager;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;
import com.weltanor.dzjfj404.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduStreetViewActivity extends BaseActivity<ActivityBaiduStreetviewBinding> implements View.OnClickListener {


    /**
     * Created only by loadStreetByUrl and null until then, which onDestroy checks for; the hide
     * helpers use it without a check, so they are only reached from that method's page callbacks.
     */
    private AgentWeb mAgentWeb;

    /**
     * Substrings checked by interceptUrl; any navigation whose URL contains one of them is
     * cancelled.
     */
    private List<String> hooks;



    /**
     * 隐藏百度的右侧部分
     */
    private void hideRight() {
        // Each helper makes two loadUrl calls: the first defines a global function in the page and
        // the second calls it, so the definition has to come first. The script changes only the
        // first element with that class.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    /**
     * 隐藏百度的底部part
     */
    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideGoogleLogo() {
        // This script loops over every matching element, while the other scripts in this method
        // touch only the first match.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");

    }

    /**
     * 隐藏百度的标题part
     */
    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    /**
     * 隐藏百度的上方part
     */
    private void hideTop() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    /**
     * 隐藏百度的全景logo
     */
    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // Also runs the ad, bottom, title and author helpers, so one hideVRLogo call from the page
        // callbacks covers all of those parts.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();

    }


    /**
     * 隐藏百度的广告模块
     */
    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    /**
     * 关闭百度的音乐播放模块
     */
    private void closeMusic() {
        // Clicks the second element with that class (index 1), not the first.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    private boolean interceptUrl(String url) {
        if (url == null) {
            return true;
        }
        //是否拦截url
        for (String str : hooks) {
            if (url.contains(str)) {
                return true;
            }
        }
        return false;
    }

    private void loadStreetByUrl(String url) {
        System.out.println("-----" + url);
        LinearLayout linearLayout = findViewById(R.id.web_layout);
        // Adds the web view, full width and height, to web_layout with the library's default
        // loading indicator; each call builds a new one in that same parent.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this).setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator();
        builder.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView webView, String url) {
                        super.onPageFinished(webView, url);
                        // Each finished page gets a new main-looper Handler that runs the hide
                        // scripts 1000 ms later, giving the page time to create the targeted
                        // elements. Java exceptions from those calls are caught and printed rather
                        // than crashing the activity.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message message) {
                                super.handleMessage(message);
                                try {
                                    hideGoogleLogo();
                                    hideVRLogo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }.sendEmptyMessageDelayed(1, 1000);
                    }

                    @Override
                    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                        super.onPageStarted(webView, url, bitmap);
                        // Also runs at page start, when the targeted elements may not exist yet;
                        // the delayed run in onPageFinished repeats the same scripts.
                        hideGoogleLogo();
                        hideVRLogo();
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                        // Returning true from this method cancels the navigation; only the final
                        // else branch hands the request to the default handling.
                        String uriString = webResourceRequest.getUrl().toString();
                        if (TextUtils.isEmpty(uriString)) {
                            return true;
                        }
                        if (interceptUrl(uriString)) {
                            return true;
                        }
                        // This particular app-launch link cancels the navigation and reloads the
                        // current page instead.
                        if (uriString.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
                            mAgentWeb.getUrlLoader().reload();
                            return true;
                        }

                        if (uriString.startsWith("baidumap://")) {//处理百度地图的url协议
                            boolean isFirstLoad = (boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                mAgentWeb.getUrlLoader().reload();
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                        }
                    }
                });
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setAgentWebWebSettings(new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                toSetting(agentWeb.getWebCreator().getWebView());
                WebSettings webSettings = getWebSettings();
                // JavaScript must be enabled for the injected javascript: hide scripts to run at
                // all.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setBlockNetworkImage(false);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                // No cache is used, so every load fetches the page again from the network.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // A fixed iPhone Safari user-agent string is sent, so the server serves the page
                // as it would to that mobile browser.
                webSettings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
            }
        });
        // ready() must come before go(url); go starts the load and returns the AgentWeb instance
        // kept in mAgentWeb.
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();
        preAgentWeb.ready();
        this.mAgentWeb = preAgentWeb.go(url);
    }

    private void loadStreetData(double latitude, double longitude) {
        // convert takes longitude first. The result is truncated toward zero by intValue, so an x
        // of 12958160.97 becomes 12958160.
        Map<String, Double> mercator = CoordinateConverter.convert(longitude, latitude);
        int ox = mercator.get("x").intValue();
        int oy = mercator.get("y").intValue();
        // The base URL comes from the app metadata key SERVER_URL, and the query adds qt=qsdata,
        // action=1 and the two integer coordinates.
        String url = String.format(com.weltanor.dzjfj404.net.util.PublicUtil.metadata(this, "SERVER_URL") + "?qt=qsdata&x=%s&y=%s&action=1", ox, oy);
        // processBaiduLocationData is this class's subscriber for StreetDataResult and turns a
        // successful reply into a page load.
        HttpManager.getInstance().doGet(url, new StreetDataResult());
    }

    /**
     * Returns the "ID" of the first object in the "content" array. It stays empty when the array
     * is missing or empty, when the first entry is not an object, or when the response is not
     * valid JSON, since the JSONException is ignored.
     */
    private String getBaiduStreetId(String response) {
        String id = "";
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.optJSONArray("content");
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject details = jsonArray.optJSONObject(0);
                if (details != null) {
                    id = details.optString("ID");
                }
            }
        } catch (JSONException e) {
        }
        return id;
    }


    /**
     * Callers must pass latitude first.
     */
    public static void startMe(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, BaiduStreetViewActivity.class);
        // initView reads these extras back under the same keys; a url or title extra, if present,
        // takes priority there.
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        context.startActivity(intent);

    }


    @Override
    public void initView() {

        // These must be set before loadStreetByUrl runs, because interceptUrl iterates this list
        // on every navigation.
        hooks = new ArrayList<>();
        hooks.add("https://map.baidu.com/zt/client/index");
        hooks.add("http://map.baidu.com/zt/client/index");
        hooks.add("https://itunes.apple.com/cn/app/apple-store");
        hooks.add("http://itunes.apple.com/cn/app/apple-store");
        hooks.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        hooks.add("https://clientmap.baidu.com/map/maplink.php");
        hooks.add("http://clientmap.baidu.com/map/maplink.php");

        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // Missing coordinate extras default to 0.0.
        double latitude = intent.getDoubleExtra("latitude", 0D);
        double longitude = intent.getDoubleExtra("longitude", 0D);
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tv_title);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // A non-empty url extra wins, and the coordinates are then ignored; otherwise the page is
        // only built after the server reply arrives.
        if (!TextUtils.isEmpty(url)) {
            loadStreetByUrl(url);
        } else {
            loadStreetData(latitude, longitude);
        }


    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_baidu_streetview;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if no page was ever loaded, for example when the server query failed.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows an ad into adLinearLayout through BaseActivity's adControl on every resume.
        adControl.showAd(findViewById(R.id.adLinearLayout),this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processBaiduLocationData(StreetDataResult result) {
        // Runs on the main thread, so it can build the web view directly. A failed request or an
        // empty body only shows a toast, and no page is loaded.
        if (result.success) {
            String response = result.result;

            if (TextUtils.isEmpty(response)) {
                Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
                return;
            }
            // Whatever the parse returns, including an empty string, is appended as the pid
            // parameter.
            String baiduId = getBaiduStreetId(response);
            // The heading, pitch and panorama type are fixed in the URL, and hidenav=1 is always
            // included.
            loadStreetByUrl("https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + baiduId);
        } else {
            Toast.makeText(this, "加载街景出错", Toast.LENGTH_SHORT).show();
        }
    }


}
