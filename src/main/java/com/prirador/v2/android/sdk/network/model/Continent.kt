/*
 * Wraps a code and turns it into a one-key JSON object.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

internal data class Continent(val code: String) {
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("code", code)

        return json
    }
}
