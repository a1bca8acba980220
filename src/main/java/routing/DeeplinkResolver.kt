package routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import deeplink.hasData
import deeplink.resolveIntent

/** Resolves a launch intent's link to the screen that handles it (deeplink/DeepLinkRouterKt). */
object DeeplinkResolver {
    fun isDeeplink(intent: Intent?): Boolean = intent.hasData()

    fun resolve(context: Context, intent: Intent): DeeplinkResult = resolveIntent(context, intent)

    /** A link without a scheme is taken as https; any other link is returned as it is. */
    fun resolve(link: String): String = if (Uri.parse(link).scheme == null) "https://$link" else link
}
