/*
 * Acts as a function object that forwards a merchant configuration to its completion callback.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorResponse
import com.prirador.v2.android.sdk.network.model.MerchantConfigResponse

internal class FetchMerchantConfigCallback(
    private val onComplete: (MerchantConfigResponse) -> Unit,
    private val impl: PriradorServiceImpl,
) : (MerchantConfigResponse) -> Unit {
    override fun invoke(merchantConfiguration: MerchantConfigResponse) {
        onComplete(merchantConfiguration)
        // Sends sdkReady only after onComplete returns, so the configuration is already handled
        // first.
        impl.invokeResponse(PriradorResponse.sdkReady)
    }
}
