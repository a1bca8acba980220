/*
 * Holds a user record with device, identity and network details and writes it to a JSONObject,
 * with each nested part built by its own toJson.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONArray
import org.json.JSONObject

internal data class MerchantUserInfo(
    val deviceInfo: DeviceInfo,
    val idToken: String,
    val identities: List<Identity>,
    val network: Network,
    val status: String,
    val timestamp: String,
    val token: String,
    val userId: String
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("idToken", idToken)
        json.put("status", status)
        json.put("timestamp", timestamp)
        json.put("token", token)
        json.put("userId", userId)
        json.put("deviceInfo", deviceInfo.toJson())
        // Identities keep their list order in the array, and an empty list still writes an empty
        // array under the key.
        val identitiesJson = JSONArray()
        identities.forEach { identity ->
            identitiesJson.put(identity.toJson())
        }
        json.put("identities", identitiesJson)
        json.put("network",network.toJson())
        return json
    }
}
