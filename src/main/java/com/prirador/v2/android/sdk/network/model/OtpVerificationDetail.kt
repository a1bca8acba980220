/*
 * Holds an OTP code and its verified flag, and writes both to a JSONObject under matching keys.
 */
package com.prirador.v2.android.sdk.network.model

import org.json.JSONObject

data class OtpVerificationDetail(
    val code: String,
    val isOTPVerified: Boolean
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("code",code)
        json.put("isOTPVerified",isOTPVerified)
        return json
    }
}
