/*
 * Builds ACTION_SEND intents for a plain-text link or for an image with caption, and opens them
 * through the system chooser from a stored activity. updateActivityContext must set the activity
 * before either share method is called. Otherwise both methods throw IllegalStateException.
 */
package com.fendavo.util.shareChooser

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import java.io.File

class ShareChooser {

    /**
     * Nullable so the owner can clear it by passing null, which keeps a destroyed activity from
     * staying referenced.
     */
    private var activityContext: ComponentActivity? = null

    fun updateActivityContext(context: ComponentActivity?) {
        this.activityContext = context
    }

    fun shareLink(sharableLink: String) {
        val context = activityContext ?: throw IllegalStateException("Activity context is not set")

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, sharableLink)
        }

        val shareChooserIntent = Intent.createChooser(intent, "Share Post")
        context.startActivity(shareChooserIntent)
    }

    fun shareImageWithText(text: String, imagePath: String) {
        val context = activityContext ?: throw IllegalStateException("Activity context is not set")

        val imageFile = File(imagePath)
        if (!imageFile.exists()) {
            throw IllegalArgumentException("Image file does not exist at the specified path: $imagePath")
        }

        // The authority is the app package plus ".fileprovider", so it must match the provider
        // declared for the app, or getUriForFile throws.
        val imageUri: Uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            putExtra(Intent.EXTRA_TEXT, text)
            // Lets the app the user picks read the content URI without storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
    }
}
