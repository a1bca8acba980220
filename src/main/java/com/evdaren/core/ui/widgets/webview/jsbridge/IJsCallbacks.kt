package com.evdaren.core.ui.widgets.webview.jsbridge

/** Callbacks that every page bridge offers; JsBridgeMessageHandler exposes them to the page. */
interface IJsCallbacks {
    fun exitScreen()

    fun openDeeplink(deeplink: String)
}
