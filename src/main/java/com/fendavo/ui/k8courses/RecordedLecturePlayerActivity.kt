/*
 * Shows a recorded lecture in the inherited WebView, loading the URL passed in through the extra
 * that createIntent sets. Links to the lecture's own host stay in the WebView, and links to other
 * hosts go to handleUrl. Page scripts report back through a JavaScript bridge: a back event runs
 * normal back handling, a download event saves a PDF into the public Downloads folder through
 * DownloadManager, and an orientation event switches between landscape and portrait.
 */
package com.fendavo.ui.k8courses

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fendavo.R
import java.io.File
import app.util.CrashReporter as ErrorLogger
import app.ui.ToastHelper
import com.fendavo.ui.k8courses.WebEvent as PlayerEvent

class RecordedLecturePlayerActivity : LecturePlayerActivity() {
    /**
     * Returns an empty string when the activity was started without the extra.
     */
    fun getUrl(): String =
        intent
            ?.extras
            ?.getString(EXTRA_URL)
            .orEmpty()

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // The lecture's own pages load here, with the bridge below; links to other hosts go to handleUrl.
        binding.webView.webViewClient = object : WebViewClient() {
            // A same-host link returns false before handleUrl is called, so the WebView loads it.
            // With an empty lecture URL the host is null, so every link that has a host goes to
            // handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                Uri.parse(url.orEmpty()).host != Uri.parse(getUrl()).host && handleUrl(url.orEmpty())
        }
        binding.webView.loadUrl(getUrl())
        binding.webView.addJavascriptInterface(
            JsBridge { event ->
                when (event) {
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back behaviour.
                    PlayerEvent.BackVideo -> onBackPressedDispatcher.onBackPressed()
                    is PlayerEvent.Download -> startDownload(event.url, event.name)
                    is PlayerEvent.OrientationEvent -> setOrientationLocked(event.fullScreen)
                    else -> {}
                }
            },
            "JSBridge",
        )
    }

    private fun startDownload(
        url: String,
        fileName: String,
    ) {
        try {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val target = File(downloadsDir, "$fileName.pdf")
            // Rejects names that resolve outside Downloads; for example, "../x" gives a canonical
            // path in the parent folder. The IllegalArgumentException is caught below, so nothing
            // is queued and no toast shows.
            require(target.canonicalPath.startsWith(downloadsDir.canonicalPath + File.separator)) {
                "Invalid download file name"
            }
            val request = DownloadManager.Request(Uri.parse(url))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Uses the same relative name that was just checked, so the queued file lands at that
            // target.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.pdf")
            val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            ToastHelper.showMessage(this, getString(R.string.msg_downloading_file))
        } catch (e: Exception) {
            // Every failure in this method ends here; it is logged and the user sees no message.
            ErrorLogger.logThrowable(e)
        }
    }

    /**
     * true maps to landscape and false to portrait, and both are fixed orientations.
     */
    private fun setOrientationLocked(locked: Boolean) {
        requestedOrientation =
            if (locked) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
    }

    companion object {
        private const val EXTRA_URL = "extra_url"

        fun createIntent(
            context: Context,
            url: String,
        ) = Intent(context, RecordedLecturePlayerActivity::class.java).apply {
            putExtra(EXTRA_URL, url)
        }
    }
}
