package com.norvivia.zh132;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import lib.app.util.AppInfoUtils;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.norvivia.zh132.entity.PoiBean;
import com.norvivia.zh132.net.CacheUtils;
import com.norvivia.zh132.net.NetApplication;
import com.norvivia.zh132.net.util.SharePreferenceUtils;

/**
 * Process-wide application object. The static instance is only set in onCreate, so getInstance
 * returns null before then.
 */
public class MyApplication extends NetApplication {
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Enables multidex support.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because installing secondary dex files needs the base
        // context in place.
        MultiDex.install(this);
    }

    public PoiBean poi;

    public PoiBean getPoi() {
        // Lazily creates the bean. After onCreate it is already non-null unless reassigned to
        // null.
        if (poi == null){
            poi = new PoiBean();
        }
        return poi;
    }

    public void initMaps(){
        // the Baidu SDK refuses to start until the user's consent is passed on
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            // Retries with the application object itself if initializing with
            // getApplicationContext throws.
            SDKInitializer.initialize(this);
        }
        // Coordinate type is set after initialization, whichever of the two attempts succeeded.
        SDKInitializer.setCoordType(CoordType.GCJ02);
        // the search SDK keeps its own consent flags (called after consent, like the map SDK's)
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        try {
            MapsInitializer.initialize(getApplicationContext());
        } catch (RemoteException e) {
            // The exception is only printed, so the second map SDK may stay uninitialized while
            // startup continues.
            e.printStackTrace();
        }
    }

    public static PoiBean defaultPoi;

    public static PoiBean lastPoi;

    // Installs an empty VM policy so that file:// URIs can be shared without a FileUriExposedException.
    public final void configureStrictMode() {
        StrictMode.VmPolicy.Builder vmBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            vmBuilder.detectFileUriExposure();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the calls below can already reach getInstance.
        instance = this;
        poi = new PoiBean();
        Utils.init(this);
        CacheUtils.init(this);
        // The stored value comes back as Object and is cast to boolean. preInit runs only while
        // the flag is false or absent, since the default is false.
        if (!((boolean) SharePreferenceUtils.get("isReadPrivacy", false)))
            UMConfigure.preInit(this, AppInfoUtils.getMetaData(this, "UMENG_APPKEY"), AppInfoUtils.getMetaData(this, "UMENG_CHANNEL"));
        else initMaps(); // consent given before: a process started straight into any screen has its maps
        common.util.app.config.AppConfig.init(this);
        configureStrictMode();
    }
}
