// A stand-in for Xiaomi's GetApps install-referrer client, an optional library of AppsFlyer's SDK that no served
// artifact holds; not the vendor's code. There is no GetApps store on this device: a connection never completes,
// so the SDK never reads a referrer from it.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {
    companion object {
        fun newBuilder(context: Context) = Builder()
    }

    class Builder {
        fun build() = GetAppsReferrerClient()
    }

    fun startConnection(listener: GetAppsReferrerStateListener) {}

    fun isReady() = false

    fun endConnection() {}

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("GetApps store not connected")
}

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

class GetAppsReferrerDetails(
    val installReferrer: String,
    val installVersion: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)
