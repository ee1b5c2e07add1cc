/* Replacement for AgentWeb 4.x (not served): its WebViewClient base, here the platform's own. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
