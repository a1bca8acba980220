/*
 * Flow collector that sends each non-null PriradorResponse to the service's invokeResponse and
 * ignores null values.
 */
package com.prirador.v2.android.sdk.main

import com.prirador.v2.android.sdk.dto.PriradorResponse
import kotlinx.coroutines.flow.FlowCollector

internal class TransactionStatusCollector(
    private val service: PriradorServiceImpl
) : FlowCollector<PriradorResponse?> {

    override suspend fun emit(value: PriradorResponse?) {
        value?.let {
            service.invokeResponse(it)
        }
    }

}
