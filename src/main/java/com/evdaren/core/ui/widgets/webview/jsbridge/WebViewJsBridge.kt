package com.evdaren.core.ui.widgets.webview.jsbridge

import com.evdaren.core.ui.widgets.webview.web.AndroidWebView

/** The page-side bridge object (window[jsBridgeName]) that PwWebView injects after each load. */
class WebViewJsBridge(val jsBridgeName: String = "kmpJsBridge") {
    var webView: AndroidWebView? = null
        internal set

    /** Lets go of the web view when PwWebView leaves composition. */
    fun clear() {
        webView = null
    }
}
