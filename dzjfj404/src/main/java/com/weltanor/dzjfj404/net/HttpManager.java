/*
 * Runs a GET request off the calling thread, stores the raw body in the given StreetDataResult and
 * posts that same object on the default EventBus.
 */
package com.weltanor.dzjfj404.net;

import com.weltanor.dzjfj404.net.util.HttpUtil;

import common.map.core.bean.StreetDataResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 异步 GET，结果放入 event 后发出
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void doGet(String url, StreetDataResult event) {
        AppExecutors.runNetworkIO(() -> {
            event.result = HttpUtil.getJson(url);
            // HttpUtil.getJson returns null on network errors and on status 400 or above, so
            // success simply follows whether a body came back.
            event.success = event.result != null;
            EventBus.getDefault().post(event);
        });
    }
}
