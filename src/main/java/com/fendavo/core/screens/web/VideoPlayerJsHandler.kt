/*
 * Exposes a set of methods that page JavaScript can call on a WebView through
 * @JavascriptInterface, and every call is logged under one shared tag. Some calls pass their
 * arguments on to GenericWebScreenCallbacks so the screen can act on them, such as downloads,
 * going back, fullscreen, links, the dialer and closing a report. The rest only write a log line.
 * WebView runs these methods on its own background thread rather than the main thread, so any
 * callback reached from here starts off the UI thread.
 */
package com.fendavo.core.screens.web

import android.webkit.JavascriptInterface
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler
import io.github.aakira.napier.Napier

/**
 * Shared by every log line in this handler so that all bridge calls can be filtered together.
 */
private const val TAG = "Morziz-Generic-Web-Call"

/**
 * Both constructor values go to JsBridgeMessageHandler, and jsCallbacks is also kept here so that
 * the bridge methods below can call it directly.
 */
class VideoPlayerJsHandler(
    name: String,
    private val jsCallbacks: GenericWebScreenCallbacks
) : JsBridgeMessageHandler(name, jsCallbacks) {

    @JavascriptInterface
    fun copyToClientClipboard(batchUrl: String) {
        Napier.i("Payload - " + batchUrl, tag = TAG)
    }

    @JavascriptInterface
    fun reloadWebviewWithNewToken() {
        Napier.i("reloadWebviewWithNewToken ", tag = TAG)
    }

    @JavascriptInterface
    fun loadVideoPlayer(videoUrl: String) {
        Napier.i("loadVideoPlayer - " + videoUrl, tag = TAG)
    }

    @JavascriptInterface
    fun loadLiveClassPlayer(videoUrl: String) {
        Napier.i("loadLiveClassPlayer - " + videoUrl, tag = TAG)
    }

    @JavascriptInterface
    fun downloadFile(fileUrl: String, fileName: String) {
        // The URL and file name are passed on unchanged, and the log line is written only after
        // the callback returns.
        jsCallbacks.downloadFile(fileUrl, fileName)
        Napier.i("downloadFile - " + fileUrl + " .... " + fileName, tag = TAG)
    }

    @JavascriptInterface
    fun backVideoPlayer() {
        jsCallbacks.backVideoPlayer()
        Napier.i("backVideoPlayer ", tag = TAG)
    }

    @JavascriptInterface
    fun toggleFullScreen(isFullScreen: Boolean) {
        Napier.i("toggleFullScreen - " + isFullScreen, tag = TAG)
        // Maps the page's flag to an orientation: true asks for LANDSCAPE and false asks for
        // PORTRAIT.
        jsCallbacks.toggleFullscreen(if (isFullScreen) Orientation.LANDSCAPE else Orientation.PORTRAIT)
    }

    @JavascriptInterface
    fun handleContinueLearning() {
        Napier.i("handleContinueLearning", tag = TAG)
    }

    @JavascriptInterface
    fun openLink(message: String) {
        jsCallbacks.openLink(message)
        Napier.i("openLink - " + message, tag = TAG)
    }

    @JavascriptInterface
    fun onZoomMeetingClose() {
        // Closing a Zoom meeting uses the same callback as leaving the video player, so both take
        // the screen back the same way.
        jsCallbacks.backVideoPlayer()
        Napier.i("onZoomMeetingClose ", tag = TAG)
    }

    @JavascriptInterface
    fun startTest(testUrl: String) {
        Napier.i("startTest - " + testUrl, tag = TAG)
    }

    @JavascriptInterface
    fun openDialer(phoneNumber: String) {
        jsCallbacks.openDialer(phoneNumber)
        Napier.i("openDialer - " + phoneNumber, tag = TAG)
    }

    @JavascriptInterface
    fun closeReport() {
        // Here the log is written before the callback, so the call is still recorded if
        // closeReport throws.
        Napier.i("closeReport", tag = TAG)
        jsCallbacks.closeReport()
    }

    @JavascriptInterface
    fun handleAppVersion() {
        Napier.i("handleAppVersion ", tag = TAG)
    }
}
