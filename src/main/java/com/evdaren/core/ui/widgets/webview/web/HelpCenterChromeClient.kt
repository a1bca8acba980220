package com.evdaren.core.ui.widgets.webview.web

import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

    /**
     * A page's media request is granted only for the camera and microphone that the user lets the
     * app use, asked through the host's permissions controller; the rest is denied.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        val controller = permissionsController ?: return request.deny()
        CoroutineScope(Dispatchers.Main).launch {
            val granted = request.resources.filter {
                val permission = when (it) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Permission.CAMERA
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Permission.RECORD_AUDIO
                    else -> return@filter false
                }
                runCatching { controller.providePermission(permission) }.isSuccess
            }
            if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
        }
    }
}
