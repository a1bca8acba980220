/*
 * Raises a slot enquiry by forwarding the four identifiers to SlotsRepository.raiseSlotsEnquiry
 * and returning its flow untouched.
 */
package com.fendavo.feature.slot.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import kotlinx.coroutines.flow.Flow

class PostSlotEnquiryUseCase(private val repository: SlotsRepository) {
    operator fun invoke(
        cohortId : String,
        grade : String,
        dummyBatchId : String,
        userId : String
    ): Flow<Result<String, DataError>> =
        repository.raiseSlotsEnquiry(cohortId,grade,dummyBatchId,userId)
}
