package com.evdaren.core.ui.widgets.webview.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * State of one web view: what it shows, how far loading has come and the url it last loaded.
 * PwWebView loads [content] whenever it changes; the web view clients write the rest.
 */
class WebViewState(webContent: WebContent) {
    var lastLoadedUrl: String by mutableStateOf("")
        internal set

    var content: WebContent by mutableStateOf(webContent)

    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set

    val webSettings: WebSettings = WebSettings()

    var webView: AndroidWebView? by mutableStateOf(null)
        internal set
}

sealed class LoadingState {
    object Initializing : LoadingState()

    data class Loading(val progress: Float) : LoadingState()

    object Finished : LoadingState()
}

sealed class WebContent {
    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()

    data class File(val fileName: String) : WebContent()

    data class Post(val url: String, val postData: ByteArray) : WebContent()

    object NavigatorOnly : WebContent()
}

/** A state remembered across recompositions, showing [url]; a new url replaces its content. */
@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    remember { WebViewState(WebContent.Url(url, additionalHttpHeaders)) }.apply {
        content = WebContent.Url(url, additionalHttpHeaders)
    }
