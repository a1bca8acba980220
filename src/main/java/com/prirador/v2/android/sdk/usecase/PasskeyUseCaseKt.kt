/*
 * Parses the JSON request and sends its data string to passkey registration when isRegistration is
 * true, or to passkey sign-in otherwise.
 */
package com.prirador.v2.android.sdk.usecase

import com.prirador.v2.android.sdk.main.PriradorWebAuthn
import com.prirador.v2.android.sdk.utils.ApiResponse

import org.json.JSONObject

suspend fun passkeyUseCase(request: String, priradorWebAuthn: PriradorWebAuthn): ApiResponse<String> {
    val jsonObject = JSONObject(request)
    // A missing or non-boolean flag reads as false, so sign-in is the default.
    return if (jsonObject.optBoolean("isRegistration")){
        priradorWebAuthn.registerPasskey( jsonObject.optString("data") )
    }else{
        priradorWebAuthn.signInViaPasskey( jsonObject.optString("data") )
    }
}
