package com.prirador.v2.android.sdk.network.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Session of a one-tap sign-in, as the status response carries it.
 */
internal data class SessionInfo(
    val sessionToken: String?,
    val expiry: Long?
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("sessionToken", sessionToken)
        json.put("expiry", expiry)
        return json
    }
}
