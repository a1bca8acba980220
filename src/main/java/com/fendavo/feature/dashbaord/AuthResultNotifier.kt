/*
 * Passes a successful authentication to the callback, choosing silent or regular success from the
 * response's authType.
 */
package com.fendavo.feature.dashbaord

import com.prirador.v2.android.sdk.dto.PriradorResponse

suspend fun notifyAuthResult(
    response: PriradorResponse,
    callback: PriraDorHelperCallbacks,
    token: String,
    localPhoneNumber: String
) {
    val data = response.response
    // A null response payload or any other authType takes the regular success path.
    if (data?.optString("authType") == "SILENT_AUTH") {
        callback.silentAuthenticationSuccess(token, localPhoneNumber)
    } else {
        callback.authenticationSuccess(token, localPhoneNumber)
    }
}
