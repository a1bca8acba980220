/*
 * Starts the transaction status use case with the intent response's timer settings, and passes
 * null when the token details or their settings are absent.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal class TransactionStatusStep(
    private val impl: PriradorServiceImpl,
    private val intentResponse: PostIntentUseCaseResponse,
) {

    suspend fun run() {
        val settings =
            intentResponse.tokenAsIdUIdAndTimerSettings?.timerSettings
        impl.getTransactionStatusUseCase.invoke(settings)
    }

}
