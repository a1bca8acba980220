package com.fendavo.feature.detailbatch.presentation

import cafe.adriel.voyager.navigator.Navigator
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator

// Handles the back press: goes back within the web view when history exists,
// and otherwise pops the screen navigator.
fun handleBackPress(
    webViewNavigator: WebViewNavigator,
    navigator: Navigator
) {
    // Web history is checked first, so back steps through visited pages and leaves the screen only
    // once none remain.
    if (webViewNavigator.canGoBack) {
        // Go back in WebView's history stack if possible
        webViewNavigator.navigateBack()
    } else {
        // Otherwise, pop the Voyager screen navigator
        navigator.pop()
    }
}
