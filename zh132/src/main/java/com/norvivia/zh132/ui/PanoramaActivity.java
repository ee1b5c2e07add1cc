/*
 * Reads the place, shows its address and converts its coordinates to Baidu's system on the main
 * thread. A network thread then looks up the panorama, and the UI thread either shows the "no
 * street view" dialog or builds a WebView for the panorama id. The WebView exists only after a
 * found panorama and is destroyed with the activity.
 */
package com.norvivia.zh132.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.rqny.cjditu.R;
import com.norvivia.zh132.databinding.ActivityPanoramaBinding;
import com.norvivia.zh132.dialog.DialogHintStreet;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.AppExecutors;

/**
 * Street view of the place handed in as the "poi" extra (AMap coordinates): its Baidu panorama is
 * looked up and its page shown; a place without one gets the "no street view" dialog.
 */
public class PanoramaActivity extends BaseActivity<ActivityPanoramaBinding> {
    private WebView webView;

    @Override
    public int initContentView132(Bundle savedInstanceState) {
        return R.layout.activity_panorama;
    }

    @Override
    public void initView132() {
        super.initView132();
        getCustomTitle132("街景");
        // The screen needs the "poi" extra; its address, latitude and longitude drive everything
        // below.
        PoiBean poi = getIntent().getParcelableExtra("poi");
        viewBinding.tvAddress.setText(poi.getAddress());
        // 高德坐标转百度坐标后查询全景
        CoordinateConverter converter = new CoordinateConverter();
        // The source type and the point are set before convert, which returns the point in Baidu
        // coordinates.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(new LatLng(poi.getLatitude(), poi.getLongitude()));
        LatLng bd = converter.convert();
        AppExecutors.runNetworkIO(() -> {
            // The lookup blocks, hence the network thread; longitude is passed first, then
            // latitude.
            BaiduPanoData data = PanoramaRequest.getInstance(this).getPanoramaInfoByLatLon(bd.longitude, bd.latitude);
            runOnUiThread(() -> showPanorama(data));
        });
    }

    private void showPanorama(BaiduPanoData data) {
        // The lookup can end after the user leaves; a finishing activity skips both the dialog and
        // the WebView.
        if (isFinishing()) {
            return;
        }
        if (!data.hasStreetPano()) {
            DialogHintStreet.newInstance().show(getSupportFragmentManager(), "DialogHintStreet");
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // -1 is MATCH_PARENT for width and height, so the page fills the container.
        viewBinding.panoContainer.addView(webView, -1, -1);
        // The panorama id from the lookup is appended as the pid parameter.
        webView.loadUrl("https://map.baidu.com/mobile/webapp/index/streetview/ss_panoType=street&third_party=uriapi&hidenav=1&pid=" + data.getPid());
    }

    @Override
    public boolean isUserADControl132() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    @Override
    public void onDestroy() {
        // webView stays null when no panorama was shown, hence the check.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
