/*
 * Wraps one token string and turns it into a one-key JSON object under firebaseToken.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

internal data class FirebaseInfo(
    val firebaseToken: String
) {
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("firebaseToken", firebaseToken)

        return json
    }
}
