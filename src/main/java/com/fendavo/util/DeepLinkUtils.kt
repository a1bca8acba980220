/*
 * Recognises the app's web hosts and turns the data URI of a launching Intent into a DeepLink.
 */
package com.fendavo.util

import android.content.Context
import android.content.Intent
import android.util.Log

import com.fendavo.core.arch.util.deeplink.DeepLink

fun isHostMatchesWebLink(host: String): Boolean {
    val hostSet = setOf(
        "www.learnapp.example",
        "learnapp.example",
        "www.learnapp-k8-stage.example",
        "learnapp-k8-stage.example",
        "staging.learnapp.example",
        "www.staging.learnapp.example",
    )
    // The match is exact and case-sensitive against a fixed set, so any subdomain not listed is
    // rejected.
    return hostSet.contains(host)
}

fun getDeepLinkIntent(context: Context, intent: Intent?): DeepLink? {
    intent?.data?.let { deepLinkUri ->
        if (deepLinkUri.scheme != null && deepLinkUri.host != null) {
            Log.d("URL", "getDeepLinkIntent: $deepLinkUri")
            return DeepLink.fromUrl(deepLinkUri.toString())
        }
    }
    return null
}

fun isDeepLink(intent: Intent?): Boolean {
    val deepLinkIntent = intent?.data
    // Returns true for any data URI, even one that getDeepLinkIntent would reject.
    return deepLinkIntent != null
}
