/*
 * Any link is handed to whatever app handles a view intent, and openApp uses the same route for
 * the store page.
 */
package com.fendavo.util.urlOpener

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fendavo.util.storeUrlForPlatform

class AndroidUrlOpener(private val context: Context) : UrlOpener {
    override fun openUrl(url: String) {
        // NEW_TASK allows context to be a non-activity context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openApp() {
        openUrl(storeUrlForPlatform())
    }
}
