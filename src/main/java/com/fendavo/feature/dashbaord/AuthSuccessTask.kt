package com.fendavo.feature.dashbaord

import com.prirador.v2.android.sdk.dto.PriradorResponse

/**
 * Task: When authentication is successful
 */
internal suspend fun authSuccessTask(
    response: PriradorResponse,
    callbacks: PriraDorHelperCallbacks,
    token: String
) {
    // Determine if this is a silent auth success or regular auth success
    if (response.response?.optString("authType") == "SILENT_AUTH") {
        callbacks.silentAuthenticationSuccess(token, null)
    } else {
        // A null response, a missing authType or any other value lands here; the second argument
        // is always null.
        callbacks.authenticationSuccess(token, null)
    }
}
