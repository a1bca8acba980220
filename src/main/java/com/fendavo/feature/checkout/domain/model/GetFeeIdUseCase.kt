/*
 * Passes the batch id, plan id and cart amount, in that order, to getFeeId. It returns that Flow
 * of FeeIdData or DataError and adds no logic of its own.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.feeIdModel.FeeIdData
import kotlinx.coroutines.flow.Flow

class GetFeeIdUseCase(private val orderSummaryRepository: OrderSummaryRepository) {
    operator fun invoke(
        batchId: String,
        planId: String,
        cartAmt: Double
    ): Flow<Result<FeeIdData, DataError>> {
        return orderSummaryRepository.getFeeId(batchId, planId, cartAmt)
    }

}
