package common

import android.content.Context
import com.fendavo.util.urlOpener.AndroidUrlOpener

/** Opens a link handed to a screen outside the app. */
object ExternalLinkOpener {
    fun open(context: Context, url: String) = AndroidUrlOpener(context).openUrl(url)
}
