/*
 * Starts a system download of a URL into the public Downloads folder as "<fileName>.pdf", with a
 * notification while it runs and after it completes.
 */
package com.fendavo.widgets

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

class KMMDownloadManager(private val context: Context) {

    fun download(fileUrl: String, fileName: String) {
        try {
            val uri = Uri.parse(fileUrl)
            val request =
                DownloadManager.Request(uri).apply {
                    allowScanningByMediaScanner()
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "$fileName.pdf"
                    )
                }

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // enqueue hands the request to the system and returns at once, so the success toast
            // marks queuing, not completion. An exception from parsing, request setup or the
            // service lookup shows the retry toast instead.
            downloadManager.enqueue(request)
            Toast.makeText(context, "File Downloaded Successfully", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            Toast.makeText(context, "Please Try Again Later", Toast.LENGTH_SHORT).show()
        }
    }
}
