/*
 * Runs when a one-tap identity is chosen. It builds a fresh PriradorRequest holding that identity
 * and processes it with the identity's uiId in a coroutine. It then resumes the waiting
 * continuation. Unlike the dismiss path, no stored request or dismissal flag is used.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.OneTapIdentity
import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal class StartOneTapHandler(
    private val scope: CoroutineScope,
    private val impl: PriradorServiceImpl,
    private val onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
    private val onFetchUId: (String) -> Unit,
    private val continuation: CancellableContinuation<Unit>,
) {
    operator fun invoke(
        oneTapIdentity: OneTapIdentity
    ) {
        scope.launch {
            impl.processRequest(
                request = PriradorRequest().apply {
                    // The request starts empty, so the chosen identity is its only preset value.
                    setValueForOneTap(oneTapIdentity.identity)
                },
                uiId = oneTapIdentity.uiId,
                onFetchAsIdAndToken = onFetchAsIdAndToken,
                onFetchUId = onFetchUId,
            )
            // The caller resumes only after processRequest finishes and only if it is still
            // waiting.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
