package com.evdaren.core.ui.widgets.webview.web

import android.webkit.WebView
import com.evdaren.core.ui.widgets.webview.jsbridge.WebViewJsBridge

/** The platform web view with the loads that PwWebView and WebViewNavigator ask of it. */
class AndroidWebView(val webView: WebView, private val bridge: WebViewJsBridge?) {
    init {
        bridge?.webView = this
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) =
        webView.loadUrl(url, additionalHttpHeaders)

    fun loadHtml(data: String, baseUrl: String?, mimeType: String?, encoding: String?, historyUrl: String?) =
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)

    /** [fileName] is a file under the app's assets. */
    fun loadHtmlFile(fileName: String) = webView.loadUrl("file:///android_asset/$fileName")

    fun postUrl(url: String, postData: ByteArray) = webView.postUrl(url, postData)

    fun goBack() = webView.goBack()

    fun evaluateJavaScript(script: String) = webView.evaluateJavascript(script, null)

    /** Makes sure the page has the bridge object that its scripts call (window[jsBridgeName]). */
    fun injectInitJS() {
        val name = bridge?.jsBridgeName ?: return
        evaluateJavaScript("window.$name = window.$name || {};")
    }
}
