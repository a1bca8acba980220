/*
 * Holds the parameters of an SDK authentication request and turns them into a JSON object whose
 * keys match the property names.
 */
package com.prirador.v2.android.sdk.dto

import org.json.JSONArray
import org.json.JSONObject

data class SdkAuthParams(
    val nonce: String,
    val clientId:String,
    val channelType: PriradorChannelType,
    val permissions: List<String>,
    val authorizedAccounts: Boolean = false,
    val autoSelectable: Boolean = true,
    val verifiedPhone: Boolean = true,
){
    /**
     * Builds a new JSONObject on each call and always writes all seven fields, so the three flags
     * fall back to their defaults of false, true and true when not given.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("nonce", nonce)
        json.put("clientId",clientId)
        json.put("channelType", channelType)
        json.put("permissions", JSONArray(permissions))
        json.put("authorizedAccounts", authorizedAccounts)
        json.put("autoSelectable", autoSelectable)
        json.put("verifiedPhone", verifiedPhone)
        return json
    }
}
