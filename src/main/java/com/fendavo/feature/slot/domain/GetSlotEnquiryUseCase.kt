/*
 * Forwards the four identifiers to SlotsRepository.getSlotsEnquiry and returns its flow as is; a
 * success value is an Int.
 */
package com.fendavo.feature.slot.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import kotlinx.coroutines.flow.Flow

class GetSlotEnquiryUseCase(private val repository: SlotsRepository) {
    operator fun invoke(
        cohortId : String,
        grade : String,
        dummyBatchId : String,
        userId : String
    ): Flow<Result<Int, DataError>> = repository.getSlotsEnquiry(cohortId,grade,dummyBatchId,userId)
}
