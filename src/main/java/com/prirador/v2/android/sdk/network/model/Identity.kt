/*
 * Describes one identity and turns it into an org.json object, storing each property under a key
 * of the same name.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * Model representing an identity object
 */
data class Identity(
    val channel: String,
    val identityType: String,
    val identityValue: String,
    val methods: List<String>,
    val verified: Boolean,
    val verifiedAt: String,
    val picture: String?,
    val isCompanyEmail: Boolean?,

    val providerMetadata: Map<String, Any>?

) {
    /**
     * Converts the Identity object to a JSONObject
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("channel", channel)
            put("identityType", identityType)
            put("identityValue", identityValue)
            // Wrapping the list in a JSONArray makes methods a real JSON array rather than a
            // string.
            put("methods", JSONArray(methods))
            put("verified", verified)
            put("verifiedAt", verifiedAt)
            // If picture or isCompanyEmail is null, JSONObject.put removes the key, so absent
            // values are left out of the JSON.
            put("picture", picture)
            put("isCompanyEmail", isCompanyEmail)

            // The metadata map becomes a nested object only when it is non-null.
            providerMetadata?.let { put("providerMetadata", JSONObject(it)) }

        }
    }
}
