/*
 * Holds a city name; toJson writes it under the single key name.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONException
import org.json.JSONObject

data class City(
    val name: String
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject{
        val json = JSONObject()
        json.put("name", name)
        return json
    }
}
