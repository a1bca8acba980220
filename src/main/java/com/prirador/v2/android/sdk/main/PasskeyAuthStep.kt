/*
 * Starts passkey authorization from the intent response's passkey request string and the request's
 * id, and forwards the uid callback.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal class PasskeyAuthStep(
    private val impl: PriradorServiceImpl,
    private val intentResponse: PostIntentUseCaseResponse,
    private val priradorRequest: PriradorRequest,
    private val onFetchUId: (uid: String?) -> Unit
) {

    suspend fun run() {
        val passkeyRequest = intentResponse.passkeyRequestStr
        // A missing request id becomes an empty string, so authorization still runs instead of
        // stopping on null.
        val requestId = priradorRequest.requestId ?: ""

        impl.authorizeViaPasskey(
            passkeyRequest,
            requestId,
            onFetchUId
        )
    }

}
