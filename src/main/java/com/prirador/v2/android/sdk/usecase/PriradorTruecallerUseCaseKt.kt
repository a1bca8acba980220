/*
 * Builds the error payloads for the Truecaller flow: code 9200 for failed or cancelled Truecaller
 * results and 9201 for exceptions.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.longclaw.tc.OTOAuthError
import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.main.PriradorSDK

import org.json.JSONObject

internal fun makeUserCancelledResponse(tcOAuth: OTOAuthError?): PriradorResponse {
    return PriradorResponse(
        ResponseTypes.VERIFY,
        toJson(tcOAuth),
        400
    )
}

private fun toJson(tcOAuth: OTOAuthError?): JSONObject {
    val errorJson = JSONObject()
    // The Truecaller message gets a "truecaller: " prefix. A null error gets a fixed message, and
    // both cases use code 9200.
    tcOAuth?.let { error ->
        errorJson.put("errorMessage", "truecaller: ${error.errorMessage}")
        errorJson.put("errorCode", "9200")
    } ?: run {
        errorJson.put("errorMessage", "truecaller sdk null error")
        errorJson.put("errorCode", "9200")

    }
    // Stamps the current auth type from PriradorSDK into every error.
    errorJson.put("authType", PriradorSDK.authType)
    return errorJson
}

internal fun makeErrorJson(exception: Exception): JSONObject {
    val errorJson = JSONObject()
    // A null exception message becomes an empty string.
    errorJson.put("errorMessage", "${exception.message?:""}")
    errorJson.put("errorCode", "9201")
    return errorJson
}
