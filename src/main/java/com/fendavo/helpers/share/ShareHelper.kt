package com.fendavo.helpers.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.deeplink.BranchIoUtils
import com.fendavo.R
import java.io.File

/** Shares a saved image (a file Uri under the app's files) through the share sheet, with the message and a link made for the campaign. */
object ShareHelper {
    fun share(context: Context, uri: Uri, title: String, description: String, campaign: String, message: String) {
        val contentUri = FileProvider.getUriForFile(context, "com.fendavo.fileprovider", File(uri.path!!))
        BranchIoUtils.shareContent(context, title, description, campaign, hashMapOf()) { link, _ ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, contentUri)
                putExtra(Intent.EXTRA_TEXT, "$message $link")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.msg_share_content_using)))
        }
    }
}
