/*
 * Reports a deeplink launch as an event, then opens the deeplink in a Custom Tab on the service's
 * activity.
 */
package com.prirador.v2.android.sdk.main

import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import org.json.JSONObject

internal class DeeplinkLaunch(
    private val deeplinkUrl: Uri,
    private val impl: PriradorServiceImpl,
) {

    fun run() {
        // The channel keeps only the scheme and host, so the path and query never reach the event;
        // a missing part shows up as null in the text.
        val channel = "${deeplinkUrl.scheme}://${deeplinkUrl.host}"
        impl.pushEvent(
            eventName = "native_deeplink_headless_sdk",
            eventParams = JSONObject().apply {
                put("channel", channel)
            }
        )
        val intentService = CustomTabsIntent.Builder().build()
        intentService.launchUrl(
            impl.activity,
            deeplinkUrl
        )
    }

}
