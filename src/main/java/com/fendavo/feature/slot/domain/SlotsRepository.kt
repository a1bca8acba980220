/*
 * Declares the slot data operations the use cases call: fetching available slots, enrolling in
 * one, and raising or reading an enquiry. Each method returns a Flow of Result, so every emission
 * holds either a value or a DataError.
 */
package com.fendavo.feature.slot.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.feature.slot.data.dto.SlotsDto
import kotlinx.coroutines.flow.Flow

interface SlotsRepository {
    fun getAvailableSlots (
        batchCategoryId : String,
        cohortId : String,
        grade : String,
    ): Flow<com.fendavo.core.arch.domain.Result<SlotsDto, DataError>>

    fun enrollSlot (
        categoryId : String,
        slotId : String,
        cohortId : String,
        grade : String,
        dummyBatchId : String
    ): Flow<com.fendavo.core.arch.domain.Result<String, DataError>>

    fun raiseSlotsEnquiry (
        cohortId : String,
        grade : String,
        dummyBatchId : String,
        userId : String
    ): Flow<com.fendavo.core.arch.domain.Result<String, DataError>>

    /**
     * A success here carries an Int, unlike enrollSlot and raiseSlotsEnquiry, which yield a
     * String.
     */
    fun getSlotsEnquiry (
        cohortId : String,
        grade : String,
        dummyBatchId : String,
        userId : String
    ): Flow<com.fendavo.core.arch.domain.Result<Int, DataError>>
}
