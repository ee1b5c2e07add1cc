package com.weltanor.dzjfj404.net;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 网络层的基础 Application：启动时初始化工具库（服务器地址等由 Utils.getApp() 读取）、缓存与 SharedPreferences
 */
public class NetApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        UtilInitial.init(this);
    }
}
