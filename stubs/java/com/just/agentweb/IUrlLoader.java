/* Replacement for AgentWeb 4.x (not served): loads into the AgentWeb's WebView. */
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
