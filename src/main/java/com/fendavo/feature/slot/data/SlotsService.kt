/*
 * Declares the four slot and enquiry HTTP calls; each suspends and returns the raw HttpResponse,
 * leaving status checks, body decoding and error mapping to the caller, as SlotsRepositoryImpl
 * does.
 */
package com.fendavo.feature.slot.data

import com.fendavo.feature.slot.data.dto.SlotEnquiryRequestData
import com.fendavo.feature.slot.data.dto.SlotEnrollRequestData
import io.ktor.client.statement.HttpResponse

interface SlotsService {

    suspend fun enrollSlot(
        categoryId: String,
        slotId: String,
        data: SlotEnrollRequestData?,
    ): HttpResponse

    suspend fun getAvailableSlots(
        batchCategoryId: String,
        cohortId: String,
        grade: String,
    ): HttpResponse

    suspend fun raiseSlotsEnquiry(
        data: SlotEnquiryRequestData?,
    ): HttpResponse

    suspend fun getSlotsEnquiry(): HttpResponse
}
