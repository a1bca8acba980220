package routing

import android.content.Context
import android.content.Intent
import deeplink.hasData
import deeplink.resolveIntent

/** Resolves a launch intent's link to the screen that handles it (deeplink/DeepLinkRouterKt). */
object DeeplinkResolver {
    fun isDeeplink(intent: Intent?): Boolean = intent.hasData()

    fun resolve(context: Context, intent: Intent): DeeplinkResult = resolveIntent(context, intent)
}
