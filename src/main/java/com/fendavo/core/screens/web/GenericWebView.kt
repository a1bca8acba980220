/*
 * Shows a web page or supplied web content in a full-size box, with a spinner centred on top while
 * it loads. The content is the explicit content if given, else a non-blank url; with neither, only
 * the spinner is drawn. A WebViewState built once holds the web settings. Two effects watch its
 * loading state and last loaded url to drive the spinner flag and report changes to the caller's
 * callbacks. A caller-supplied navigator is used when present, otherwise one is remembered here.
 */
package com.fendavo.core.screens.web

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fendavo.core.uiComponents.CjrCircularIndicator
import com.obvovo.resolver.theme.LocalPermissionController
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler
import com.evdaren.core.ui.widgets.webview.web.Client
import com.evdaren.core.ui.widgets.webview.web.LoadingState
import com.evdaren.core.ui.widgets.webview.web.PwWebView
import com.evdaren.core.ui.widgets.webview.web.WebContent
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import com.evdaren.core.ui.widgets.webview.web.WebViewState
import com.evdaren.core.ui.widgets.webview.web.rememberWebViewNavigator
import com.evdaren.core.utils.Platform
import com.evdaren.core.utils.Type

import io.github.aakira.napier.Napier

@Composable
fun GenericWebComponent(
    url: String? = null,
    modifier: Modifier? = null,
    content: WebContent? = null,
    handler: JsBridgeMessageHandler? = null,
    navigator: WebViewNavigator? = null,
    onStateChange: ((LoadingState) -> Unit)? = null,
    onUrlChange: ((String, LoadingState) -> Unit)? = null,
    // Back goes through the page's own history before it leaves the page.
    canGoBack: Boolean = true
) {
    Box(
        modifier = modifier ?: Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Starts as true so the spinner shows before any loading state arrives; only the
        // loading-state effect below ever clears it.
        var isLoading by remember { mutableStateOf(true) }

        // progress indicator
        if (isLoading) {
            CjrCircularIndicator(Modifier.align(alignment = Alignment.Center))
        }

        // Nothing to show without explicit content or a non-blank url
        val webContent = content ?: url?.takeIf { it.isNotBlank() }?.let { WebContent.Url(it) } ?: return

        // Remembered with no keys, so a later change of url or content neither rebuilds this state
        // nor reloads the page.
        val webViewState by remember {
            mutableStateOf(
                WebViewState(webContent)
                    .apply {
                        webSettings.customUserAgentString = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.6367.171 Mobile Safari/537.36"
                        webSettings.supportZoom = false
                        webSettings.isJavaScriptEnabled = true
                        webSettings.allowUniversalAccessFromFileURLs = false
                        webSettings.androidWebSettings.domStorageEnabled = true
                        webSettings.androidWebSettings.allowFileAccess = true
                        webSettings.androidWebSettings.useWideViewPort = true
                        webSettings.isJavaScriptEnabled = true
                        webSettings.iOSWebSettings
                        webSettings.isJavaScriptEnabled = true
                        webSettings.allowUniversalAccessFromFileURLs = false
                    }
            )
        }

        // Keyed on the loading state, so it reruns on every transition and notifies the caller
        // before updating the flag. For example, Loading sets the flag to true and keeps the
        // spinner, while Finished sets it to false and hides it.
        LaunchedEffect(webViewState.loadingState) {
            onStateChange?.invoke(webViewState.loadingState)
            isLoading = when (webViewState.loadingState) {
                LoadingState.Initializing, is LoadingState.Loading -> true
                LoadingState.Finished -> false
            }
        }

        // Runs on first composition and again whenever the last loaded url changes, passing the
        // loading state current at that moment.
        LaunchedEffect(webViewState.lastLoadedUrl) {
            onUrlChange?.invoke(webViewState.lastLoadedUrl, webViewState.loadingState)
        }

        // Keyed on a coroutine scope that stays the same while this composable remains composed,
        // so the first navigator passed in keeps being used even if a different one arrives later.
        val internalNavigator = remember(rememberCoroutineScope()) { navigator }
        // Falls back to a navigator remembered here when the caller passed none.
        val navigator = internalNavigator ?: rememberWebViewNavigator()

        Napier.i("Loading Webview - ${content}", tag = "Morziz-GenericWebComponent")

        // canGoBack is passed on as enabled, and in-app SSO is turned on only when the platform
        // type is iOS.
        PwWebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            enabled = canGoBack,
            enableInAppSSO = Platform.type == Type.iOS,
            navigator = navigator,
            controller = LocalPermissionController.current,
            client = Client.HELP_CENTER,
            handler = handler
        )
    }
}
