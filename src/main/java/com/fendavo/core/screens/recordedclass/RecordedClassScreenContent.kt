/*
 * Shows the recorded class page by wrapping the screen's callbacks in a VideoPlayerJsHandler named
 * "JSBridge" and handing it to GenericWebComponent. A back request and an exit request from the
 * page both become Event.Exit. Links and downloads become events, fullscreen requests go to
 * onChangeOrientation, and deeplinks are ignored.
 */
package com.fendavo.core.screens.recordedclass

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import com.evdaren.core.utils.AppUtils
import com.fendavo.core.screens.web.GenericWebComponent
import com.fendavo.core.screens.web.GenericWebScreenCallbacks
import com.fendavo.core.screens.web.Orientation
import com.fendavo.core.screens.web.VideoPlayerJsHandler

/**
 * The class page (state.url) in a web view whose "JSBridge" calls become the screen's events.
 * A new url (LoadData after a permission change) loads the page again.
 */
@Composable
fun ScreenContent(
    state: RecordedClassContract.State,
    onChangeOrientation: (Orientation) -> Unit,
    onProcessEvent: (RecordedClassContract.Event) -> Unit,
    webViewNavigator: WebViewNavigator,
    canGoBack: Boolean = true,
) {
    // Nothing is shown until the state has a url.
    if (state.url.isEmpty()) return
    // The handler is rebuilt only when either callback changes, so a recomposition with the same
    // lambdas keeps the same handler object.
    val handler = remember(onChangeOrientation, onProcessEvent) {
        VideoPlayerJsHandler(
            "JSBridge",
            object : GenericWebScreenCallbacks {
                override fun backVideoPlayer() = onProcessEvent(RecordedClassContract.Event.Exit)

                override fun toggleFullscreen(orientation: Orientation) = onChangeOrientation(orientation)

                override fun openDialer(phNumber: String) = AppUtils.openDialer(phNumber)

                override fun openLink(url: String) = onProcessEvent(RecordedClassContract.Event.OpenLink(url))

                // DownloadFile takes the name first and the url second, the reverse of this
                // method's order.
                override fun downloadFile(fileUrl: String, fileName: String) =
                    onProcessEvent(RecordedClassContract.Event.DownloadFile(fileName, fileUrl))

                override fun exitScreen() = onProcessEvent(RecordedClassContract.Event.Exit)

                // Deeplinks from this page are dropped.
                override fun openDeeplink(deeplink: String) {}
            }
        )
    }
    // Keying on the url discards GenericWebComponent and everything it remembers whenever the url
    // changes, so the new page loads in a fresh component.
    key(state.url) {
        GenericWebComponent(url = state.url, handler = handler, navigator = webViewNavigator, canGoBack = canGoBack)
    }
}
