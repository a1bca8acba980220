/*
 * Shares images or text through Android send intents, after asking BranchIoUtils.shareContent for
 * a link. For an image, the bitmap is saved as a PNG in a fixed folder under filesDir and exposed
 * as a FileProvider URI. The link callback then puts the link into the title and starts either an
 * intent aimed at the com.whatsapp package or a system chooser. Text shares take the same route
 * without a file. A targeted intent that no activity can handle shows a toast and falls back to
 * the chooser. Failures show a generic error toast and a log entry instead of throwing.
 */
package app.deeplink

import io.branch.referral.BranchError as ShareError
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ui.ToastHelper
import app.util.ImageFileUtils
import com.fendavo.R
import logging.Logger
import java.io.File
import java.util.HashMap

object ShareUtils {
    /**
     * The name is "Img_" plus System.currentTimeMillis() plus ".png", so each save within one
     * millisecond gets the same name.
     */
    private fun generateFileName(): String {
        return "Img_${System.currentTimeMillis()}.png"
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept implicit intents; the result is true
     * when at least one matches.
     */
    private fun canResolveIntent(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.size > 0
    }

    /**
     * A null link counts as failure. error may also be null then, and the log line reads "Error
     * null".
     */
    private fun onImageLinkResult(
        title: String,
        useWhatsApp: Boolean?,
        context: Context,
        intentUri: Uri?,
        link: String?,
        error: ShareError?
    ) {
        var shareTitle = title
        if (link != null) {
            // The generated link takes the place of the placeholder in the title
            if (shareTitle.contains("LINK_PLACEHOLDER")) {
                shareTitle = shareTitle.replace("LINK_PLACEHOLDER", link)
            }
            // useWhatsApp is nullable. Only an explicit true picks the targeted intent; null and
            // false both use the chooser.
            if (useWhatsApp == true) {
                shareImageToWhatsApp(context, intentUri!!, shareTitle)
            } else {
                shareImageViaChooser(context, intentUri!!, shareTitle)
            }
        } else {
            // This branch shows its toast through ToastHelper, while onTextLinkResult calls
            // Toast.makeText directly.
            ToastHelper.show(context, R.string.err_msg_something_went_wrong)
            Logger.logError("ShareUtils", "Error " + error?.message())
        }
    }

    private fun onTextLinkResult(
        title: String,
        useWhatsApp: Boolean?,
        context: Context,
        link: String?,
        error: ShareError?
    ) {
        if (link != null) {
            // For example, the title "Try LINK_PLACEHOLDER now" with link L gives "Try L now",
            // while the title "Try" gives "Try: L". replace substitutes every occurrence.
            val linkString: String =
                if (title.contains("LINK_PLACEHOLDER")) {
                    title.replace("LINK_PLACEHOLDER", link)
                } else {
                    "$title: $link"
                }
            if (useWhatsApp == true) {
                shareTextToWhatsApp(context, linkString)
            } else {
                shareText(context, linkString)
            }
        } else {
            Toast.makeText(context, R.string.err_msg_something_went_wrong, Toast.LENGTH_SHORT).show()
            Logger.logError("ShareUtils", "Error " + error?.message())
        }
    }

    private fun shareImageViaChooser(context: Context, intentUri: Uri, title: String) {
        startShareChooser(context, intentUri, title, "image/*")
    }

    private fun shareImageToWhatsApp(context: Context, intentUri: Uri, title: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            setPackage("com.whatsapp")
            putExtra(Intent.EXTRA_TEXT, title)
            putExtra(Intent.EXTRA_STREAM, intentUri)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // When nothing resolves, a not-installed toast is shown and the same URI and title go to
        // the chooser.
        if (canResolveIntent(context, shareIntent)) {
            context.startActivity(shareIntent)
        } else {
            ToastHelper.show(context, R.string.err_msg_whatsapp_not_installed)
            shareImageViaChooser(context, intentUri, title)
        }
    }

    private fun startShareChooser(context: Context, intentUri: Uri, title: String, mimeType: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = mimeType
            putExtra(Intent.EXTRA_TEXT, title)
            putExtra(Intent.EXTRA_STREAM, intentUri)
        }
        // The send intent carries both the text and the stream URI. The chooser title comes from
        // msg_share_content_using, and the chooser itself needs NEW_TASK for the same non-Activity
        // case.
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.msg_share_content_using))
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }

    fun shareImage(
        context: Context,
        bitmap: Bitmap?,
        title: String,
        description: String,
        campaign: String,
        useWhatsApp: Boolean? = false,
        dataMap: HashMap<String, String> = hashMapOf()
    ) {
        if (bitmap != null) {
            // The folder path is fixed, and deleteFileTree is called on it before every save.
            val imgDir = context.filesDir.path + java.io.File.separator + "exampleapp_app_image_share"
            ImageFileUtils.deleteFileTree(imgDir)
            val fileName = generateFileName()
            val savedPath = imgDir + java.io.File.separator + fileName
            val isImageSaved = ImageFileUtils.saveBitmapAsPng(bitmap, imgDir, fileName)
            if (isImageSaved) {
                // getUriForFile turns the saved path into a content URI under this authority, so
                // share targets receive a URI rather than a raw file path.
                val imageUri = FileProvider.getUriForFile(context, "com.exampleapp.fileprovider", java.io.File(savedPath))
                // The image URI is built before the link request and captured by the callback,
                // which uses it only if a link arrives.
                BranchIoUtils.shareContent(
                    context,
                    title,
                    description,
                    campaign,
                    dataMap
                ) { link, error ->
                    onImageLinkResult(title, useWhatsApp, context, imageUri, link, error)
                }
            } else {
                // A false result from saveBitmapAsPng ends the share here, and no link is
                // requested.
                ToastHelper.show(context, R.string.err_msg_something_went_wrong)
                Logger.logError("ShareUtils", "Error : while saving bitmap")
            }
        } else {
            // A null bitmap gets the same toast as a failed save, but a different log message.
            ToastHelper.show(context, R.string.err_msg_something_went_wrong)
            Logger.logError("ShareUtils", "Error : while getting view as bitmap")
        }
    }

    fun shareTextWithLink(
        context: Context,
        title: String,
        description: String,
        campaign: String,
        useWhatsApp: Boolean?,
        dataMap: HashMap<String, String>
    ) {
        // No file is written here, and unlike shareImage, useWhatsApp and dataMap have no
        // defaults.
        BranchIoUtils.shareContent(
            context,
            title,
            description,
            campaign,
            dataMap
        ) { link, error ->
            onTextLinkResult(title, useWhatsApp, context, link, error)
        }
    }

    fun shareText(context: Context, text: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // The chooser title comes from msg_share_using, a different string from the image
        // chooser's.
        val chooserIntent = Intent.createChooser(shareIntent, context.getString(R.string.msg_share_using))
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }

    fun shareTextToWhatsApp(context: Context, text: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            setPackage("com.whatsapp")
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // If no activity handles the targeted intent, the same text goes to the generic chooser
        // through shareText.
        if (canResolveIntent(context, shareIntent)) {
            context.startActivity(shareIntent)
        } else {
            ToastHelper.show(context, R.string.err_msg_whatsapp_not_installed)
            shareText(context, text)
        }
    }
}
