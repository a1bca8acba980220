package utils

import android.content.Context
import com.fendavo.util.urlOpener.AndroidUrlOpener

/** Opens a page (policies, help) that a screen links to. */
object WebViewHelper {
    fun launchUrl(context: Context, url: String) = AndroidUrlOpener(context).openUrl(url)
}
