/*
 * Holds public final references to two views, a LinearLayout and the root RelativeLayout, which
 * the Impl subclass supplies from its mapped view array.
 */
package com.norvivia.zh132.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norvivia.zh132.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addLine;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Hands the component, root and local field count to ViewDataBinding first, as Java requires,
     * then assigns the final fields once.
     */
    public ActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout addLine, android.widget.RelativeLayout rootLayout, LollipopFixedWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.addLine = addLine;
        this.rootLayout = rootLayout;
    }
}
