package com.evdaren.core.ui.widgets.webview.jsbridge.handlers

import android.webkit.JavascriptInterface
import com.evdaren.core.ui.widgets.webview.jsbridge.IJsCallbacks

/**
 * A page bridge: AccompanistWebView adds it to the web view under [name] (window[name] in the
 * page); subclasses add their own @JavascriptInterface methods.
 */
open class JsBridgeMessageHandler(val name: String, private val jsCallbacks: IJsCallbacks) {
    @JavascriptInterface
    fun exitScreen() = jsCallbacks.exitScreen()

    @JavascriptInterface
    fun openDeeplink(deeplink: String) = jsCallbacks.openDeeplink(deeplink)
}
