/*
 * Sends an external SSO SDK's JSON response, as a string query parameter, to the verify-code use
 * case in a new coroutine. It then hands the result to impl.invokeResponse and resumes the
 * suspended caller. The user id returned alongside the response is dropped.
 */
package com.prirador.v2.android.sdk.main

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import org.json.JSONObject

internal class ExternalSdkAuthNoUidHandler(
    private val scope: CoroutineScope,
    private val impl: PriradorServiceImpl,
    private val continuation: CancellableContinuation<Unit>,
) {
    operator fun invoke(ssoSdkResponse: JSONObject) {
        scope.launch {
            val (response, _) = impl.verifyCodeUseCase(
                queryParams = mapOf("ssoSdkResponse" to ssoSdkResponse.toString()),
                getTransactionStatusUseCase = impl.getTransactionStatusUseCase
            )
            impl.invokeResponse(response)
            // The resume is skipped if the waiting caller was cancelled or already resumed, since
            // a second resume throws.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
