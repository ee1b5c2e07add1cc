/* Replacement for AgentWeb 4.x (not served): gives the AgentWeb's WebView. */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
