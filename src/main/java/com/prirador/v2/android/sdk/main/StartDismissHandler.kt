/*
 * Runs when the one-tap UI is dismissed. It flags the dismissal on impl, then processes the stored
 * request in a coroutine with no UI id and the caller's callbacks unchanged. It resumes the
 * waiting continuation once processing returns.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorRequest
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

internal class StartDismissHandler(
    private val impl: PriradorServiceImpl,
    private val scope: CoroutineScope,
    private val request: PriradorRequest,
    private val onFetchAsIdAndToken: (TokenAsIdUIdAndTimerSettings) -> Unit,
    private val onFetchUId: (String) -> Unit,
    private val continuation: CancellableContinuation<Unit>
) {
    operator fun invoke() {
        // The flag is set on the calling thread before launch, so processRequest already sees the
        // dismissal.
        impl.isOneTapUIDismissed = true
        scope.launch {
            // Passing a null uiId marks this as the path without any selected one-tap identity.
            impl.processRequest(
                request = request,
                uiId = null,
                onFetchAsIdAndToken = onFetchAsIdAndToken,
                onFetchUId = onFetchUId,
            )
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
}
