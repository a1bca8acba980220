/*
 * Runs the SNA use case for an intent response, emits its responses in order, then reports token
 * details and starts the transaction status timer.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.ResponseTypes
import com.prirador.v2.android.sdk.dto.TokenAsIdUIdAndTimerSettings
import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse
import com.prirador.v2.android.sdk.usecase.SNAUseCaseResponse

internal class SnaResponseStep(
    private val impl: PriradorServiceImpl,
    private val intentResponse: PostIntentUseCaseResponse,
    private val onFetchAsIdAndToken: (details: TokenAsIdUIdAndTimerSettings) -> Unit,
) {
    suspend fun run() {
        // A missing intent, missing token details or missing timer settings end the step before
        // the use case runs.
        val intent = intentResponse.intent ?: return
        val tokenAsIdUIdAndTimerSettings = intentResponse.tokenAsIdUIdAndTimerSettings ?: return
        val timerSettings = tokenAsIdUIdAndTimerSettings.timerSettings ?: return

        val snaResponse: SNAUseCaseResponse = impl.snaUseCase.invoke(
            intent,
            timerSettings,
            impl.otpLength,
        )
        val snaPriradorResponses = snaResponse.priradorResponse
        if (snaPriradorResponses != null) {
            // A ONETAP response is delivered before the return, which then skips any later
            // responses, the callback and the timer.
            for (snaPriradorResponse in snaPriradorResponses) {
                impl.invokeResponse(snaPriradorResponse)
                // a onetap response ends the flow here
                if (snaPriradorResponse.responseType == ResponseTypes.ONETAP) return
            }
        }
        // Token details come from the SNA result; if they are absent, the callback is skipped but
        // the timer still runs with null settings.
        val tokenAsIdAndUIdDetails = snaResponse.tokenAsIdUIdAndTimerSettings
        tokenAsIdAndUIdDetails?.let {
            onFetchAsIdAndToken(tokenAsIdAndUIdDetails)
        }

        // call timer
        impl.getTransactionStatusUseCase.invoke(
            tokenAsIdAndUIdDetails?.timerSettings
        )
    }

}
