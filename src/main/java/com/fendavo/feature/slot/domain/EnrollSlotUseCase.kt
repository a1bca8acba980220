/*
 * Forwards an enrollment request to SlotsRepository.enrollSlot and returns that flow unchanged; a
 * success carries a String.
 */
package com.fendavo.feature.slot.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import kotlinx.coroutines.flow.Flow

class EnrollSlotUseCase(private val repository: SlotsRepository) {
    /**
     * The five identifiers are passed on in the same order the repository declares them.
     */
    operator fun invoke(
        categoryId : String,
        slotId : String,
        cohortId : String,
        grade : String,
        dummyBatchId : String
    ): Flow<Result<String, DataError>> =
        repository.enrollSlot(categoryId,slotId,cohortId,grade,dummyBatchId)
}
