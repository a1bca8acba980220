/*
 * Plain, non-serializable holder whose SlotDateResponse list cannot be null, unlike the list in
 * SlotsApiResponse.
 */
package com.fendavo.feature.slot.data.dto

data class SlotsDto(
    val data: List<SlotDateResponse>
)
