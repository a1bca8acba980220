package navigation

import android.content.Context
import android.content.Intent
import app.deeplink.DeeplinkRouter
import app.home.model.BranchDeepLinkMetaData

/** Turns a Branch link's campaign data into the intent of the screen it opens. */
class DeepLinkIntentResolver(private val context: Context) {
    fun resolve(data: BranchDeepLinkMetaData): Intent? = DeeplinkRouter(context).handleDeeplink(data)
}
