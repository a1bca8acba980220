package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the user's app language to a screen's resources. */
object ExternalLinkOpener {
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }
}
