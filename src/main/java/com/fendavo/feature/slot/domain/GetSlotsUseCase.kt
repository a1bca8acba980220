/*
 * Fetches available slots from SlotsRepository and regroups them by each date entry's metaText.
 * Each emission of the repository flow is mapped: an error passes through unchanged, while a
 * success has its SlotsDto data list handed to processSlots.
 */
package com.fendavo.feature.slot.domain

import com.fendavo.core.arch.data.DataError
import com.fendavo.core.arch.domain.Result
import com.fendavo.feature.slot.data.dto.Slot
import com.fendavo.feature.slot.data.dto.SlotDateResponse
import com.fendavo.feature.slot.data.dto.SlotsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetSlotsUseCase (private val repository: SlotsRepository){
    operator fun invoke (
        batchCategoryId : String,
        cohortId : String,
        grade : String,
    ): Flow<Result<Map<String, List<Slot>>, DataError>> {
        return  repository.getAvailableSlots(batchCategoryId,cohortId,grade).map {
            when (it) {
                is Result.Success -> {
                    Result.Success(processSlots(it.data.data))
                }
                is Result.Error -> {
                    Result.Error(it.error)
                }
            }
        }
    }

    private fun processSlots(response : List<SlotDateResponse>) : Map<String,List<Slot>> {
        val resultSlots = mutableMapOf<String, MutableList<Slot>>()
        if (response.isEmpty()) return resultSlots
        response.forEach {
            // A null metaText becomes the empty-string key, so such entries share one group.
            val metaText = it.metaText ?: ""
            // A group is created even when the entry's slots are null, so that key still appears
            // with an empty list.
            if (!resultSlots.containsKey(metaText)) resultSlots[metaText] = mutableListOf()
            // Entries sharing a metaText append to one list in response order, e.g. two entries
            // labelled A with 2 and 3 slots give A mapped to 5 slots.
            it.slots?.let { slot ->
                resultSlots[metaText]?.addAll(slot)
            }
        }
        return resultSlots
    }
}
