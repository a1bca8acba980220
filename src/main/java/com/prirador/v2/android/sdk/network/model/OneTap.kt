/*
 * Bundles a one-tap result, but its JSON holds only the three nullable nested parts, with the user
 * info stored under the key data.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

internal data class OneTap(
    val firebaseInfo: FirebaseInfo?,
    val merchantUserInfo: MerchantUserInfo?,
    val sessionInfo: SessionInfo?,
    val status: String,
    val token: String
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        // A null part leaves its key out, since JSONObject.put with null removes the mapping.
        json.put("firebaseInfo", firebaseInfo?.toJson())
        json.put("sessionInfo", sessionInfo?.toJson())
        json.put("data",merchantUserInfo?.toJson())
        return json
    }
}
