/*
 * Application base that runs UtilInitial.init when the process starts, before any activity is
 * created; subclasses that override onCreate must call super to keep that setup.
 */
package com.weltanor.dzjfj404.net;

import android.app.Application;
import android.content.Context;

/**
 * 网络层的基础 Application：启动时初始化缓存与 SharedPreferences
 */
public class NetApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UtilInitial.init(this);
    }
}
