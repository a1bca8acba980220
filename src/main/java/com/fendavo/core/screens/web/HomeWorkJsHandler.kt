/*
 * Exposes four homework actions to page JavaScript. Each one logs its arguments and hands them
 * unchanged to the matching HomeworkJsCallbacks method.
 */
package com.fendavo.core.screens.web

import android.webkit.JavascriptInterface

import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler

import io.github.aakira.napier.Napier

class HomeWorkJsHandler(
    name: String,
    private val jsCallbacks: HomeworkJsCallbacks,
) : JsBridgeMessageHandler(name = name, jsCallbacks = jsCallbacks) {

    /**
     * The annotation lets page scripts call this once the object is added as a JavaScript
     * interface. WebView runs such calls on a background thread, not the main thread.
     */
    @JavascriptInterface
    fun startTest(testUrl: String) {
        Napier.i("startTest - $testUrl", tag = "Morziz-Generic-Web-Call")
        jsCallbacks.startTest(testUrl)
    }

    @JavascriptInterface
    fun downloadFile(fileUrl: String, fileName: String) {
        Napier.i("downloadFile - $fileUrl :: $fileName", tag = "Morziz-Generic-Web-Call")
        jsCallbacks.downloadFile(fileUrl, fileName)
    }

    @JavascriptInterface
    fun buyNow(batchId: String) {
        Napier.i("buyNow - $batchId", tag = "Morziz-Generic-Web-Call")
        jsCallbacks.buyNow(batchId)
    }

    @JavascriptInterface
    fun loadVideoPlayer(videoUrl: String) {
        Napier.i("loadVideoPlayer - $videoUrl", tag = "Morziz-Generic-Web-Call")
        jsCallbacks.loadVideoPlayer(videoUrl)
    }
}
