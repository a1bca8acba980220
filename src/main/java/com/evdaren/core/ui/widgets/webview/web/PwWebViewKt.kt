/*
 * Wraps ActualWebView in Compose and keeps the native web view in step with the Compose state.
 * Changes to state.content are loaded into the web view, and navigator events are forwarded to it.
 * After each finished page load, the bridge script is injected again. When the composable leaves
 * composition, the bridge is cleared. The two sync effects start only once state.webView is
 * non-null, so content set before then is loaded at that point.
 */
package com.evdaren.core.ui.widgets.webview.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

import com.evdaren.core.ui.widgets.webview.jsbridge.WebViewJsBridge
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler

import dev.icerock.moko.permissions.PermissionsController

import io.github.aakira.napier.Napier

@Composable
fun PwWebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // In-app SSO (the sign-in shared with the system browser) is a setting of the iOS web view; the Android web
    // view has none, so here it changes nothing.
    enableInAppSSO: Boolean = false,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    controller: PermissionsController? = null,
    bridge: WebViewJsBridge ?= null,
    client: Client,
    handler: JsBridgeMessageHandler ?= null,
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {}
) {
    val webView = state.webView
    if(webView != null) {
        // Sync the state with the navigator.
        LaunchedEffect(webView, navigator) {
            Napier.d { "wv.handleNavigationEvents()" }
            // Keyed on both the web view and the navigator, so a new instance of either cancels
            // this handler and starts a fresh one.
            navigator.handleNavigationEvents(webView)
        }

        // Sync the state, the local web view instance, and the Compose state.
        LaunchedEffect(webView, state) {
            // snapshotFlow emits the current content first and then each new value. A value equal
            // to the previous one is not emitted, so setting the same content again does not
            // reload the page.
            snapshotFlow { state.content }.collect { content ->
                when(content) {
                    is WebContent.Url -> {
                        Napier.d(
                            "PwWebView(LaunchedEffect(wv, state)) - State : ${state.hashCode()}, url : ${content.url}",
                            tag = "Jordan-Gen-Debug"
                        )

                        // lastLoadedUrl is a key of the bridge effect below, so each new URL
                        // restarts that effect.
                        state.lastLoadedUrl = content.url
                        webView.loadUrl(content.url, content.additionalHttpHeaders)
                    }
                    is WebContent.Data -> {
                        webView.loadHtml(
                            data = content.data,
                            baseUrl = content.baseUrl,
                            encoding = content.encoding,
                            mimeType = content.mimeType,
                            historyUrl = content.historyUrl
                        )
                    }
                    is WebContent.File -> {
                        webView.loadHtmlFile(content.fileName)
                    }
                    is WebContent.Post -> {
                        webView.postUrl(content.url, content.postData)
                    }
                    is WebContent.NavigatorOnly -> {}
                }
            }
        }
    }

    bridge?.let {
        // Re-inject the bridge script whenever a page finishes loading.
        LaunchedEffect(state.loadingState, state.lastLoadedUrl) {
            // The effect reruns whenever loadingState or lastLoadedUrl changes, but it injects
            // only once loading is Finished.
            if(state.loadingState is LoadingState.Finished) {
                // This block sits outside the null check above, so a missing web view simply skips
                // injection.
                webView?.injectInitJS()
            }
        }
    }

    ActualWebView(
        state = state,
        modifier = modifier,
        navigator = navigator,
        bridge = bridge,
        controller = controller,
        handler = handler,
        client = client,
        enabled = enabled,
        onFirstAction = onPrimary,
        onSecondAction = onSecondary
    )

    // Keyed on Unit, so the effect is set up once and onDispose runs only when PwWebView leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose { Napier.d { "WebView DisposableEffect"}; bridge?.clear() }
    }

}
