/*
 * Adds web-screen actions to the JS bridge callbacks. Only closeReport has a default, which does
 * nothing.
 */
package com.fendavo.core.screens.web

import com.evdaren.core.ui.widgets.webview.jsbridge.IJsCallbacks

interface GenericWebScreenCallbacks: IJsCallbacks {
    fun backVideoPlayer()
    fun closeReport() {}
    fun toggleFullscreen(orientation: Orientation)
    fun openDialer(phNumber: String)
    fun openLink(url: String)
    /**
     * Takes the URL before the name, unlike the contract's DownloadFile(name, url).
     */
    fun downloadFile(fileUrl: String, fileName: String)
}
