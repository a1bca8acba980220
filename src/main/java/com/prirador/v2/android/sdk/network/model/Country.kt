/*
 * Country code and name; toJson gives an object with keys code and name.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONException
import org.json.JSONObject

internal data class Country(
    val code: String,
    val name: String
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("code", code)
        json.put("name", name)
        return json
    }
}
