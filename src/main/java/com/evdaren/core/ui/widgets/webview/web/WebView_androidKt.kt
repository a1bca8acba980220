/*
 * Hosts an Android web view in Compose and routes file-chooser results from an activity-result
 * launcher back to the page. ActualWebView keeps the pending file callback and a camera URI in
 * remembered state. The chrome client built by getChromeClient receives the launcher and setters
 * for both values. The launcher's result handler reads those values to answer the callback. The
 * creation and disposal hooks are wrapped to match the web view's callback signature.
 */
package com.evdaren.core.ui.widgets.webview.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evdaren.core.ui.widgets.webview.jsbridge.WebViewJsBridge
import com.evdaren.core.ui.widgets.webview.jsbridge.handlers.JsBridgeMessageHandler
import dev.icerock.moko.permissions.PermissionsController

@Composable
fun ActualWebView(
    state: WebViewState,
    modifier: Modifier,
    enabled: Boolean,
    navigator: WebViewNavigator,
    bridge: WebViewJsBridge?,
    controller: PermissionsController?,
    handler: JsBridgeMessageHandler?,
    client: Client,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
) {
    // Holds the chooser callback that is still waiting for an answer, so the launcher result
    // handler can complete it later.
    val fileCallbackState = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val cameraUriState = remember { mutableStateOf<Uri?>(null) }

    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult> =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // On cancel, the chooser is answered with null, which the web view treats as no
                // file being chosen.
                Activity.RESULT_CANCELED -> fileCallbackState.value?.onReceiveValue(null)
                Activity.RESULT_OK -> {
                    // The picked file wins over a camera capture; with neither, the chooser is answered as dismissed.
                    val dataUri = result.data?.data
                    val cameraUri = cameraUriState.value
                    // For example, if the result carries a content URI, only that URI is returned.
                    // The stored camera URI is used only when the result has no data.
                    val results: Array<Uri>? = when {
                        dataUri != null -> arrayOf(dataUri)
                        cameraUri != null -> arrayOf(cameraUri)
                        else -> null
                    }
                    fileCallbackState.value?.onReceiveValue(results)
                }
            }
        }

    // Remembered without keys, so the chrome client chosen on the first composition is kept even
    // if client or controller change later.
    val chromeClient = remember {
        getChromeClient(
            client,
            controller,
            launcher,
            { uri -> fileCallbackState.value = uri },
            { uri -> cameraUriState.value = uri }
        )
    }

    val webViewClient = remember { AccompanistWebViewClient() }

    // Keyed on the callback, so a new lambda produces a new wrapper; the WebView argument is
    // ignored.
    val firstAction = remember(onFirstAction) { { _: WebView -> onFirstAction() } }
    val secondAction = remember(onSecondAction) { { _: WebView -> onSecondAction() } }

    AccompanistWebView(
        state = state,
        modifier = modifier,
        enabled = enabled,
        navigator = navigator,
        bridge = bridge,
        onCreated = firstAction,
        onDispose = secondAction,
        client = webViewClient,
        chromeClient = chromeClient,
        jsBridgeMessageHandler = handler
    )
}

fun getChromeClient(
    client: Client,
    permissionsController: PermissionsController?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    fileCallback: (ValueCallback<Array<Uri>>?) -> Unit,
    cameraFileUri: (Uri) -> Unit,
): AccompanistWebChromeClient {
    // DEFAULT_CLIENT gets a chrome client with no extra arguments. HELP_CENTER gets one that is
    // given the permissions controller, the launcher and both state setters.
    return when (client) {
        Client.DEFAULT_CLIENT -> AccompanistWebChromeClient()
        Client.HELP_CENTER -> HelpCenterChromeClient(permissionsController, launcher, fileCallback, cameraFileUri)
    }
}
