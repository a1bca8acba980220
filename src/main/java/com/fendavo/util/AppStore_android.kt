package com.fendavo.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * The store page of this app.
 */
fun storeUrlForPlatform(): String =
    "market://details?id=" + (ContextUtils.application ?: ContextUtils.currentContext)?.packageName

fun openMarket(url: String) {
    val context = ContextUtils.currentContext ?: ContextUtils.application ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Closes the activity that hosts the app.
 */
fun exitApplication() {
    (ContextUtils.currentContext as? Activity)?.finishAffinity()
}
