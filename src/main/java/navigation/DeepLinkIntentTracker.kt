package navigation

import android.content.Context
import android.content.Intent
import app.deeplink.BranchIoUtils

/** Hands the launch intent to the Branch session, which publishes a link it carries. */
object DeepLinkIntentTracker {
    fun track(context: Context, intent: Intent?) = BranchIoUtils.handleIntent(context, intent)
}
