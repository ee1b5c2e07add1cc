package com.norvivia.zh132.net;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds what the payment apps need while the VIP dialog is open: its activity and the WeChat API.
 */
public class PayDao {
    /**
     * One shared instance; the setters return it so calls can be chained.
     */
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    /**
     * Stays null until setApi is called; getApi returns whatever was set last.
     */
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public IWXAPI getApi() {
        return api;
    }
}
