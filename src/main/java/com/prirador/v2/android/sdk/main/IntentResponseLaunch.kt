/*
 * Passes the intent response's prirador response straight to the service's response handler, with
 * no checks or changes.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal class IntentResponseLaunch(
    private val impl: PriradorServiceImpl,
    private val intentResponse: PostIntentUseCaseResponse,
) {
    fun run() {
        impl.invokeResponse(intentResponse.priradorResponse)
    }
}
