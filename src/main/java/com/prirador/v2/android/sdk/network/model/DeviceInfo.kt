/*
 * Carries fourteen non-null device and display properties and turns them into a flat JSON object
 * keyed by the property names.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

internal data class DeviceInfo(
    val browser: String,
    val connection: String,
    val cookieEnabled: Boolean,
    val cpuArchitecture: String,
    val devicePixelRatio: Double,
    val fontFamily: String,
    val language: String,
    val platform: String,
    val screenColorDepth: Int,
    val screenHeight: Int,
    val screenWidth: Int,
    val timezoneOffset: Int,
    val userAgent: String,
    val vendor: String
) {
    /**
     * Builds a fresh JSONObject on each call with every field under its own name, so any added
     * field must also be put here.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()

        json.put("browser", browser)
        json.put("connection", connection)
        json.put("cookieEnabled", cookieEnabled)
        json.put("cpuArchitecture", cpuArchitecture)
        // Android's JSONObject.put throws JSONException when this double is NaN or infinite.
        json.put("devicePixelRatio", devicePixelRatio)
        json.put("fontFamily", fontFamily)
        json.put("language", language)
        json.put("platform", platform)
        json.put("screenColorDepth", screenColorDepth)
        json.put("screenHeight", screenHeight)
        json.put("screenWidth", screenWidth)
        json.put("timezoneOffset", timezoneOffset)
        json.put("userAgent", userAgent)
        json.put("vendor", vendor)

        return json
    }
}
