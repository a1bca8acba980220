/*
 * Receiving side of HomeWorkJsHandler, with one method per bridge call.
 */
package com.fendavo.core.screens.web

import com.evdaren.core.ui.widgets.webview.jsbridge.IJsCallbacks

interface HomeworkJsCallbacks : IJsCallbacks {
    fun startTest(testUrl: String)

    fun downloadFile(fileUrl: String, fileName: String)

    fun buyNow(batchId: String)

    fun loadVideoPlayer(url: String)
}
