package com.prirador.v2.android.sdk.network.model

import com.prirador.v2.android.sdk.main.PriradorSDK
import org.json.JSONObject

/**
 * Defaults read PriradorSDK when each instance is built: metadata snapshots appInfo and deviceInfo
 * as JSON text, and a blank uid becomes null. asId has no default.
 */
data class PostIntentRequestBody(
    val channel: String,
    val email: String?,
    val hasWhatsapp: String,
    val identifierType: String,
    val metadata: String = JSONObject()
        .put("appInfo", PriradorSDK.appInfo.toString())
        .put("deviceInfo", PriradorSDK.deviceInfo.toString())
        .toString(),
    val mobile: String?,
    val selectedCountryCode: String?,
    val silentAuthEnabled: Boolean,
    val triggerWebauthn: Boolean,
    val type: String,
    val uid: String? = PriradorSDK.uid?.takeIf { it.isNotBlank() },
    val value: String? = null,
    val expiry: String? = null,
    val deliveryMethod: String? = null,
    val otpLength: String? = null,
    val uiIds: List<String>? = null,
    val isWaBlue: Boolean? = null,
    val fireIntent: Boolean? = true,
    val requestId: String? = null,
    val clientMetaData: String? = null,
    val asId : String?
)
