package com.evdaren.core.ui.widgets.webview.web

/** Settings that AccompanistWebView applies to the platform web view when it creates it. */
class WebSettings {
    var customUserAgentString: String? = null
    var supportZoom: Boolean = true
    var isJavaScriptEnabled: Boolean = true
    var allowUniversalAccessFromFileURLs: Boolean = false
    val androidWebSettings: AndroidWebSettings = AndroidWebSettings()
    val iOSWebSettings: IOSWebSettings = IOSWebSettings()
}

class AndroidWebSettings {
    var domStorageEnabled: Boolean = false
    var allowFileAccess: Boolean = false
    var useWideViewPort: Boolean = false
}

/** Nothing to apply on Android. */
class IOSWebSettings
