/*
 * Calls getPlans with the batch id and returns its Flow unchanged. The Flow yields AllPlans or a
 * DataError to whoever collects it.
 */
package com.fendavo.feature.checkout.domain.model

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.checkout.domain.model.planModel.AllPlans
import kotlinx.coroutines.flow.Flow

class GetPlansUseCases(private val orderSummaryRepository: OrderSummaryRepository) {
    operator fun invoke(batchId: String): Flow<Result<AllPlans, DataError>> {
        return orderSummaryRepository.getPlans(batchId)
    }
}
