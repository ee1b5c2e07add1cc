/*
 * Replacement for AgentWeb 4.x (not served): settings base; toSetting takes the WebView's settings (JavaScript on),
 * bindAgentWebSupport lets the app adjust them once the AgentWeb exists.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings {

    private WebSettings webSettings;

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        // Only JavaScript is switched on, while AgentWeb's own settings base also sets caching and
        // storage options.
        webSettings.setJavaScriptEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
