/*
 * Builds the platform WebView once inside AndroidView, applying the state's WebSettings, the
 * bridge handler and the two clients, then wraps the view in AndroidWebView and stores that in
 * state.webView. Each recomposition hands the current state and navigator to the clients, which
 * then write page start, finish, progress and back history into them. The back handler walks the
 * page's history while navigator.canGoBack holds. Settings and handler are read only in the
 * factory, so changing them afterwards does not reach a view that already exists.
 */
package com.evdaren.core.ui.widgets.webview.web

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evdaren.core.ui.widgets.webview.jsbridge.WebViewJsBridge
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler

/**
 * Hosts an android.webkit.WebView: applies the state's settings, adds the page's bridge handler
 * under its name, and binds the view to the state (state.webView) and its clients.
 */
@Composable
fun AccompanistWebView(
    state: WebViewState,
    modifier: Modifier,
    enabled: Boolean,
    navigator: WebViewNavigator,
    bridge: WebViewJsBridge?,
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit,
    client: AccompanistWebViewClient,
    chromeClient: AccompanistWebChromeClient,
    jsBridgeMessageHandler: JsBridgeMessageHandler?,
) {
    // This is null until the factory below has stored the view, so goBack does nothing before
    // that.
    val webView = state.webView
    // Back goes through the page's own history first.
    BackHandler(enabled && navigator.canGoBack) { webView?.goBack() }

    // These run on every recomposition because the clients' lateinit fields must be set before any
    // page callback reads them; a client whose fields were never set throws on its first callback.
    client.state = state
    client.navigator = navigator
    chromeClient.state = state

    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Here settings is the state's WebSettings, while this.settings is the view's own,
                // which the block below writes.
                val settings = state.webSettings
                this.settings.apply {
                    // A null user agent leaves the view's default in place.
                    settings.customUserAgentString?.let { userAgentString = it }
                    setSupportZoom(settings.supportZoom)
                    javaScriptEnabled = settings.isJavaScriptEnabled
                    allowUniversalAccessFromFileURLs = settings.allowUniversalAccessFromFileURLs
                    domStorageEnabled = settings.androidWebSettings.domStorageEnabled
                    allowFileAccess = settings.androidWebSettings.allowFileAccess
                    useWideViewPort = settings.androidWebSettings.useWideViewPort
                }
                // The handler is added before any load, so window[name] exists on the pages that
                // load afterwards; without a handler, no interface is added.
                jsBridgeMessageHandler?.let { addJavascriptInterface(it, it.name) }
                webChromeClient = chromeClient
                webViewClient = client
                // onCreated receives the fully configured view before it is wrapped and stored.
                onCreated(this)
            }.also { state.webView = AndroidWebView(it, bridge) }
        },
        modifier = modifier,
        onRelease = { onDispose(it) }
    )
}

/** Tells the state when a page starts and finishes, and the navigator whether it can go back. */
open class AccompanistWebViewClient : WebViewClient() {
    /**
     * AccompanistWebView sets these on each recomposition; reading them before that throws.
     */
    lateinit var state: WebViewState
        internal set
    lateinit var navigator: WebViewNavigator
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Each new page restarts at 0 progress, and a null url keeps the previous lastLoadedUrl.
        state.loadingState = LoadingState.Loading(0f)
        url?.let { state.lastLoadedUrl = it }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Once Finished is set, the chrome client ignores later progress until the next page
        // start.
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // This is read from the view after every history update, so navigator.canGoBack, and with
        // it the back handler, follows the page's own history.
        navigator.canGoBack = view.canGoBack()
    }
}

/** Tells the state how far the page has loaded. */
open class AccompanistWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState is LoadingState.Finished) return
        // For example, a progress of 40 becomes Loading(0.4).
        state.loadingState = LoadingState.Loading(newProgress / 100f)
    }
}
