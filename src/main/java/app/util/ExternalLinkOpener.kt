package app.util

import android.content.Context
import android.content.res.Configuration
import com.fendavo.util.urlOpener.AndroidUrlOpener
import java.util.Locale

/** Opens links outside the app, and applies the user's app language to a screen's resources. */
object ExternalLinkOpener {
    fun open(context: Context, url: String) = AndroidUrlOpener(context).openUrl(url)

    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
