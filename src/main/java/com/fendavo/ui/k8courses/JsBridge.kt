/*
 * Receives calls from page JavaScript through a WebView JavaScript interface and turns each one
 * into a WebEvent for the single callback given to the constructor. Most methods wrap their
 * arguments in a WebEvent unchanged. The payment method first logs its JSON payload and parses it
 * with Moshi. Callbacks always run on the main thread via runOnMainThread, because
 * JavascriptInterface methods are invoked on a WebView background thread, not the UI thread.
 */
package com.fendavo.ui.k8courses

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.fenvovo.pluto.PlutoLog
import logging.Logger
import com.squareup.moshi.Moshi

class JsBridge(
    private val k8WebViewEventCallback: (WebEvent) -> Unit
) {

    /**
     * Runs the action at once if already on the main looper; otherwise it posts the action to a
     * new main-looper Handler, so the callback may run after the JavaScript call has returned.
     */
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            Handler(Looper.getMainLooper()).post(action)
        }
    }

    @JavascriptInterface
    fun loadLiveClassPlayer(videoUrl: String) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.LiveClassPlayer(videoUrl))
        }
    }

    @JavascriptInterface
    fun loadVideoPlayer(videoUrl: String) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.VideoPlayer(videoUrl))
        }
    }

    @JavascriptInterface
    fun backVideoPlayer() {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.BackVideo)
        }
    }

    @JavascriptInterface
    fun toggleFullScreen(fullScreen: Boolean) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.OrientationEvent(fullScreen))
        }
    }

    @JavascriptInterface
    fun downloadFile(fileUrl: String, fileName: String) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.Download(fileUrl, fileName))
        }
    }

    @JavascriptInterface
    fun reloadWebviewWithNewToken() {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.ReloadWebview)
        }
    }

    @JavascriptInterface
    fun handleContinueLearning() {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.ContinueLearning)
        }
    }

    @JavascriptInterface
    fun openLink(message: String) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.UrlEvent(message))
        }
    }

    @JavascriptInterface
    fun initiateRazorpayPayment(payload: String) {
        try {
            // The raw payload is logged before parsing, so even an unparseable payload shows up in
            // both logs.
            Logger.logInfo("K8WebviewJSInterface", payload)
            PlutoLog.d("K8WebviewJSInterface", "Callback Name: initiateRazorpayPayment \nData: $payload")
            // A new Moshi instance is built on every call. Malformed JSON throws and is caught
            // below. A JSON null literal parses to null, so no event is sent.
            val parsedPayload = Moshi.Builder().build().adapter(RazorpayPayload::class.java).fromJson(payload)
            parsedPayload?.let { p ->
                runOnMainThread {
                    k8WebViewEventCallback(WebEvent.RazorpayPayment(p))
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, and no event reaches the callback.
            Logger.logError(tag = "K8WebviewJSInterface", throwable = e, s = "Error")
        }
    }

    @JavascriptInterface
    fun copyToClientClipboard(batchUrl: String) {
        runOnMainThread {
            k8WebViewEventCallback(WebEvent.CopyToClipboard(batchUrl))
        }
    }


    @JavascriptInterface
    fun startTest(testUrl: String) {
        runOnMainThread { k8WebViewEventCallback(WebEvent.StartTest(testUrl)) }
    }

}
