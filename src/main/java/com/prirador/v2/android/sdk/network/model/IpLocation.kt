/*
 * Holds location data tied to an IP address and builds a JSONObject from it, handing each nested
 * part to that part's own toJson.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

/**
 * Model representing IP location data
 */
internal data class IpLocation(
    val city: City,
    val continent: Continent,
    val country: Country,
    val latitude: Double,
    val longitude: Double,
    val postalCode: String,
    val subdivisions: Subdivisions
) {
    /**
     * Converts the IpLocation object to a JSONObject
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put("city", city.toJson())
        jsonObject.put("continent", continent.toJson())
        jsonObject.put("country", country.toJson())
        // Coordinates go in as JSON numbers; JSONObject.put throws JSONException for a NaN or
        // infinite double.
        jsonObject.put("latitude", latitude)
        jsonObject.put("longitude", longitude)
        jsonObject.put("postalCode", postalCode)
        jsonObject.put("subdivisions", subdivisions.toJson())

        return jsonObject
    }
}
