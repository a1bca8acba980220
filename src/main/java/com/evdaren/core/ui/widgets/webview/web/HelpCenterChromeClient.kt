package com.evdaren.core.ui.widgets.webview.web

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import dev.icerock.moko.permissions.PermissionsController

/**
 * Chrome client for pages that upload files and use the camera or microphone: a file chooser
 * opens through [launcher], whose result answers the callback handed to [fileCallback].
 */
class HelpCenterChromeClient(
    private val permissionsController: PermissionsController?,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val fileCallback: (ValueCallback<Array<Uri>>?) -> Unit,
    private val cameraFileUri: (Uri) -> Unit,
) : AccompanistWebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams
    ): Boolean {
        fileCallback(filePathCallback)
        launcher.launch(fileChooserParams.createIntent())
        return true
    }

    /** A page's media request is granted only where the host can ask the user for permissions. */
    override fun onPermissionRequest(request: PermissionRequest) {
        if (permissionsController != null) request.grant(request.resources) else request.deny()
    }
}
