package com.fendavo.feature.detailbatch.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.GenericWebComponent
import com.fendavo.core.screens.web.GenericWebScreen
import com.fendavo.core.screens.web.HomeWorkJsHandler
import com.fendavo.core.screens.web.HomeworkJsCallbacks
import com.evdaren.core.ui.widgets.webview.web.LoadingState
import com.evdaren.core.ui.widgets.webview.web.WebViewNavigator
import io.github.aakira.napier.Napier

// Homework content composable: hosts the generic web view and routes its
// JavaScript bridge callbacks to navigation and to the screen's events.
@Composable
fun HomeWorkContent(
    url: String,
    homeworkNavigator: WebViewNavigator,
    onEvent: (DetailedBatchContract.Event) -> Unit
) {
    // Throws if no Voyager navigator is provided above this composable. The callbacks below
    // capture this navigator to push and pop screens.
    val navigator = LocalNavigator.currentOrThrow
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val jsHandler = HomeWorkJsHandler(
            "JSBridge",
            object : HomeworkJsCallbacks {
                override fun startTest(testUrl: String) {
                    Napier.d("controller is here for start test")
                    // The test path is appended as given, so testUrl "abc" gives WEB_URL +
                    // "/practice/abc". A leading slash in testUrl would produce a double slash.
                    val link = BuildKonfig.WEB_URL + "/practice/" + testUrl
                    navigator.push(
                        GenericWebScreen(
                            url = link,
                            title = "Test",
                            isToolbarEnabled = true
                        )
                    )
                }

                // Downloads, purchase and video playback are handed to the screen's event handler
                // instead of being acted on here.
                override fun downloadFile(fileUrl: String, fileName: String) {
                    onEvent(DetailedBatchContract.Event.DownloadFile(fileUrl, fileName))
                }

                override fun buyNow(batchId: String) {
                    onEvent(DetailedBatchContract.Event.OnNavigateToOrderSummary(batchId))
                }

                override fun loadVideoPlayer(url: String) {
                    onEvent(DetailedBatchContract.Event.LoadVideoPlayer(url))
                }
                // Pops the whole screen hosting this content, not a page in the web view's own
                // history, which homeworkNavigator controls.
                override fun exitScreen() {
                    navigator.pop()
                }
                override fun openDeeplink(deeplink: String) {}
            }
        )

        // Only logs each URL change and loading state. Nothing reacts to them.
        val onUrlChange: (String, LoadingState) -> Unit = { url, state ->
            Napier.i(
                tag = "Morziz-Generic-Web-Component",
                message = "onUrlChange - $url , state - $state"
            )
        }

        GenericWebComponent(
            url = url,
            modifier = Modifier.fillMaxSize(),
            handler = jsHandler,
            navigator = homeworkNavigator,
            onUrlChange = onUrlChange
        )
    }
}
