/*
 * Queues back and script requests on a shared flow from the navigator's coroutine scope, and the
 * collector started by handleNavigationEvents carries them out on the bound AndroidWebView.
 * Because one event is replayed, a request made before a view is bound runs once collection
 * starts. canGoBack is Compose state written by the web view client.
 */
package com.evdaren.core.ui.widgets.webview.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Sends navigation requests to the web view that PwWebView binds to it (handleNavigationEvents).
 * canGoBack follows the web view's history.
 */
class WebViewNavigator(private val coroutineScope: CoroutineScope) {
    private sealed interface NavigationEvent {
        object Back : NavigationEvent
        class Evaluate(val script: String) : NavigationEvent
    }

    /**
     * replay = 1 keeps the latest request for a collector that subscribes later.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    /**
     * Returns Nothing: the collection runs until its coroutine is cancelled.
     */
    internal suspend fun handleNavigationEvents(webView: AndroidWebView): Nothing =
        navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> webView.goBack()
                is NavigationEvent.Evaluate -> webView.evaluateJavaScript(event.script)
            }
        }

    /**
     * Emitting happens in the navigator's scope, so callers need not suspend.
     */
    fun navigateBack() {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Back) }
    }

    fun evaluateJavaScript(script: String) {
        coroutineScope.launch { navigationEvents.emit(NavigationEvent.Evaluate(script)) }
    }
}

/**
 * It is remembered per scope, so a new scope yields a new navigator.
 */
@Composable
fun rememberWebViewNavigator(coroutineScope: CoroutineScope = rememberCoroutineScope()): WebViewNavigator =
    remember(coroutineScope) { WebViewNavigator(coroutineScope) }
