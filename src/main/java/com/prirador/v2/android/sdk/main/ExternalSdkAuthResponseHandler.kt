/*
 * Forwards an external SSO SDK's JSON response to the verify-code use case inside a coroutine and
 * reports the response through impl.invokeResponse. When a user id comes back, it is passed to
 * onFetchUId. The suspended caller is then resumed.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.utils.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import org.json.JSONObject

internal class ExternalSdkAuthResponseHandler(
    private val scope: CoroutineScope,
    private val impl: PriradorServiceImpl,
    private val onFetchUId: (String) -> Unit,
    private val continuation: CancellableContinuation<Unit>,
) {
    operator fun invoke(ssoSdkResponse: JSONObject) {
        // The raw payload is logged before any verification starts.
        Logger.log(ssoSdkResponse.toString())
        scope.launch {
            val (response, uId) = impl.verifyCodeUseCase(
                queryParams = mapOf("ssoSdkResponse" to ssoSdkResponse.toString()),
                getTransactionStatusUseCase = impl.getTransactionStatusUseCase,
            )
            impl.invokeResponse(response)
            // A null user id means verification produced none, so the callback is not called.
            if (uId != null) onFetchUId(uId)
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
