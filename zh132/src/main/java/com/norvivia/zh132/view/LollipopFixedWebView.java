package com.norvivia.zh132.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that avoids the Android 5.0/5.1 crash when it is inflated with an AppCompat context
 * (the WebView resources are looked up in a context without the app's configuration overrides).
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixContext(context), attrs, defStyleAttr);
    }

    private static Context fixContext(Context context) {
        // SDK 21 and 22 are Android 5.0 and 5.1. Every other version gets the passed context
        // unchanged.
        if (Build.VERSION.SDK_INT == 21 || Build.VERSION.SDK_INT == 22) {
            // The returned context is not the passed one, so wrappers or theme overrides on the
            // passed context are not seen by the WebView.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
