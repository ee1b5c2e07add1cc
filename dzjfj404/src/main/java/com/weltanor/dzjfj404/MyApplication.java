/*
 * Application class that stores itself in a static field in onCreate, sets up utility and cache
 * libraries, and pre-initializes the Umeng SDK until the privacy flag is set. It also offers a
 * shared PoiModel created on first use and an initSdk method for the Baidu map and location SDKs,
 * which onCreate does not call.
 */
package com.weltanor.dzjfj404;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import common.util.app.config.AppConfig;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.weltanor.dzjfj404.model.PoiModel;
import com.weltanor.dzjfj404.net.CacheUtils;
import com.weltanor.dzjfj404.net.NetApplication;
import com.weltanor.dzjfj404.net.util.PublicUtil;
import com.weltanor.dzjfj404.net.util.SharePreferenceUtils;

public class MyApplication extends NetApplication {
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public PoiModel poiModel;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex before any other setup so that classes in secondary dex files can
        // load.
        MultiDex.install(this);
    }

    /**
     * Creates the model on the first call and returns that same instance afterwards; the method is
     * not synchronized.
     */
    public PoiModel getPoiModel() {
        if (poiModel == null)
            poiModel = new PoiModel();
        return poiModel;
    }


    public void initSdk() {
        try {
            //百度地图SDK初始化
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure it calls initialize again with the application object itself, not its
            // application context.
            SDKInitializer.initialize(this);
        }
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        // A missing isReadPrivacy value defaults to FALSE, so preInit runs on a fresh install.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", Boolean.FALSE)) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"),
                    PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }
        AppConfig.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
