package com.fendavo.feature.slot.data

import com.fendavo.feature.slot.data.dto.SlotsApiResponse
import com.fendavo.feature.slot.data.dto.SlotsDto

/**
 * A null data list becomes an empty list, so slots is never null.
 */
fun SlotsApiResponse.toSlotResponseDto(): SlotsDto =
    SlotsDto(data = data ?: emptyList())
