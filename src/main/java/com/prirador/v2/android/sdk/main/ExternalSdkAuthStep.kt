/*
 * Hands the intent response's SDK auth parameters to the service's external SDK auth and passes
 * the uid callback through unchanged.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.usecase.PostIntentUseCaseResponse

internal class ExternalSdkAuthStep(
    private val impl: PriradorServiceImpl,
    private val intentResponse: PostIntentUseCaseResponse,
    private val onFetchUId: (uid: String?) -> Unit,
) {

    suspend fun run() {
        impl.startExternalSdkAuth(intentResponse.sdkAuthParams, onFetchUId)
    }
}
